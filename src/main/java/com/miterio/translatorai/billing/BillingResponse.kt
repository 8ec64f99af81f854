/*
 * Wraps a Play Billing response code and sorts it into categories through boolean properties, each
 * checked against BillingClient.BillingResponseCode constants on every read. The sets do not
 * overlap, so at most one category is true, and a code outside all of them makes every property
 * false.
 */
package com.miterio.translatorai.billing

import com.android.billingclient.api.BillingClient

/**
 * As an inline value class it holds only the Int, so passing it around usually costs no extra
 * object.
 */
@JvmInline
value class BillingResponse(val code: Int) {

    val isOk: Boolean get() = code == BillingClient.BillingResponseCode.OK

    /**
     * Each read builds a new set before testing membership.
     */
    val isTerribleFailure: Boolean
        get() = code in setOf(
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            BillingClient.BillingResponseCode.USER_CANCELED,
        )

    val isRecoverableError: Boolean
        get() = code in setOf(
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        )

    val canFailGracefully: Boolean
        get() = code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED

    val isNonrecoverableError: Boolean
        get() = code in setOf(
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR
        )
}
