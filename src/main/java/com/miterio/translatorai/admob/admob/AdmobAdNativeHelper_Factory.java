/*
 * Hands Dagger new AdmobAdNativeHelper objects built from a Context and a PreferencesManager. The
 * two providers stored at construction are resolved only inside get, which forwards their values
 * to newInstance and its direct constructor call.
 */
package com.miterio.translatorai.admob.admob;

import android.content.Context;

import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmobAdNativeHelper_Factory implements Factory<AdmobAdNativeHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AdmobAdNativeHelper_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AdmobAdNativeHelper get() {
    // Each call resolves both providers again, Context before PreferencesManager, and returns a
    // separate helper object.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AdmobAdNativeHelper_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AdmobAdNativeHelper_Factory(contextProvider, preferencesManagerProvider);
  }

  /**
   * Usable without providers, for example from code that already holds a Context and a
   * PreferencesManager.
   */
  public static AdmobAdNativeHelper newInstance(Context context,
      PreferencesManager preferencesManager) {
    return new AdmobAdNativeHelper(context, preferencesManager);
  }
}
