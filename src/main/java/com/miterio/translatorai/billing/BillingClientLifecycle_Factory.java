/*
 * Builds BillingClientLifecycle objects for Dagger from three stored providers: application
 * context, an external CoroutineScope and the billing update listeners manager. get() resolves
 * them in that order and passes them through newInstance to the constructor. A second route to
 * BillingClientLifecycle exists in BillingModule_ProvideBillingClientFactory, and the two differ
 * in that the module route passes no coroutine scope.
 */
package com.miterio.translatorai.billing;

import android.content.Context;

import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BillingClientLifecycle_Factory implements Factory<BillingClientLifecycle> {
  private final Provider<Context> applicationContextProvider;

  /**
   * Supplies the scope that is handed to the lifecycle object. Its lifetime is set by whoever
   * binds this provider, not by this factory.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider;

  public BillingClientLifecycle_Factory(Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.billingUpdateListenersManagerProvider = billingUpdateListenersManagerProvider;
  }

  @Override
  public BillingClientLifecycle get() {
    // Creates a new BillingClientLifecycle on every call, with no caching here.
    return newInstance(applicationContextProvider.get(), externalScopeProvider.get(), billingUpdateListenersManagerProvider.get());
  }

  public static BillingClientLifecycle_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider) {
    return new BillingClientLifecycle_Factory(applicationContextProvider, externalScopeProvider, billingUpdateListenersManagerProvider);
  }

  /**
   * Direct constructor call for callers that already hold all three values.
   */
  public static BillingClientLifecycle newInstance(Context applicationContext,
      CoroutineScope externalScope, BillingUpdateListenersManager billingUpdateListenersManager) {
    return new BillingClientLifecycle(applicationContext, externalScope, billingUpdateListenersManager);
  }
}
