/*
 * Exposes the module's service method as a provider. Each get asks the Retrofit provider for an
 * adapter and passes it to provideNetService. A null result becomes a NullPointerException
 * carrying the message shown. The static methods do the same with instances the caller already
 * holds.
 */
package com.belvotia.teenstweens.conf;

import com.belvotia.teenstweens.api.NetService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideNetServiceFactory implements Factory<NetService> {
  private final NetModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideNetServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public NetService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NetService provideInstance(NetModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideNetService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideNetServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideNetServiceFactory(module, retrofitProvider);
  }

  public static NetService proxyProvideNetService(NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideNetService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
