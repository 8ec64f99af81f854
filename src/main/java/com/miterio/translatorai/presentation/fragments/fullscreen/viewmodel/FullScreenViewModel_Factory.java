/*
 * Builds full screen view models that each take one translator repository. get pulls a repository
 * from the stored provider and passes it to newInstance, which calls the constructor. Nothing is
 * fetched until get runs.
 */
package com.miterio.translatorai.presentation.fragments.fullscreen.viewmodel;

import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullScreenViewModel_Factory implements Factory<FullScreenViewModel> {
  private final Provider<TranslatorRepository> repositoryProvider;

  public FullScreenViewModel_Factory(Provider<TranslatorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FullScreenViewModel get() {
    // Each call builds a new view model; whether the repository is shared between them is up to
    // the provider.
    return newInstance(repositoryProvider.get());
  }

  public static FullScreenViewModel_Factory create(Provider<TranslatorRepository> repositoryProvider) {
    return new FullScreenViewModel_Factory(repositoryProvider);
  }

  public static FullScreenViewModel newInstance(TranslatorRepository repository) {
    return new FullScreenViewModel(repository);
  }
}
