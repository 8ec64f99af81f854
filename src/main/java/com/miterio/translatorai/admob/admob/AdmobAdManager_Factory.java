/*
 * Builds AdmobAdManager objects for Dagger from seven dependencies: a Context, the
 * AdmobAdOpenHelper, AdmobBannerHelper, AdmobAdInterstitialHelper and AdmobAdNativeHelper, a
 * BillingUpdateListenersManager and a PreferencesManager. The constructor only stores one Provider
 * per dependency, and nothing is resolved until get is called. get then resolves every provider
 * and passes the results to newInstance, which calls the AdmobAdManager constructor. create and
 * newInstance are static, so callers can wire the factory or build a manager without an instance
 * of this class.
 */
package com.miterio.translatorai.admob.admob;

import android.content.Context;

import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager;
import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmobAdManager_Factory implements Factory<AdmobAdManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AdmobAdOpenHelper> admobAdOpenHelperProvider;

  private final Provider<AdmobBannerHelper> admobBannerHelperProvider;

  private final Provider<AdmobAdInterstitialHelper> admobAdInterstitialHelperProvider;

  private final Provider<AdmobAdNativeHelper> admobAdNativeHelperProvider;

  private final Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Each provider is only assigned here and not called, so building the factory never constructs
   * the ad helpers or the billing listener manager.
   */
  public AdmobAdManager_Factory(Provider<Context> contextProvider,
      Provider<AdmobAdOpenHelper> admobAdOpenHelperProvider,
      Provider<AdmobBannerHelper> admobBannerHelperProvider,
      Provider<AdmobAdInterstitialHelper> admobAdInterstitialHelperProvider,
      Provider<AdmobAdNativeHelper> admobAdNativeHelperProvider,
      Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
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
    // Java evaluates these arguments left to right, so the providers run in the order listed,
    // Context first and PreferencesManager last. Whether each helper is shared or new depends on
    // the provider passed in, but the manager itself is newly constructed on every call.
    return newInstance(contextProvider.get(), admobAdOpenHelperProvider.get(), admobBannerHelperProvider.get(), admobAdInterstitialHelperProvider.get(), admobAdNativeHelperProvider.get(), billingUpdateListenersManagerProvider.get(), preferencesManagerProvider.get());
  }

  public static AdmobAdManager_Factory create(Provider<Context> contextProvider,
      Provider<AdmobAdOpenHelper> admobAdOpenHelperProvider,
      Provider<AdmobBannerHelper> admobBannerHelperProvider,
      Provider<AdmobAdInterstitialHelper> admobAdInterstitialHelperProvider,
      Provider<AdmobAdNativeHelper> admobAdNativeHelperProvider,
      Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AdmobAdManager_Factory(contextProvider, admobAdOpenHelperProvider, admobBannerHelperProvider, admobAdInterstitialHelperProvider, admobAdNativeHelperProvider, billingUpdateListenersManagerProvider, preferencesManagerProvider);
  }

  /**
   * Parameter order follows the AdmobAdManager constructor. Because all seven parameter types
   * differ, a caller that mixes up the order fails to compile.
   */
  public static AdmobAdManager newInstance(Context context, AdmobAdOpenHelper admobAdOpenHelper,
      AdmobBannerHelper admobBannerHelper,
      AdmobAdInterstitialHelper admobAdInterstitialHelper,
      AdmobAdNativeHelper admobAdNativeHelper,
      BillingUpdateListenersManager billingUpdateListenersManager,
      PreferencesManager preferencesManager) {
    return new AdmobAdManager(context, admobAdOpenHelper, admobBannerHelper, admobAdInterstitialHelper, admobAdNativeHelper, billingUpdateListenersManager, preferencesManager);
  }
}
