/*
 * Supplies BillingUpdateListenersManager through Dagger's Factory interface; create hands back one
 * shared factory, but get builds a new manager on each call.
 */
package com.miterio.translatorai.billing.listener;

import dagger.internal.Factory;

public final class BillingUpdateListenersManager_Factory implements Factory<BillingUpdateListenersManager> {
  @Override
  public BillingUpdateListenersManager get() {
    return newInstance();
  }

  public static BillingUpdateListenersManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingUpdateListenersManager newInstance() {
    return new BillingUpdateListenersManager();
  }

  /**
   * Class initialization creates the shared factory once, when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final BillingUpdateListenersManager_Factory INSTANCE = new BillingUpdateListenersManager_Factory();
  }
}
