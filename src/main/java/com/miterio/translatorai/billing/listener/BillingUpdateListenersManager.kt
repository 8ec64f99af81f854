/*
 * Keeps a singleton set of purchase-update listeners and calls each one with the same error, in
 * registration order, whenever onPurchaseUpdate runs.
 */
package com.miterio.translatorai.billing.listener

import com.miterio.translatorai.billing.BillingException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BillingUpdateListenersManager @Inject constructor() {
    /**
     * A set, so registering one listener twice still calls it only once.
     */
    private val listeners = mutableSetOf<BillingUpdateListener>()

    fun addListener(billingUpdateListener: BillingUpdateListener) {
        listeners.add(billingUpdateListener)
    }

    fun removeListener(billingUpdateListener: BillingUpdateListener) {
        listeners.remove(billingUpdateListener)
    }

    fun onPurchaseUpdate(error: BillingException?) {
        listeners.forEach { listener ->
            listener.onPurchaseUpdate(error)
        }
    }
}
