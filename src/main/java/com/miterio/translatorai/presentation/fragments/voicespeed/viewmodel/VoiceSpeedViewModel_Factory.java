/*
 * Builds a VoiceSpeedViewModel for Dagger. Get asks the repository provider for a value on every
 * call and passes it to newInstance, which is the only place that calls the constructor.
 */
package com.miterio.translatorai.presentation.fragments.voicespeed.viewmodel;

import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceSpeedViewModel_Factory implements Factory<VoiceSpeedViewModel> {
  private final Provider<TranslatorRepository> repositoryProvider;

  public VoiceSpeedViewModel_Factory(Provider<TranslatorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VoiceSpeedViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VoiceSpeedViewModel_Factory create(
      Provider<TranslatorRepository> repositoryProvider) {
    return new VoiceSpeedViewModel_Factory(repositoryProvider);
  }

  /**
   * Can be used directly when a TranslatorRepository is already at hand, bypassing the provider.
   */
  public static VoiceSpeedViewModel newInstance(TranslatorRepository repository) {
    return new VoiceSpeedViewModel(repository);
  }
}
