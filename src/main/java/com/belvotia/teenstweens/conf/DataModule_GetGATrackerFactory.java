/*
 * Dagger factory for the GATracker binding: get() pulls a Tracker from its provider and passes it
 * to DataModule.getGATracker, and the result is checked for null. The static create and proxy
 * methods give the component and direct callers the same path. A null wrapper fails with a
 * NullPointerException carrying the message below.
 */
package com.belvotia.teenstweens.conf;

import com.google.android.gms.analytics.Tracker;
import com.belvotia.teenstweens.util.GATracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_GetGATrackerFactory implements Factory<GATracker> {
  private final DataModule module;
  private final Provider<Tracker> trackerProvider;

  public DataModule_GetGATrackerFactory(DataModule module, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GATracker get() {
    return provideInstance(module, trackerProvider);
  }

  public static GATracker provideInstance(DataModule module, Provider<Tracker> trackerProvider) {
    // The Tracker is fetched from its provider on each call, so whether it is shared depends on
    // that provider.
    return proxyGetGATracker(module, trackerProvider.get());
  }

  public static DataModule_GetGATrackerFactory create(
      DataModule module, Provider<Tracker> trackerProvider) {
    return new DataModule_GetGATrackerFactory(module, trackerProvider);
  }

  public static GATracker proxyGetGATracker(DataModule instance, Tracker tracker) {
    return Preconditions.checkNotNull(
        instance.getGATracker(tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
