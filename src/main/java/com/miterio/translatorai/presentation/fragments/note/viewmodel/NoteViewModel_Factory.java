/*
 * Produces NoteViewModel objects from three providers. get() resolves the text-to-speech
 * repository, the translator repository and the file manager, in that order, and passes them to
 * newInstance, which calls the NoteViewModel constructor. create mirrors the constructor, and
 * newInstance accepts values that are already resolved.
 */
package com.miterio.translatorai.presentation.fragments.note.viewmodel;

import com.miterio.translatorai.core.repository.TextToSpeechRepository;
import com.miterio.translatorai.core.utils.FileManager;
import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteViewModel_Factory implements Factory<NoteViewModel> {
  private final Provider<TextToSpeechRepository> textToSpeechRepositoryProvider;

  private final Provider<TranslatorRepository> translatorRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  public NoteViewModel_Factory(Provider<TextToSpeechRepository> textToSpeechRepositoryProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<FileManager> fileManagerProvider) {
    this.textToSpeechRepositoryProvider = textToSpeechRepositoryProvider;
    this.translatorRepositoryProvider = translatorRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  /**
   * Providers are resolved on every call, so each call builds a new NoteViewModel even when the
   * underlying dependencies are shared.
   */
  @Override
  public NoteViewModel get() {
    return newInstance(textToSpeechRepositoryProvider.get(), translatorRepositoryProvider.get(), fileManagerProvider.get());
  }

  public static NoteViewModel_Factory create(
      Provider<TextToSpeechRepository> textToSpeechRepositoryProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<FileManager> fileManagerProvider) {
    return new NoteViewModel_Factory(textToSpeechRepositoryProvider, translatorRepositoryProvider, fileManagerProvider);
  }

  public static NoteViewModel newInstance(TextToSpeechRepository textToSpeechRepository,
      TranslatorRepository translatorRepository, FileManager fileManager) {
    return new NoteViewModel(textToSpeechRepository, translatorRepository, fileManager);
  }
}
