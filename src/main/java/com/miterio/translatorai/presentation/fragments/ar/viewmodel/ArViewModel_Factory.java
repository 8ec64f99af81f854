/*
 * Builds ArViewModel objects from three dependencies. The constructor stores one Provider for each
 * dependency, and nothing is resolved until get(). Each get() call pulls one value from every
 * Provider and passes them to the static newInstance, which calls the view model's constructor.
 * create wraps the constructor in a static method.
 */
package com.miterio.translatorai.presentation.fragments.ar.viewmodel;

import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.repository.LocalTranslatorRepository;
import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArViewModel_Factory implements Factory<ArViewModel> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<TranslatorRepository> translatorRepositoryProvider;

  private final Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider;

  public ArViewModel_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.translatorRepositoryProvider = translatorRepositoryProvider;
    this.localTranslatorRepositoryProvider = localTranslatorRepositoryProvider;
  }

  @Override
  public ArViewModel get() {
    // The arguments are resolved left to right: preferences, then repository, then local
    // repository. Whether a call yields fresh objects or shared ones depends on how each Provider
    // was bound.
    return newInstance(preferencesManagerProvider.get(), translatorRepositoryProvider.get(), localTranslatorRepositoryProvider.get());
  }

  public static ArViewModel_Factory create(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider) {
    return new ArViewModel_Factory(preferencesManagerProvider, translatorRepositoryProvider, localTranslatorRepositoryProvider);
  }

  /**
   * The parameter order here must match ArViewModel's constructor, because get() relies on this
   * signature.
   */
  public static ArViewModel newInstance(PreferencesManager preferencesManager,
      TranslatorRepository translatorRepository,
      LocalTranslatorRepository localTranslatorRepository) {
    return new ArViewModel(preferencesManager, translatorRepository, localTranslatorRepository);
  }
}
