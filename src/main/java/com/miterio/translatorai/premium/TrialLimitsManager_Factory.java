/*
 * Produces TrialLimitsManager objects from a Context, a PreferencesManager and an AdmobAdManager,
 * each obtained from a provider. get() resolves the three providers and calls newInstance, which
 * invokes the constructor with the arguments in that order. create simply wraps the constructor.
 */
package com.miterio.translatorai.premium;

import android.content.Context;

import com.miterio.translatorai.admob.admob.AdmobAdManager;
import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrialLimitsManager_Factory implements Factory<TrialLimitsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AdmobAdManager> admobAdManagerProvider;

  public TrialLimitsManager_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AdmobAdManager> admobAdManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.admobAdManagerProvider = admobAdManagerProvider;
  }

  /**
   * Returns a new TrialLimitsManager on every call, since no instance is kept. The providers are
   * read Context first, then preferences, then ads.
   */
  @Override
  public TrialLimitsManager get() {
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), admobAdManagerProvider.get());
  }

  public static TrialLimitsManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AdmobAdManager> admobAdManagerProvider) {
    return new TrialLimitsManager_Factory(contextProvider, preferencesManagerProvider, admobAdManagerProvider);
  }

  /**
   * Can be used without providers when the three objects already exist.
   */
  public static TrialLimitsManager newInstance(Context context,
      PreferencesManager preferencesManager, AdmobAdManager admobAdManager) {
    return new TrialLimitsManager(context, preferencesManager, admobAdManager);
  }
}
