/*
 * Supplies AdmobAdInterstitialHelper objects to Dagger's object graph by calling the helper's
 * constructor directly. get pulls a Context and a PreferencesManager from the stored providers and
 * hands them to newInstance, which builds a new helper on each call. create wraps the two
 * providers exactly as the constructor does.
 */
package com.miterio.translatorai.admob.admob;

import android.content.Context;

import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmobAdInterstitialHelper_Factory implements Factory<AdmobAdInterstitialHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AdmobAdInterstitialHelper_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AdmobAdInterstitialHelper get() {
    // Both providers are queried on every call, Context first, so this class never reuses a helper
    // instance.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AdmobAdInterstitialHelper_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AdmobAdInterstitialHelper_Factory(contextProvider, preferencesManagerProvider);
  }

  public static AdmobAdInterstitialHelper newInstance(Context context,
      PreferencesManager preferencesManager) {
    return new AdmobAdInterstitialHelper(context, preferencesManager);
  }
}
