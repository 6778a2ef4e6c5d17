/*
 * Supplies the Retrofit instance as a Dagger factory. get() forwards to provideInstance, which
 * takes an OkHttpClient from its provider and passes it to proxyProvideRifferRestAdapter. That
 * method calls NetModule.provideRifferRestAdapter and turns a null result into an exception.
 */
package com.belvotia.teenstweens.conf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Fetches the OkHttpClient from its provider on every get() and builds a new Retrofit with it.
 */
public final class NetModule_ProvideRifferRestAdapterFactory implements Factory<Retrofit> {
  private final NetModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideRifferRestAdapterFactory(
      NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // The client is whatever okHttpClientProvider returns on this call. This class adds no
    // caching, so whether calls share one client depends on that provider.
    return proxyProvideRifferRestAdapter(module, okHttpClientProvider.get());
  }

  public static NetModule_ProvideRifferRestAdapterFactory create(
      NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideRifferRestAdapterFactory(module, okHttpClientProvider);
  }

  /**
   * A null Retrofit from the module throws NullPointerException with the message below.
   */
  public static Retrofit proxyProvideRifferRestAdapter(
      NetModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideRifferRestAdapter(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
