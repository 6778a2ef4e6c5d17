/*
 * Dagger factory for the Picasso binding: get() and the static helpers call
 * AppModule.providePicasso and reject null with a NullPointerException.
 */
package com.belvotia.teenstweens.conf;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AppModule module;

  public AppModule_ProvidePicassoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    // The factory keeps no instance, so each get() builds a new Picasso; a single shared loader
    // depends on how the component wraps this factory.
    return provideInstance(module);
  }

  public static Picasso provideInstance(AppModule module) {
    return proxyProvidePicasso(module);
  }

  public static AppModule_ProvidePicassoFactory create(AppModule module) {
    return new AppModule_ProvidePicassoFactory(module);
  }

  public static Picasso proxyProvidePicasso(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providePicasso(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
