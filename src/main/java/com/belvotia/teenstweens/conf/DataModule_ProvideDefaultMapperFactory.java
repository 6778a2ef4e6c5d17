/*
 * Dagger factory for the ObjectMapper binding: get() and the static helpers call
 * DataModule.provideDefaultMapper and reject a null mapper with a NullPointerException.
 */
package com.belvotia.teenstweens.conf;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideDefaultMapperFactory implements Factory<ObjectMapper> {
  private final DataModule module;

  public DataModule_ProvideDefaultMapperFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    // Each call builds and configures a new mapper; the factory holds no instance.
    return provideInstance(module);
  }

  public static ObjectMapper provideInstance(DataModule module) {
    return proxyProvideDefaultMapper(module);
  }

  public static DataModule_ProvideDefaultMapperFactory create(DataModule module) {
    return new DataModule_ProvideDefaultMapperFactory(module);
  }

  public static ObjectMapper proxyProvideDefaultMapper(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDefaultMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
