package com.belvotia.teenstweens.conf;

import com.belvotia.teenstweens.util.Delayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideDelayer(), so every caller gets a new Delayer.
 */
public final class DataModule_ProvideDelayerFactory implements Factory<Delayer> {
  private final DataModule module;

  public DataModule_ProvideDelayerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Delayer get() {
    return provideInstance(module);
  }

  public static Delayer provideInstance(DataModule module) {
    return proxyProvideDelayer(module);
  }

  public static DataModule_ProvideDelayerFactory create(DataModule module) {
    return new DataModule_ProvideDelayerFactory(module);
  }

  /**
   * A null Delayer from the module throws NullPointerException with the message below.
   */
  public static Delayer proxyProvideDelayer(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDelayer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
