/*
 * Builds ImageViewModel objects for Dagger. The constructor stores eight Provider handles, and
 * each get() call pulls one value from every provider in constructor-parameter order and passes
 * them to newInstance, which calls the ImageViewModel constructor. create is a static equivalent
 * of the constructor, and newInstance can also be called with already-resolved dependencies,
 * skipping the providers entirely. The stored providers never change after construction, so one
 * factory can serve any number of get() calls.
 */
package com.miterio.translatorai.presentation.fragments.image.viewmodel;

import android.content.Context;

import com.miterio.translatorai.analyzer.TextAnalyzer;
import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.presentation.helper.ImageConverter;
import com.miterio.translatorai.repository.LocalTranslatorRepository;
import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageViewModel_Factory implements Factory<ImageViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is looked up when get()
   * runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TextAnalyzer> textAnalyzerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<TranslatorRepository> translatorRepositoryProvider;

  private final Provider<ImageConverter> imageConverterProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider;

  public ImageViewModel_Factory(Provider<Context> contextProvider,
      Provider<TextAnalyzer> textAnalyzerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<ImageConverter> imageConverterProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider) {
    // No provider is checked for null here; a null provider only fails, with a
    // NullPointerException, once get() calls it.
    this.contextProvider = contextProvider;
    this.textAnalyzerProvider = textAnalyzerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.translatorRepositoryProvider = translatorRepositoryProvider;
    this.imageConverterProvider = imageConverterProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.localTranslatorRepositoryProvider = localTranslatorRepositoryProvider;
  }

  /**
   * Every call resolves all eight providers again and builds a new ImageViewModel. Whether those
   * dependencies are shared between calls depends on how each provider is bound, not on this
   * class.
   */
  @Override
  public ImageViewModel get() {
    return newInstance(contextProvider.get(), textAnalyzerProvider.get(), preferencesManagerProvider.get(), translatorRepositoryProvider.get(), imageConverterProvider.get(), permissionsManagerProvider.get(), dialogHelperProvider.get(), localTranslatorRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can obtain a factory without naming the
   * constructor.
   */
  public static ImageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TextAnalyzer> textAnalyzerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<ImageConverter> imageConverterProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider) {
    return new ImageViewModel_Factory(contextProvider, textAnalyzerProvider, preferencesManagerProvider, translatorRepositoryProvider, imageConverterProvider, permissionsManagerProvider, dialogHelperProvider, localTranslatorRepositoryProvider);
  }

  /**
   * Single construction point that get() also goes through, so the provider path and the direct
   * path build the view model the same way.
   */
  public static ImageViewModel newInstance(Context context, TextAnalyzer textAnalyzer,
      PreferencesManager preferencesManager, TranslatorRepository translatorRepository,
      ImageConverter imageConverter, PermissionsManager permissionsManager,
      DialogHelper dialogHelper, LocalTranslatorRepository localTranslatorRepository) {
    return new ImageViewModel(context, textAnalyzer, preferencesManager, translatorRepository, imageConverter, permissionsManager, dialogHelper, localTranslatorRepository);
  }
}
