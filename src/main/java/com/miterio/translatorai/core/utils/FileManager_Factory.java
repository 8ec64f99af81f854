/*
 * Builds FileManager objects for Dagger from providers of a Context, AppDispatchers and
 * ResourceProvider. create() only stores the providers, and on every call get() resolves all three
 * in that order and passes them to newInstance(), which calls the constructor directly.
 */
package com.miterio.translatorai.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileManager_Factory implements Factory<FileManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public FileManager_Factory(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.contextProvider = contextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public FileManager get() {
    // Each call yields a new FileManager, and whether its three dependencies are shared between
    // calls depends on what their providers return each time.
    return newInstance(contextProvider.get(), appDispatchersProvider.get(), resourceProvider.get());
  }

  public static FileManager_Factory create(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new FileManager_Factory(contextProvider, appDispatchersProvider, resourceProvider);
  }

  public static FileManager newInstance(Context context, AppDispatchers appDispatchers,
      ResourceProvider resourceProvider) {
    return new FileManager(context, appDispatchers, resourceProvider);
  }
}
