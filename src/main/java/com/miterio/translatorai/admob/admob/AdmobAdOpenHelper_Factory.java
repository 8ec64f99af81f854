/*
 * Creates AdmobAdOpenHelper objects for Dagger. The factory keeps a Context provider and a
 * PreferencesManager provider. get resolves both and passes them to newInstance, which invokes the
 * helper's constructor, so every call yields a new helper.
 */
package com.miterio.translatorai.admob.admob;

import android.content.Context;

import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmobAdOpenHelper_Factory implements Factory<AdmobAdOpenHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Storing providers instead of values delays resolving the Context and the preferences until get
   * runs.
   */
  public AdmobAdOpenHelper_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AdmobAdOpenHelper get() {
    return newInstance(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AdmobAdOpenHelper_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AdmobAdOpenHelper_Factory(contextProvider, preferencesManagerProvider);
  }

  public static AdmobAdOpenHelper newInstance(Context context,
      PreferencesManager preferencesManager) {
    return new AdmobAdOpenHelper(context, preferencesManager);
  }
}
