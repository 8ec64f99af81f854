/*
 * Wraps CoreModule.provideGson as a Dagger Factory; each get calls the module method anew instead
 * of reusing an earlier Gson.
 */
package com.miterio.translatorai.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideGsonFactory implements Factory<Gson> {
  private final CoreModule module;

  public CoreModule_ProvideGsonFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static CoreModule_ProvideGsonFactory create(CoreModule module) {
    return new CoreModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(CoreModule instance) {
    // A null Gson from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
