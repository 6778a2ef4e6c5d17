/*
 * Supplies the HTTP client as a Dagger factory. get() forwards to provideInstance, which pulls a
 * Context and the UserPreferences from their providers and hands them to proxyProvideOkHttpClient.
 * That method calls NetModule.provideOkHttpClient and turns a null result into an exception. The
 * providers stay unresolved until get() runs, so the UserPreferences instance is obtained at call
 * time rather than when the factory is built.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;

import com.belvotia.teenstweens.data.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Resolves the Context and the UserPreferences from their providers on each get(), then builds a
 * new client through the module. Nothing is cached here.
 */
public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;
  private final Provider<Context> contextProvider;
  private final Provider<UserPreferences> preferencesProvider;

  public NetModule_ProvideOkHttpClientFactory(
      NetModule module,
      Provider<Context> contextProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, contextProvider, preferencesProvider);
  }

  public static OkHttpClient provideInstance(
      NetModule module,
      Provider<Context> contextProvider,
      Provider<UserPreferences> preferencesProvider) {
    // Java evaluates arguments left to right, so the context provider is queried before the
    // preferences provider. An exception from either stops the client from being built.
    return proxyProvideOkHttpClient(module, contextProvider.get(), preferencesProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(
      NetModule module,
      Provider<Context> contextProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, contextProvider, preferencesProvider);
  }

  /**
   * A null client from the module throws NullPointerException with the message below.
   */
  public static OkHttpClient proxyProvideOkHttpClient(
      NetModule instance, Context context, UserPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(context, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
