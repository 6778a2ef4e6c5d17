/*
 * Dagger factory for the UserPreferences binding: get() resolves a Context through its provider
 * and passes it to DataModule.getPreferencesManager. The static helpers expose the same path for a
 * component or direct callers. A null result is rejected with a NullPointerException.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;

import com.belvotia.teenstweens.data.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_GetPreferencesManagerFactory
    implements Factory<UserPreferences> {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  public DataModule_GetPreferencesManagerFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    // No instance is kept here; each get() builds new preferences unless the component wraps this
    // factory.
    return provideInstance(module, contextProvider);
  }

  public static UserPreferences provideInstance(
      DataModule module, Provider<Context> contextProvider) {
    // The Context is resolved at call time, not when the factory is built, so the binding behind
    // contextProvider decides which Context is used.
    return proxyGetPreferencesManager(module, contextProvider.get());
  }

  public static DataModule_GetPreferencesManagerFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_GetPreferencesManagerFactory(module, contextProvider);
  }

  public static UserPreferences proxyGetPreferencesManager(DataModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.getPreferencesManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
