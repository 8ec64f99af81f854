/*
 * Builds ObjectDetectorProcessor objects on request. The constructor only stores four Providers.
 * Each get() call then asks every Provider for a value and hands the four results to the static
 * newInstance, which calls the processor's constructor. create is a static shortcut to the
 * constructor, and newInstance can be called on its own when the four dependencies are already
 * resolved.
 */
package com.miterio.translatorai.presentation.fragments.ar.objectdetector;

import android.content.Context;

import com.miterio.translatorai.core.utils.AppDispatchers;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectDetectorProcessor_Factory implements Factory<ObjectDetectorProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<TranslatorRepository> translatorRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public ObjectDetectorProcessor_Factory(Provider<Context> contextProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.translatorRepositoryProvider = translatorRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public ObjectDetectorProcessor get() {
    // Java evaluates the arguments left to right, so the Context is resolved first and
    // AppDispatchers last. If one Provider throws, the later Providers are not called and no
    // processor is built.
    return newInstance(contextProvider.get(), translatorRepositoryProvider.get(), preferencesManagerProvider.get(), appDispatchersProvider.get());
  }

  public static ObjectDetectorProcessor_Factory create(Provider<Context> contextProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new ObjectDetectorProcessor_Factory(contextProvider, translatorRepositoryProvider, preferencesManagerProvider, appDispatchersProvider);
  }

  /**
   * The values pass straight through with no null checks, so a null argument reaches the
   * ObjectDetectorProcessor constructor unchanged.
   */
  public static ObjectDetectorProcessor newInstance(Context context,
      TranslatorRepository translatorRepository, PreferencesManager preferencesManager,
      AppDispatchers appDispatchers) {
    return new ObjectDetectorProcessor(context, translatorRepository, preferencesManager, appDispatchers);
  }
}
