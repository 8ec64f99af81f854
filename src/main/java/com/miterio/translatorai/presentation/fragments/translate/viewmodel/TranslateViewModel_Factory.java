/*
 * Produces TranslateViewModel objects from seven providers. The constructor stores them, and get()
 * takes one value from each and passes them to newInstance, which calls the view model's
 * constructor. A TranslatorRepository and a LocalTranslatorRepository are both supplied, as
 * separate constructor arguments. The create and newInstance statics give the same two steps
 * without needing an instance.
 */
package com.miterio.translatorai.presentation.fragments.translate.viewmodel;

import com.miterio.translatorai.core.managers.IntentManager;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.repository.TextToSpeechRepository;
import com.miterio.translatorai.core.utils.FileManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.repository.LocalTranslatorRepository;
import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslateViewModel_Factory implements Factory<TranslateViewModel> {
  private final Provider<TextToSpeechRepository> textToSpeechRepositoryProvider;

  private final Provider<TranslatorRepository> repositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<IntentManager> intentManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Kept apart from repositoryProvider, because the two repositories are passed as separate
   * arguments, second and sixth.
   */
  private final Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Each provider is kept as is; a null provider is not caught here and shows up as a
   * NullPointerException on the first get().
   */
  public TranslateViewModel_Factory(Provider<TextToSpeechRepository> textToSpeechRepositoryProvider,
      Provider<TranslatorRepository> repositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<IntentManager> intentManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.textToSpeechRepositoryProvider = textToSpeechRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.localTranslatorRepositoryProvider = localTranslatorRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public TranslateViewModel get() {
    // Providers are called left to right in constructor order, once each per call, and a throwing
    // provider stops the build before later ones run. Each call yields a new view model, while
    // whether its dependencies are shared depends on what the providers return.
    return newInstance(textToSpeechRepositoryProvider.get(), repositoryProvider.get(), fileManagerProvider.get(), intentManagerProvider.get(), preferencesManagerProvider.get(), localTranslatorRepositoryProvider.get(), permissionsManagerProvider.get());
  }

  public static TranslateViewModel_Factory create(
      Provider<TextToSpeechRepository> textToSpeechRepositoryProvider,
      Provider<TranslatorRepository> repositoryProvider,
      Provider<FileManager> fileManagerProvider, Provider<IntentManager> intentManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new TranslateViewModel_Factory(textToSpeechRepositoryProvider, repositoryProvider, fileManagerProvider, intentManagerProvider, preferencesManagerProvider, localTranslatorRepositoryProvider, permissionsManagerProvider);
  }

  /**
   * The seven parameters follow the view model's constructor in the same order. Any change to that
   * constructor must be repeated here, in get(), in create and in the stored fields.
   */
  public static TranslateViewModel newInstance(TextToSpeechRepository textToSpeechRepository,
      TranslatorRepository repository, FileManager fileManager, IntentManager intentManager,
      PreferencesManager preferencesManager, LocalTranslatorRepository localTranslatorRepository,
      PermissionsManager permissionsManager) {
    return new TranslateViewModel(textToSpeechRepository, repository, fileManager, intentManager, preferencesManager, localTranslatorRepository, permissionsManager);
  }
}
