/*
 * Obtains a BillingClientLifecycle by delegating to provideBillingClient on a BillingModule
 * instance, passing the application context and listeners manager taken from the stored providers.
 * The module's return value is checked for null before it is returned. Whatever the module method
 * decides, including whether it reuses an object, determines what each get() yields.
 */
package com.miterio.translatorai.billing.di;

import android.content.Context;

import com.miterio.translatorai.billing.BillingClientLifecycle;
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvideBillingClientFactory implements Factory<BillingClientLifecycle> {
  /**
   * The module object whose method is called each time. It is held by reference and never
   * replaced.
   */
  private final BillingModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider;

  public BillingModule_ProvideBillingClientFactory(BillingModule module,
      Provider<Context> applicationContextProvider,
      Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.billingUpdateListenersManagerProvider = billingUpdateListenersManagerProvider;
  }

  @Override
  public BillingClientLifecycle get() {
    // Resolves both providers on each call, then delegates to the module.
    return provideBillingClient(module, applicationContextProvider.get(), billingUpdateListenersManagerProvider.get());
  }

  public static BillingModule_ProvideBillingClientFactory create(BillingModule module,
      Provider<Context> applicationContextProvider,
      Provider<BillingUpdateListenersManager> billingUpdateListenersManagerProvider) {
    return new BillingModule_ProvideBillingClientFactory(module, applicationContextProvider, billingUpdateListenersManagerProvider);
  }

  public static BillingClientLifecycle provideBillingClient(BillingModule instance,
      Context applicationContext,
      BillingUpdateListenersManager billingUpdateListenersManager) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so a null never leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingClient(applicationContext, billingUpdateListenersManager));
  }
}
