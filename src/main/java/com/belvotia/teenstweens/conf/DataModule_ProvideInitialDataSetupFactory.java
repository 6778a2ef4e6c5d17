/*
 * Supplies DataModule.InitialDataSetup as a Dagger factory. get() forwards to the static
 * provideInstance, which reads one Context and one ObjectMapper from their providers and passes
 * them to proxyProvideInitialDataSetup. That method calls the module and rejects a null result.
 * The static methods let a caller build an instance without a factory object. The providers
 * themselves are stored, not their values, so both dependencies are looked up only when get()
 * runs.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the Context and the ObjectMapper from their providers on each get(), then asks the
 * module for a new InitialDataSetup.
 */
public final class DataModule_ProvideInitialDataSetupFactory
    implements Factory<DataModule.InitialDataSetup> {
  private final DataModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ObjectMapper> mapperProvider;

  public DataModule_ProvideInitialDataSetupFactory(
      DataModule module, Provider<Context> contextProvider, Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DataModule.InitialDataSetup get() {
    return provideInstance(module, contextProvider, mapperProvider);
  }

  public static DataModule.InitialDataSetup provideInstance(
      DataModule module, Provider<Context> contextProvider, Provider<ObjectMapper> mapperProvider) {
    // Each call fetches values from the providers again. Whether two calls share the same Context
    // or ObjectMapper depends only on how those providers are scoped, not on this class.
    return proxyProvideInitialDataSetup(module, contextProvider.get(), mapperProvider.get());
  }

  public static DataModule_ProvideInitialDataSetupFactory create(
      DataModule module, Provider<Context> contextProvider, Provider<ObjectMapper> mapperProvider) {
    return new DataModule_ProvideInitialDataSetupFactory(module, contextProvider, mapperProvider);
  }

  /**
   * A null InitialDataSetup from the module throws NullPointerException with the message below.
   */
  public static DataModule.InitialDataSetup proxyProvideInitialDataSetup(
      DataModule instance, Context context, ObjectMapper mapper) {
    return Preconditions.checkNotNull(
        instance.provideInitialDataSetup(context, mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
