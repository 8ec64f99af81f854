/*
 * Yields AdmobBannerHelper objects from the provideAdmobBannerHelper method of an AdmobModule. The
 * factory holds the module and two providers. Each get resolves the Context and then the
 * PreferencesManager, and passes both, with the module, to the static provideAdmobBannerHelper.
 * That method checks the module's result for null before returning it.
 */
package com.miterio.translatorai.admob.module;

import android.content.Context;

import com.miterio.translatorai.admob.admob.AdmobBannerHelper;
import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdmobModule_ProvideAdmobBannerHelperFactory implements Factory<AdmobBannerHelper> {
  private final AdmobModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Nothing is resolved here. The providers are kept so their values are fetched only when get
   * runs.
   */
  public AdmobModule_ProvideAdmobBannerHelperFactory(AdmobModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AdmobBannerHelper get() {
    return provideAdmobBannerHelper(module, contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AdmobModule_ProvideAdmobBannerHelperFactory create(AdmobModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AdmobModule_ProvideAdmobBannerHelperFactory(module, contextProvider, preferencesManagerProvider);
  }

  public static AdmobBannerHelper provideAdmobBannerHelper(AdmobModule instance, Context context,
      PreferencesManager preferencesManager) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so a banner
    // helper is never returned as null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdmobBannerHelper(context, preferencesManager));
  }
}
