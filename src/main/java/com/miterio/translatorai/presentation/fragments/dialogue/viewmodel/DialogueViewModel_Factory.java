/*
 * Builds dialogue view models from a translator repository and a preferences manager. get asks
 * both stored providers for a value, repository first, and passes the two to newInstance, which
 * calls the view model's constructor. create and the constructor only store the providers, so no
 * dependency is fetched until get runs.
 */
package com.miterio.translatorai.presentation.fragments.dialogue.viewmodel;

import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogueViewModel_Factory implements Factory<DialogueViewModel> {
  private final Provider<TranslatorRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public DialogueViewModel_Factory(Provider<TranslatorRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DialogueViewModel get() {
    // Each call to get fetches new values from the providers and builds a new view model; whether
    // the repository or preferences are shared across calls depends on those providers.
    return newInstance(repositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static DialogueViewModel_Factory create(
      Provider<TranslatorRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new DialogueViewModel_Factory(repositoryProvider, preferencesManagerProvider);
  }

  /**
   * Argument order must match the view model's constructor, repository first and then the
   * preferences manager.
   */
  public static DialogueViewModel newInstance(TranslatorRepository repository,
      PreferencesManager preferencesManager) {
    return new DialogueViewModel(repository, preferencesManager);
  }
}
