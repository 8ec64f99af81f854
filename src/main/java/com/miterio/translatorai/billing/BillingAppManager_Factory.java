/*
 * Builds BillingAppManager objects for Dagger from three stored providers: billing client
 * lifecycle, preferences manager and billing utils. get() resolves the providers in that order and
 * passes the values through newInstance to the BillingAppManager constructor. Any sharing of one
 * manager depends on the providers' scoping, since nothing is cached here.
 */
package com.miterio.translatorai.billing;

import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingAppManager_Factory implements Factory<BillingAppManager> {
  private final Provider<BillingClientLifecycle> billingClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<BillingUtils> billingUtilsProvider;

  public BillingAppManager_Factory(Provider<BillingClientLifecycle> billingClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<BillingUtils> billingUtilsProvider) {
    this.billingClientProvider = billingClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.billingUtilsProvider = billingUtilsProvider;
  }

  @Override
  public BillingAppManager get() {
    // Each call creates a new BillingAppManager and re-queries all three providers.
    return newInstance(billingClientProvider.get(), preferencesManagerProvider.get(), billingUtilsProvider.get());
  }

  public static BillingAppManager_Factory create(
      Provider<BillingClientLifecycle> billingClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<BillingUtils> billingUtilsProvider) {
    return new BillingAppManager_Factory(billingClientProvider, preferencesManagerProvider, billingUtilsProvider);
  }

  /**
   * Builds the manager straight from resolved dependencies, without the providers.
   */
  public static BillingAppManager newInstance(BillingClientLifecycle billingClient,
      PreferencesManager preferencesManager, BillingUtils billingUtils) {
    return new BillingAppManager(billingClient, preferencesManager, billingUtils);
  }
}
