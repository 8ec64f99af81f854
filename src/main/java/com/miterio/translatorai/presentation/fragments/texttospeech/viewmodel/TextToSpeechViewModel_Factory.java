/*
 * Builds TextToSpeechViewModel objects for Dagger. Six providers are stored when the factory is
 * constructed. Each get() asks every provider for a value and passes the results to newInstance,
 * which calls the view model's constructor. The static create and newInstance methods let callers
 * build the factory or the view model directly, without the other step.
 */
package com.miterio.translatorai.presentation.fragments.texttospeech.viewmodel;

import com.miterio.translatorai.core.repository.TextToSpeechRepository;
import com.miterio.translatorai.core.utils.FileManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.core.utils.ResourceProvider;
import com.miterio.translatorai.repository.TranslatorRepository;
import com.lannorex.translatorai.voice.managers.ConverterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextToSpeechViewModel_Factory implements Factory<TextToSpeechViewModel> {
  private final Provider<TextToSpeechRepository> textToSpeechRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ConverterManager> converterManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TranslatorRepository> translatorRepositoryProvider;

  /**
   * Providers are stored without checks, so a null provider only fails, with a
   * NullPointerException, when get() is called.
   */
  public TextToSpeechViewModel_Factory(Provider<TextToSpeechRepository> textToSpeechRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ConverterManager> converterManagerProvider,
      Provider<FileManager> fileManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider) {
    this.textToSpeechRepositoryProvider = textToSpeechRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.converterManagerProvider = converterManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.resourceProvider = resourceProvider;
    this.translatorRepositoryProvider = translatorRepositoryProvider;
  }

  @Override
  public TextToSpeechViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order; if one throws, the later ones are not called and no view model is made. Every call
    // returns a new view model, while its dependencies are whatever each provider hands out.
    return newInstance(textToSpeechRepositoryProvider.get(), preferencesManagerProvider.get(), converterManagerProvider.get(), fileManagerProvider.get(), resourceProvider.get(), translatorRepositoryProvider.get());
  }

  public static TextToSpeechViewModel_Factory create(
      Provider<TextToSpeechRepository> textToSpeechRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ConverterManager> converterManagerProvider,
      Provider<FileManager> fileManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider) {
    return new TextToSpeechViewModel_Factory(textToSpeechRepositoryProvider, preferencesManagerProvider, converterManagerProvider, fileManagerProvider, resourceProvider, translatorRepositoryProvider);
  }

  /**
   * The parameters mirror the view model's constructor one for one. Adding or reordering a
   * constructor argument means updating this method, the fields, the factory constructor, get()
   * and create together.
   */
  public static TextToSpeechViewModel newInstance(
      TextToSpeechRepository textToSpeechRepository, PreferencesManager preferencesManager,
      ConverterManager converterManager, FileManager fileManager, ResourceProvider resourceProvider,
      TranslatorRepository translatorRepository) {
    return new TextToSpeechViewModel(textToSpeechRepository, preferencesManager, converterManager, fileManager, resourceProvider, translatorRepository);
  }
}
