/*
 * Builds the object graph behind App.GlobalComponent from AppModule, NetModule and DataModule.
 * initialize connects each factory to the providers it needs, in dependency order, and the getters
 * then read from those providers. Providers wrapped in DoubleCheck.provider create their object on
 * the first get() and return that same object afterward. The other getters ask a module on every
 * call. Only AppModule must be supplied; the builder creates the other two modules with their
 * no-argument constructors.
 */
package com.belvotia.teenstweens;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.analytics.Tracker;
import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.conf.AppModule;
import com.belvotia.teenstweens.conf.AppModule_ProvideAppContextFactory;
import com.belvotia.teenstweens.conf.AppModule_ProvidePicassoFactory;
import com.belvotia.teenstweens.conf.DataModule;
import com.belvotia.teenstweens.conf.DataModule_GetGATrackerFactory;
import com.belvotia.teenstweens.conf.DataModule_GetPreferencesManagerFactory;
import com.belvotia.teenstweens.conf.DataModule_GetTrackerFactory;
import com.belvotia.teenstweens.conf.DataModule_ProvideDefaultMapperFactory;
import com.belvotia.teenstweens.conf.DataModule_ProvideDelayerFactory;
import com.belvotia.teenstweens.conf.DataModule_ProvideInitialDataSetupFactory;
import com.belvotia.teenstweens.conf.DataModule_ProvideRealmConfigFactory;
import com.belvotia.teenstweens.conf.DataModule_ProvideRealmFactory;
import com.belvotia.teenstweens.conf.NetModule;
import com.belvotia.teenstweens.conf.NetModule_ProvideNetServiceFactory;
import com.belvotia.teenstweens.conf.NetModule_ProvideOkHttpClientFactory;
import com.belvotia.teenstweens.conf.NetModule_ProvideRifferRestAdapterFactory;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.GATracker;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DaggerApp_GlobalComponent implements App.GlobalComponent {
  private Provider<Picasso> providePicassoProvider;

  private AppModule_ProvideAppContextFactory provideAppContextProvider;

  private Provider<UserPreferences> getPreferencesManagerProvider;

  /**
   * Not cached itself, but here only the cached NetService provider reaches it, so the HTTP client
   * and the rest adapter are built when NetService is first requested.
   */
  private NetModule_ProvideOkHttpClientFactory provideOkHttpClientProvider;

  private NetModule_ProvideRifferRestAdapterFactory provideRifferRestAdapterProvider;

  private Provider<NetService> provideNetServiceProvider;

  private Provider<ObjectMapper> provideDefaultMapperProvider;

  private Provider<Tracker> getTrackerProvider;

  private Provider<GATracker> getGATrackerProvider;

  /**
   * Not cached; it feeds only the Realm configuration factory, so the object handed to that
   * factory is not the one getInitialDataSetup returns.
   */
  private DataModule_ProvideInitialDataSetupFactory provideInitialDataSetupProvider;

  private Provider<RealmConfiguration> provideRealmConfigProvider;

  private AppModule appModule;

  private DataModule dataModule;

  private DaggerApp_GlobalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appModule = builder.appModule;
    this.providePicassoProvider =
        DoubleCheck.provider(AppModule_ProvidePicassoFactory.create(builder.appModule));

    this.provideAppContextProvider = AppModule_ProvideAppContextFactory.create(builder.appModule);

    // The HTTP client factory below gets this same cached provider, so it and getUserPreferences
    // share one UserPreferences.
    this.getPreferencesManagerProvider =
        DoubleCheck.provider(
            DataModule_GetPreferencesManagerFactory.create(
                builder.dataModule, provideAppContextProvider));

    this.provideOkHttpClientProvider =
        NetModule_ProvideOkHttpClientFactory.create(
            builder.netModule, provideAppContextProvider, getPreferencesManagerProvider);

    this.provideRifferRestAdapterProvider =
        NetModule_ProvideRifferRestAdapterFactory.create(
            builder.netModule, provideOkHttpClientProvider);

    this.provideNetServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideNetServiceFactory.create(
                builder.netModule, provideRifferRestAdapterProvider));

    this.provideDefaultMapperProvider =
        DoubleCheck.provider(DataModule_ProvideDefaultMapperFactory.create(builder.dataModule));

    this.dataModule = builder.dataModule;
    this.getTrackerProvider =
        DoubleCheck.provider(
            DataModule_GetTrackerFactory.create(builder.dataModule, provideAppContextProvider));

    this.getGATrackerProvider =
        DoubleCheck.provider(
            DataModule_GetGATrackerFactory.create(builder.dataModule, getTrackerProvider));

    this.provideInitialDataSetupProvider =
        DataModule_ProvideInitialDataSetupFactory.create(
            builder.dataModule, provideAppContextProvider, provideDefaultMapperProvider);

    this.provideRealmConfigProvider =
        DoubleCheck.provider(
            DataModule_ProvideRealmConfigFactory.create(
                builder.dataModule, provideInitialDataSetupProvider));
  }

  @Override
  public Context getContext() {
    // Asks the module on every call; nothing is cached here.
    return AppModule_ProvideAppContextFactory.proxyProvideAppContext(appModule);
  }

  @Override
  public Picasso getPicasso() {
    return providePicassoProvider.get();
  }

  @Override
  public NetService getNetService() {
    return provideNetServiceProvider.get();
  }

  @Override
  public ObjectMapper getObjectMapper() {
    return provideDefaultMapperProvider.get();
  }

  @Override
  public Delayer getDelayer() {
    // A Delayer comes straight from the module on each call.
    return DataModule_ProvideDelayerFactory.proxyProvideDelayer(dataModule);
  }

  @Override
  public GATracker getGATracker() {
    return getGATrackerProvider.get();
  }

  @Override
  public UserPreferences getUserPreferences() {
    return getPreferencesManagerProvider.get();
  }

  @Override
  public Realm getRealm() {
    // The configuration is built once, but the module is asked for a Realm on every call.
    return DataModule_ProvideRealmFactory.proxyProvideRealm(dataModule, provideRealmConfigProvider.get());
  }

  @Override
  public RealmConfiguration getRealmConfig() {
    return provideRealmConfigProvider.get();
  }

  @Override
  public DataModule.InitialDataSetup getInitialDataSetup() {
    // Skips the provider field and calls the module directly with the context and the shared
    // ObjectMapper, so each call gets a fresh result from the module.
    return DataModule_ProvideInitialDataSetupFactory
            .proxyProvideInitialDataSetup(
                    dataModule, AppModule_ProvideAppContextFactory.proxyProvideAppContext(appModule), provideDefaultMapperProvider.get());
  }

  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private NetModule netModule;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    public App.GlobalComponent build() {
      // AppModule is required, and App.onCreate passes one built from the application; without it,
      // build throws IllegalStateException whose message starts with the module's canonical name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // App sets only appModule, so in the running app both remaining modules come from these
      // default constructors.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerApp_GlobalComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once through the precondition check, so build never sees a null set
      // through here.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
