/*
 * Builds SelectLanguageViewModel instances for Dagger by holding one javax.inject Provider for
 * each constructor dependency and asking each for a value whenever an instance is requested. The
 * calls run in order: create or the constructor stores the nine providers first, then get resolves
 * them and hands the values to newInstance, which calls the view model constructor. newInstance
 * can also be called directly by code that already holds the dependencies. The providers are
 * stored once and never replaced, so every get call draws on the same nine sources.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage.viewmodel;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.utils.FileManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.core.utils.ResourceProvider;
import com.miterio.translatorai.repository.LocalTranslatorRepository;
import com.miterio.translatorai.repository.TranslatorRepository;
import com.lannorex.translatorai.voice.managers.ConverterManager;
import com.lannorex.translatorai.voice.models.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLanguageViewModel_Factory implements Factory<SelectLanguageViewModel> {
  /**
   * The nine provider fields follow the same order as the view model's constructor parameters, and
   * get passes their values by position in that order.
   */
  private final Provider<TranslatorRepository> repositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ConverterManager> converterManagerProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider;

  public SelectLanguageViewModel_Factory(Provider<TranslatorRepository> repositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ConverterManager> converterManagerProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.converterManagerProvider = converterManagerProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.localTranslatorRepositoryProvider = localTranslatorRepositoryProvider;
  }

  @Override
  public SelectLanguageViewModel get() {
    // Each call asks every provider for a value, left to right, before the view model is built, so
    // a provider that throws stops construction and no view model is returned. Whether the values
    // are fresh or shared depends on how each provider is bound, not on this factory.
    return newInstance(repositoryProvider.get(), resourceProvider.get(), converterManagerProvider.get(), playerRepositoryProvider.get(), dialogHelperProvider.get(), preferencesManagerProvider.get(), fileManagerProvider.get(), permissionsManagerProvider.get(), localTranslatorRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It stores the providers without
   * calling any of them, so no dependency is resolved until get runs.
   */
  public static SelectLanguageViewModel_Factory create(
      Provider<TranslatorRepository> repositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ConverterManager> converterManagerProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider) {
    return new SelectLanguageViewModel_Factory(repositoryProvider, resourceProvider, converterManagerProvider, playerRepositoryProvider, dialogHelperProvider, preferencesManagerProvider, fileManagerProvider, permissionsManagerProvider, localTranslatorRepositoryProvider);
  }

  /**
   * Touches no provider: the caller supplies values that are already resolved, in constructor
   * order. This lets code that already holds the dependencies build a view model without a
   * factory.
   */
  public static SelectLanguageViewModel newInstance(TranslatorRepository repository,
      ResourceProvider resourceProvider, ConverterManager converterManager,
      PlayerRepository playerRepository, DialogHelper dialogHelper,
      PreferencesManager preferencesManager, FileManager fileManager,
      PermissionsManager permissionsManager, LocalTranslatorRepository localTranslatorRepository) {
    return new SelectLanguageViewModel(repository, resourceProvider, converterManager, playerRepository, dialogHelper, preferencesManager, fileManager, permissionsManager, localTranslatorRepository);
  }
}
