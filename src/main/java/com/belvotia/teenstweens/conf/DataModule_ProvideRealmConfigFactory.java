package com.belvotia.teenstweens.conf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Fetches the InitialDataSetup from its provider on every get() and builds a RealmConfiguration
 * with it. The component wraps this factory in DoubleCheck, so it runs once there.
 */
public final class DataModule_ProvideRealmConfigFactory implements Factory<RealmConfiguration> {
  private final DataModule module;
  private final Provider<DataModule.InitialDataSetup> initialDataSetupProvider;

  public DataModule_ProvideRealmConfigFactory(
      DataModule module, Provider<DataModule.InitialDataSetup> initialDataSetupProvider) {
    this.module = module;
    this.initialDataSetupProvider = initialDataSetupProvider;
  }

  @Override
  public RealmConfiguration get() {
    return provideInstance(module, initialDataSetupProvider);
  }

  public static RealmConfiguration provideInstance(
      DataModule module, Provider<DataModule.InitialDataSetup> initialDataSetupProvider) {
    return proxyProvideRealmConfig(module, initialDataSetupProvider.get());
  }

  public static DataModule_ProvideRealmConfigFactory create(
      DataModule module, Provider<DataModule.InitialDataSetup> initialDataSetupProvider) {
    return new DataModule_ProvideRealmConfigFactory(module, initialDataSetupProvider);
  }

  /**
   * A null configuration from the module throws NullPointerException with the message below.
   */
  public static RealmConfiguration proxyProvideRealmConfig(
      DataModule instance, DataModule.InitialDataSetup initialDataSetup) {
    return Preconditions.checkNotNull(
        instance.provideRealmConfig(initialDataSetup),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
