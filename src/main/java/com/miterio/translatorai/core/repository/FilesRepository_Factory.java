/*
 * Builds FilesRepository objects for Dagger from five providers kept since construction. get()
 * asks each provider for a value, in parameter order, and passes the results to newInstance(),
 * which calls the constructor. create() only wraps the providers in a new factory, so no
 * dependency is resolved until get() runs.
 */
package com.miterio.translatorai.core.repository;

import android.content.Context;

import com.miterio.translatorai.core.utils.AppDispatchers;
import com.miterio.translatorai.core.utils.FileManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.core.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesRepository_Factory implements Factory<FilesRepository> {
  /**
   * Providers are kept instead of their values, so each get() call asks for its dependencies
   * again, and what it receives depends on what each provider returns.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FileManager> fileManagerProvider;

  public FilesRepository_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<ResourceProvider> resourceProvider,
      Provider<FileManager> fileManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.resourceProvider = resourceProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public FilesRepository get() {
    // Java evaluates arguments left to right, so the providers are queried from context first to
    // file manager last, and a provider that throws stops the build before the constructor runs.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), appDispatchersProvider.get(), resourceProvider.get(), fileManagerProvider.get());
  }

  public static FilesRepository_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<ResourceProvider> resourceProvider,
      Provider<FileManager> fileManagerProvider) {
    return new FilesRepository_Factory(contextProvider, preferencesManagerProvider, appDispatchersProvider, resourceProvider, fileManagerProvider);
  }

  public static FilesRepository newInstance(Context context,
      PreferencesManager preferencesManager, AppDispatchers appDispatchers,
      ResourceProvider resourceProvider, FileManager fileManager) {
    return new FilesRepository(context, preferencesManager, appDispatchers, resourceProvider, fileManager);
  }
}
