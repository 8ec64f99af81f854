/*
 * Creates PremiumViewModel objects from five providers whose types cover billing, ads, resources
 * and preferences. The constructor and the static create only store the providers. get() resolves
 * all five and forwards them to newInstance, which calls the PremiumViewModel constructor.
 * newInstance can also be used directly when the dependencies are already at hand.
 */
package com.miterio.translatorai.premium;

import com.miterio.translatorai.admob.admob.AdmobAdManager;
import com.miterio.translatorai.billing.BillingAppManager;
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.core.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
  private final Provider<BillingAppManager> billingAppManagerProvider;

  private final Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider;

  /**
   * This field is named resourceProvider rather than resourceProviderProvider, yet it is still a
   * Provider of ResourceProvider. get() calls .get() on it like the other providers.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The field and parameter name adsManager differs from its type AdmobAdManager. The value is
   * passed as the fourth constructor argument.
   */
  private final Provider<AdmobAdManager> adsManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PremiumViewModel_Factory(Provider<BillingAppManager> billingAppManagerProvider,
      Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AdmobAdManager> adsManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.billingAppManagerProvider = billingAppManagerProvider;
    this.billingUpdateListenersManagerProvider = billingUpdateListenersManagerProvider;
    this.resourceProvider = resourceProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Builds a fresh PremiumViewModel on each call, resolving the providers in declaration order.
   * Nothing is cached here.
   */
  @Override
  public PremiumViewModel get() {
    return newInstance(billingAppManagerProvider.get(), billingUpdateListenersManagerProvider.get(), resourceProvider.get(), adsManagerProvider.get(), preferencesManagerProvider.get());
  }

  public static PremiumViewModel_Factory create(
      Provider<BillingAppManager> billingAppManagerProvider,
      Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AdmobAdManager> adsManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PremiumViewModel_Factory(billingAppManagerProvider, billingUpdateListenersManagerProvider, resourceProvider, adsManagerProvider, preferencesManagerProvider);
  }

  public static PremiumViewModel newInstance(BillingAppManager billingAppManager,
      BillingUpdateListenersManager billingUpdateListenersManager, ResourceProvider resourceProvider,
      AdmobAdManager adsManager, PreferencesManager preferencesManager) {
    return new PremiumViewModel(billingAppManager, billingUpdateListenersManager, resourceProvider, adsManager, preferencesManager);
  }
}
