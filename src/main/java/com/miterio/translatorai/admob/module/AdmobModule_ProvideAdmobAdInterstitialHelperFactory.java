/*
 * Supplies AdmobAdInterstitialHelper objects through the provideAdmobAdInterstitialHelper method
 * of an AdmobModule instance instead of the helper's constructor. The factory holds the module
 * plus Context and PreferencesManager providers. get resolves the providers and passes everything
 * to the static provideAdmobAdInterstitialHelper, which calls the module method and rejects a null
 * result.
 */
package com.miterio.translatorai.admob.module;

import android.content.Context;

import com.miterio.translatorai.admob.admob.AdmobAdInterstitialHelper;
import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdmobModule_ProvideAdmobAdInterstitialHelperFactory implements Factory<AdmobAdInterstitialHelper> {
  /**
   * The module whose method decides how the helper is built. It is held for the factory's lifetime
   * and called on every get.
   */
  private final AdmobModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AdmobModule_ProvideAdmobAdInterstitialHelperFactory(AdmobModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AdmobAdInterstitialHelper get() {
    return provideAdmobAdInterstitialHelper(module, contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AdmobModule_ProvideAdmobAdInterstitialHelperFactory create(AdmobModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AdmobModule_ProvideAdmobAdInterstitialHelperFactory(module, contextProvider, preferencesManagerProvider);
  }

  public static AdmobAdInterstitialHelper provideAdmobAdInterstitialHelper(
      AdmobModule instance, Context context, PreferencesManager preferencesManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdmobAdInterstitialHelper(context, preferencesManager));
  }
}
