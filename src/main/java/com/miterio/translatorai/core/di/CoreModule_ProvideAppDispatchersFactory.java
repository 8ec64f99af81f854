/*
 * Exposes CoreModule.provideAppDispatchers to Dagger as a Factory; every get calls the module
 * method again and checks its result.
 */
package com.miterio.translatorai.core.di;

import com.miterio.translatorai.core.utils.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideAppDispatchersFactory implements Factory<AppDispatchers> {
  private final CoreModule module;

  public CoreModule_ProvideAppDispatchersFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public AppDispatchers get() {
    return provideAppDispatchers(module);
  }

  public static CoreModule_ProvideAppDispatchersFactory create(CoreModule module) {
    return new CoreModule_ProvideAppDispatchersFactory(module);
  }

  public static AppDispatchers provideAppDispatchers(CoreModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDispatchers());
  }
}
