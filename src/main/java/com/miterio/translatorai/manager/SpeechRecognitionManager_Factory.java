/*
 * Builds SpeechRecognitionManager objects for the dependency-injection graph from six providers
 * held in fields. The constructor only stores the providers, and nothing is resolved until get()
 * runs. get() pulls one value from each provider and hands the six values to newInstance. create
 * is a static shortcut for the constructor. newInstance lets a caller that already holds the six
 * dependencies build a manager without providers.
 */
package com.miterio.translatorai.manager;

import android.content.Context;

import com.miterio.translatorai.core.utils.AppDispatchers;
import com.miterio.translatorai.core.utils.FileManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.presentation.helper.SnackbarHelper;
import com.lannorex.translatorai.voice.managers.ConverterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeechRecognitionManager_Factory implements Factory<SpeechRecognitionManager> {
  /**
   * Each provider field is final and read only in get(). The six values are passed on in the same
   * order as the SpeechRecognitionManager constructor's parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConverterManager> converterManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SnackbarHelper> snackbarHelperProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * The providers are stored without null checks. A null provider fails only later, with a
   * NullPointerException when get() calls it.
   */
  public SpeechRecognitionManager_Factory(Provider<Context> contextProvider,
      Provider<ConverterManager> converterManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SnackbarHelper> snackbarHelperProvider, Provider<AppDispatchers> appDispatchersProvider,
      Provider<FileManager> fileManagerProvider) {
    this.contextProvider = contextProvider;
    this.converterManagerProvider = converterManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.snackbarHelperProvider = snackbarHelperProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  /**
   * Every call resolves all six providers left to right and builds a new manager with new. This
   * class keeps no cached instance, so repeated calls return distinct objects.
   */
  @Override
  public SpeechRecognitionManager get() {
    return newInstance(contextProvider.get(), converterManagerProvider.get(), preferencesManagerProvider.get(), snackbarHelperProvider.get(), appDispatchersProvider.get(), fileManagerProvider.get());
  }

  public static SpeechRecognitionManager_Factory create(Provider<Context> contextProvider,
      Provider<ConverterManager> converterManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SnackbarHelper> snackbarHelperProvider, Provider<AppDispatchers> appDispatchersProvider,
      Provider<FileManager> fileManagerProvider) {
    return new SpeechRecognitionManager_Factory(contextProvider, converterManagerProvider, preferencesManagerProvider, snackbarHelperProvider, appDispatchersProvider, fileManagerProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order and checks none of them.
   * Because the six parameter types all differ, the compiler rejects any swapped arguments.
   */
  public static SpeechRecognitionManager newInstance(Context context,
      ConverterManager converterManager, PreferencesManager preferencesManager,
      SnackbarHelper snackbarHelper, AppDispatchers appDispatchers, FileManager fileManager) {
    return new SpeechRecognitionManager(context, converterManager, preferencesManager, snackbarHelper, appDispatchers, fileManager);
  }
}
