/*
 * Builds a TranslatorViewModel for Dagger from four dependencies, each fetched through its own
 * Provider. Callers either construct the factory or use create, then call get. Get pulls one value
 * from each provider and passes them to newInstance, the single place that calls the view model
 * constructor. Each get call asks every provider afresh, so whether two view models share a
 * repository or manager depends on how those providers are scoped, not on this class.
 */
package com.miterio.translatorai.presentation.fragments.translator.viewmodel;

import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.repository.LocalTranslatorRepository;
import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslatorViewModel_Factory implements Factory<TranslatorViewModel> {
  private final Provider<TranslatorRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider;

  public TranslatorViewModel_Factory(Provider<TranslatorRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.localTranslatorRepositoryProvider = localTranslatorRepositoryProvider;
  }

  @Override
  public TranslatorViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order
    // repository, preferences, permissions, local repository.
    return newInstance(repositoryProvider.get(), preferencesManagerProvider.get(), permissionsManagerProvider.get(), localTranslatorRepositoryProvider.get());
  }

  public static TranslatorViewModel_Factory create(
      Provider<TranslatorRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider) {
    return new TranslatorViewModel_Factory(repositoryProvider, preferencesManagerProvider, permissionsManagerProvider, localTranslatorRepositoryProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the view model without going through
   * providers.
   */
  public static TranslatorViewModel newInstance(TranslatorRepository repository,
      PreferencesManager preferencesManager, PermissionsManager permissionsManager,
      LocalTranslatorRepository localTranslatorRepository) {
    return new TranslatorViewModel(repository, preferencesManager, permissionsManager, localTranslatorRepository);
  }
}
