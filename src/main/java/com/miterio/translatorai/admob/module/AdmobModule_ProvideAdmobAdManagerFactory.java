/*
 * Obtains AdmobAdManager objects for Dagger from an AdmobModule's provideAdmobAdManager method.
 * The factory stores the module and one provider for each of seven dependencies: a Context, the
 * AdmobAdOpenHelper, AdmobBannerHelper, AdmobAdInterstitialHelper and AdmobAdNativeHelper, a
 * BillingUpdateListenersManager and a PreferencesManager. get resolves all the providers and
 * forwards their values, with the module, to the static provideAdmobAdManager. That method calls
 * the module and checks its result for null. The static create mirrors the constructor for wiring
 * code.
 */
package com.miterio.translatorai.admob.module;

import android.content.Context;

import com.miterio.translatorai.admob.admob.AdmobAdInterstitialHelper;
import com.miterio.translatorai.admob.admob.AdmobAdManager;
import com.miterio.translatorai.admob.admob.AdmobAdNativeHelper;
import com.miterio.translatorai.admob.admob.AdmobAdOpenHelper;
import com.miterio.translatorai.admob.admob.AdmobBannerHelper;
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager;
import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdmobModule_ProvideAdmobAdManagerFactory implements Factory<AdmobAdManager> {
  /**
   * Held for the factory's lifetime. The manager's construction logic lives in this module's
   * method, so changing what callers receive means changing the module, not this class.
   */
  private final AdmobModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AdmobAdOpenHelper> admobAdOpenHelperProvider;

  private final Provider<AdmobBannerHelper> admobBannerHelperProvider;

  private final Provider<AdmobAdInterstitialHelper> admobAdInterstitialHelperProvider;

  private final Provider<AdmobAdNativeHelper> admobAdNativeHelperProvider;

  private final Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Only assigns fields and calls no provider, so creating the factory does not build any ad
   * helper or the billing listener manager.
   */
  public AdmobModule_ProvideAdmobAdManagerFactory(AdmobModule module,
      Provider<Context> contextProvider, Provider<AdmobAdOpenHelper> admobAdOpenHelperProvider,
      Provider<AdmobBannerHelper> admobBannerHelperProvider,
      Provider<AdmobAdInterstitialHelper> admobAdInterstitialHelperProvider,
      Provider<AdmobAdNativeHelper> admobAdNativeHelperProvider,
      Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.admobAdOpenHelperProvider = admobAdOpenHelperProvider;
    this.admobBannerHelperProvider = admobBannerHelperProvider;
    this.admobAdInterstitialHelperProvider = admobAdInterstitialHelperProvider;
    this.admobAdNativeHelperProvider = admobAdNativeHelperProvider;
    this.billingUpdateListenersManagerProvider = billingUpdateListenersManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AdmobAdManager get() {
    // Providers are resolved left to right, in parameter order, on every call. Nothing is cached
    // here, so repeated calls query every provider again before reaching the module.
    return provideAdmobAdManager(module, contextProvider.get(), admobAdOpenHelperProvider.get(), admobBannerHelperProvider.get(), admobAdInterstitialHelperProvider.get(), admobAdNativeHelperProvider.get(), billingUpdateListenersManagerProvider.get(), preferencesManagerProvider.get());
  }

  public static AdmobModule_ProvideAdmobAdManagerFactory create(AdmobModule module,
      Provider<Context> contextProvider, Provider<AdmobAdOpenHelper> admobAdOpenHelperProvider,
      Provider<AdmobBannerHelper> admobBannerHelperProvider,
      Provider<AdmobAdInterstitialHelper> admobAdInterstitialHelperProvider,
      Provider<AdmobAdNativeHelper> admobAdNativeHelperProvider,
      Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AdmobModule_ProvideAdmobAdManagerFactory(module, contextProvider, admobAdOpenHelperProvider, admobBannerHelperProvider, admobAdInterstitialHelperProvider, admobAdNativeHelperProvider, billingUpdateListenersManagerProvider, preferencesManagerProvider);
  }

  /**
   * The module instance comes first, and the seven dependencies follow in the order of
   * provideAdmobAdManager's parameters in AdmobModule.
   */
  public static AdmobAdManager provideAdmobAdManager(AdmobModule instance, Context context,
      AdmobAdOpenHelper admobAdOpenHelper, AdmobBannerHelper admobBannerHelper,
      AdmobAdInterstitialHelper admobAdInterstitialHelper,
      AdmobAdNativeHelper admobAdNativeHelper,
      BillingUpdateListenersManager billingUpdateListenersManager,
      PreferencesManager preferencesManager) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of letting null reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAdmobAdManager(context, admobAdOpenHelper, admobBannerHelper, admobAdInterstitialHelper, admobAdNativeHelper, billingUpdateListenersManager, preferencesManager));
  }
}
