/*
 * Supplies FilesViewModel instances to the Dagger graph from five javax.inject providers: file
 * storage, text to speech, preferences, playback and permissions. The constructor or the static
 * create() only stores the providers. get() pulls one value from each of them and forwards all
 * five to newInstance, which calls the FilesViewModel constructor directly. No instance is kept by
 * the factory, so whether two get() calls share dependencies depends only on how each provider
 * behaves.
 */
package com.miterio.translatorai.recent.presentation.ui.viewmodel;

import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.repository.FilesRepository;
import com.miterio.translatorai.core.repository.TextToSpeechRepository;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.lannorex.translatorai.voice.models.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesViewModel_Factory implements Factory<FilesViewModel> {
  private final Provider<FilesRepository> repositoryProvider;

  private final Provider<TextToSpeechRepository> textToSpeechRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public FilesViewModel_Factory(Provider<FilesRepository> repositoryProvider,
      Provider<TextToSpeechRepository> textToSpeechRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.textToSpeechRepositoryProvider = textToSpeechRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * The five providers are called left to right, one call each. If one throws, the later ones are
   * not called and no view model is built.
   */
  @Override
  public FilesViewModel get() {
    return newInstance(repositoryProvider.get(), textToSpeechRepositoryProvider.get(), preferencesManagerProvider.get(), playerRepositoryProvider.get(), permissionsManagerProvider.get());
  }

  public static FilesViewModel_Factory create(Provider<FilesRepository> repositoryProvider,
      Provider<TextToSpeechRepository> textToSpeechRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new FilesViewModel_Factory(repositoryProvider, textToSpeechRepositoryProvider, preferencesManagerProvider, playerRepositoryProvider, permissionsManagerProvider);
  }

  /**
   * Parameter order mirrors the FilesViewModel constructor. The five parameter types all differ,
   * so swapping two arguments fails to compile rather than passing a dependency into the wrong
   * slot.
   */
  public static FilesViewModel newInstance(FilesRepository repository,
      TextToSpeechRepository textToSpeechRepository, PreferencesManager preferencesManager,
      PlayerRepository playerRepository, PermissionsManager permissionsManager) {
    return new FilesViewModel(repository, textToSpeechRepository, preferencesManager, playerRepository, permissionsManager);
  }
}
