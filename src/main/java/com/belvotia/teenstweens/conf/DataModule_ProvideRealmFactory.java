package com.belvotia.teenstweens.conf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Each get() opens a new Realm instance through the module; the caller must close it.
 */
public final class DataModule_ProvideRealmFactory implements Factory<Realm> {
  private final DataModule module;
  private final Provider<RealmConfiguration> configProvider;

  public DataModule_ProvideRealmFactory(
      DataModule module, Provider<RealmConfiguration> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Realm get() {
    return provideInstance(module, configProvider);
  }

  public static Realm provideInstance(
      DataModule module, Provider<RealmConfiguration> configProvider) {
    return proxyProvideRealm(module, configProvider.get());
  }

  public static DataModule_ProvideRealmFactory create(
      DataModule module, Provider<RealmConfiguration> configProvider) {
    return new DataModule_ProvideRealmFactory(module, configProvider);
  }

  /**
   * A null Realm from the module throws NullPointerException with the message below.
   */
  public static Realm proxyProvideRealm(DataModule instance, RealmConfiguration config) {
    return Preconditions.checkNotNull(
        instance.provideRealm(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
