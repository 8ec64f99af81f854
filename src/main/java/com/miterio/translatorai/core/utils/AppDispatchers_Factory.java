/*
 * Builds AppDispatchers objects for Dagger from four CoroutineDispatcher providers, one each for
 * io, main, default and unconfined use. create() stores the providers, and get() resolves all four
 * and hands them to newInstance(), which calls the constructor.
 */
package com.miterio.translatorai.core.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppDispatchers_Factory implements Factory<AppDispatchers> {
  /**
   * All four fields have the type Provider<CoroutineDispatcher>, so only their position tells them
   * apart, and swapping two arguments in create() would still compile while giving AppDispatchers
   * the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoroutineDispatcher> mainProvider;

  private final Provider<CoroutineDispatcher> defaultProvider;

  private final Provider<CoroutineDispatcher> unconfinedProvider;

  public AppDispatchers_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<CoroutineDispatcher> mainProvider, Provider<CoroutineDispatcher> defaultProvider,
      Provider<CoroutineDispatcher> unconfinedProvider) {
    this.ioProvider = ioProvider;
    this.mainProvider = mainProvider;
    this.defaultProvider = defaultProvider;
    this.unconfinedProvider = unconfinedProvider;
  }

  @Override
  public AppDispatchers get() {
    return newInstance(ioProvider.get(), mainProvider.get(), defaultProvider.get(), unconfinedProvider.get());
  }

  public static AppDispatchers_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<CoroutineDispatcher> mainProvider, Provider<CoroutineDispatcher> defaultProvider,
      Provider<CoroutineDispatcher> unconfinedProvider) {
    return new AppDispatchers_Factory(ioProvider, mainProvider, defaultProvider, unconfinedProvider);
  }

  /**
   * The parameters follow the AppDispatchers constructor order: io, main, default, unconfined.
   */
  public static AppDispatchers newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher,
      CoroutineDispatcher unconfinedDispatcher) {
    return new AppDispatchers(ioDispatcher, mainDispatcher, defaultDispatcher, unconfinedDispatcher);
  }
}
