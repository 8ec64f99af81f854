/*
 * Builds TextAnalyzer objects for Dagger from four stored providers: context, translator
 * repository, preferences manager and dispatchers. Each get() call pulls one value from each
 * provider and hands them to newInstance, which calls the TextAnalyzer constructor. The factory
 * holds no analyzer itself, so whether callers share one instance depends on how the providers and
 * the component scope it.
 */
package com.miterio.translatorai.analyzer;

import android.content.Context;

import com.miterio.translatorai.core.utils.AppDispatchers;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextAnalyzer_Factory implements Factory<TextAnalyzer> {
  private final Provider<Context> contextProvider;

  private final Provider<TranslatorRepository> translatorRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public TextAnalyzer_Factory(Provider<Context> contextProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.translatorRepositoryProvider = translatorRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public TextAnalyzer get() {
    // Every call asks all four providers again and builds a new TextAnalyzer. The providers are
    // read left to right, so if one throws, the ones before it have already run.
    return newInstance(contextProvider.get(), translatorRepositoryProvider.get(), preferencesManagerProvider.get(), appDispatchersProvider.get());
  }

  /**
   * Static entry point that the wiring code uses; it does the same as calling the constructor.
   */
  public static TextAnalyzer_Factory create(Provider<Context> contextProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new TextAnalyzer_Factory(contextProvider, translatorRepositoryProvider, preferencesManagerProvider, appDispatchersProvider);
  }

  /**
   * Builds an analyzer from values that are already resolved, skipping the providers, for example
   * when a caller holds the dependencies directly.
   */
  public static TextAnalyzer newInstance(Context context,
      TranslatorRepository translatorRepository, PreferencesManager preferencesManager,
      AppDispatchers appDispatchers) {
    return new TextAnalyzer(context, translatorRepository, preferencesManager, appDispatchers);
  }
}
