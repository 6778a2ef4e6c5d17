/*
 * Dagger factory for the analytics Tracker binding: get() resolves a Context through its provider
 * and calls DataModule.getTracker. The static create and proxy methods give the same route with
 * the same check. A null tracker fails with a NullPointerException.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_GetTrackerFactory implements Factory<Tracker> {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  public DataModule_GetTrackerFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    // The factory keeps no tracker, so each get() asks the module for a new one unless the
    // component adds caching.
    return provideInstance(module, contextProvider);
  }

  public static Tracker provideInstance(DataModule module, Provider<Context> contextProvider) {
    // The Context comes from its provider on each call.
    return proxyGetTracker(module, contextProvider.get());
  }

  public static DataModule_GetTrackerFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_GetTrackerFactory(module, contextProvider);
  }

  public static Tracker proxyGetTracker(DataModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.getTracker(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
