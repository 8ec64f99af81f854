/*
 * Obtains a BillingUpdateListenersManager by calling the module's no-argument method each time
 * get() runs. A null result is rejected before it is returned.
 */
package com.miterio.translatorai.billing.di;

import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingModule_ProvideBillingUpdateListenersManagerFactory implements Factory<BillingUpdateListenersManager> {
  private final BillingModule module;

  public BillingModule_ProvideBillingUpdateListenersManagerFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public BillingUpdateListenersManager get() {
    return provideBillingUpdateListenersManager(module);
  }

  public static BillingModule_ProvideBillingUpdateListenersManagerFactory create(
      BillingModule module) {
    return new BillingModule_ProvideBillingUpdateListenersManagerFactory(module);
  }

  public static BillingUpdateListenersManager provideBillingUpdateListenersManager(
      BillingModule instance) {
    // Throws a NullPointerException when the module returns null. Otherwise the module's object is
    // passed through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingUpdateListenersManager());
  }
}
