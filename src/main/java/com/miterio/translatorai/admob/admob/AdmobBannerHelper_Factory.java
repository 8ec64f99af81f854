/*
 * Produces AdmobBannerHelper objects for Dagger from a Context and a PreferencesManager. Building
 * the factory through the constructor or create only stores the two providers. get resolves them
 * in that order and calls newInstance, which runs the helper constructor once per call.
 */
package com.miterio.translatorai.admob.admob;

import android.content.Context;

import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmobBannerHelper_Factory implements Factory<AdmobBannerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AdmobBannerHelper_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AdmobBannerHelper get() {
    return newInstance(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AdmobBannerHelper_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AdmobBannerHelper_Factory(contextProvider, preferencesManagerProvider);
  }

  /**
   * Static, so a banner helper can be built from ready values without creating the factory or its
   * providers.
   */
  public static AdmobBannerHelper newInstance(Context context,
      PreferencesManager preferencesManager) {
    return new AdmobBannerHelper(context, preferencesManager);
  }
}
