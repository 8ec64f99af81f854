/*
 * Supplies FilesEditViewModel instances to the Dagger graph. The constructor keeps three
 * javax.inject providers, and each get() pulls one value from every provider and passes them to
 * newInstance, which runs the view model constructor. create() is a static alternative to the
 * constructor. newInstance lets a caller that already holds the three dependencies build the view
 * model without going through providers.
 */
package com.miterio.translatorai.recent.presentation.ui.viewmodel;

import com.miterio.translatorai.core.repository.FilesRepository;
import com.miterio.translatorai.core.utils.AppDispatchers;
import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesEditViewModel_Factory implements Factory<FilesEditViewModel> {
  private final Provider<FilesRepository> repositoryProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public FilesEditViewModel_Factory(Provider<FilesRepository> repositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Providers are only asked for values here, not when the factory is built, so each dependency is
   * resolved at the moment a view model is requested, in constructor order.
   */
  @Override
  public FilesEditViewModel get() {
    return newInstance(repositoryProvider.get(), appDispatchersProvider.get(), preferencesManagerProvider.get());
  }

  public static FilesEditViewModel_Factory create(Provider<FilesRepository> repositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new FilesEditViewModel_Factory(repositoryProvider, appDispatchersProvider, preferencesManagerProvider);
  }

  public static FilesEditViewModel newInstance(FilesRepository repository,
      AppDispatchers appDispatchers, PreferencesManager preferencesManager) {
    return new FilesEditViewModel(repository, appDispatchers, preferencesManager);
  }
}
