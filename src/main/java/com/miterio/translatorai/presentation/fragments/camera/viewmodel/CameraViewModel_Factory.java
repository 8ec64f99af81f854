/*
 * Builds CameraViewModel objects from seven dependencies. The constructor keeps one Provider per
 * dependency. Each get() call asks every Provider for a value and passes the seven results, in a
 * fixed order, to the static newInstance, which invokes the view model's constructor. The order is
 * text analyzer, preferences, remote repository, file manager, limits manager, local repository
 * and Context. create offers the same construction as a static method.
 */
package com.miterio.translatorai.presentation.fragments.camera.viewmodel;

import android.content.Context;

import com.miterio.translatorai.analyzer.TextAnalyzer;
import com.miterio.translatorai.core.utils.FileManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.premium.TrialLimitsManager;
import com.miterio.translatorai.repository.LocalTranslatorRepository;
import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  private final Provider<TextAnalyzer> textAnalyzerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<TranslatorRepository> translatorRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<TrialLimitsManager> limitManagerProvider;

  private final Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider;

  /**
   * Context is the last constructor parameter here, while ObjectDetectorProcessor_Factory takes it
   * first. Each factory follows the parameter order of the class it builds.
   */
  private final Provider<Context> contextProvider;

  public CameraViewModel_Factory(Provider<TextAnalyzer> textAnalyzerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<TrialLimitsManager> limitManagerProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider,
      Provider<Context> contextProvider) {
    this.textAnalyzerProvider = textAnalyzerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.translatorRepositoryProvider = translatorRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.limitManagerProvider = limitManagerProvider;
    this.localTranslatorRepositoryProvider = localTranslatorRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraViewModel get() {
    // Arguments are evaluated left to right, so textAnalyzerProvider is called first and
    // contextProvider last. An exception from any Provider skips the remaining ones, and no view
    // model is created.
    return newInstance(textAnalyzerProvider.get(), preferencesManagerProvider.get(), translatorRepositoryProvider.get(), fileManagerProvider.get(), limitManagerProvider.get(), localTranslatorRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * This only wraps the constructor; no Provider is called until get().
   */
  public static CameraViewModel_Factory create(Provider<TextAnalyzer> textAnalyzerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<TrialLimitsManager> limitManagerProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider,
      Provider<Context> contextProvider) {
    return new CameraViewModel_Factory(textAnalyzerProvider, preferencesManagerProvider, translatorRepositoryProvider, fileManagerProvider, limitManagerProvider, localTranslatorRepositoryProvider, contextProvider);
  }

  /**
   * No checks or defaults are applied here. Each argument goes to CameraViewModel's constructor in
   * the order received, so a null dependency is passed on unchanged.
   */
  public static CameraViewModel newInstance(TextAnalyzer textAnalyzer,
      PreferencesManager preferencesManager, TranslatorRepository translatorRepository,
      FileManager fileManager, TrialLimitsManager limitManager,
      LocalTranslatorRepository localTranslatorRepository, Context context) {
    return new CameraViewModel(textAnalyzer, preferencesManager, translatorRepository, fileManager, limitManager, localTranslatorRepository, context);
  }
}
