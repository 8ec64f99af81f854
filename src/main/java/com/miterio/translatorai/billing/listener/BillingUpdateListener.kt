/*
 * Callback for purchase updates, receiving a BillingException or null.
 */
package com.miterio.translatorai.billing.listener

import com.miterio.translatorai.billing.BillingException

interface BillingUpdateListener {

    fun onPurchaseUpdate(error: BillingException?)

}
