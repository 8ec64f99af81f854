/*
 * Holds the store product ids; only the monthly and yearly ids are subscriptions. The one-time
 * list is empty, so isOneTimeProduct returns false for every id.
 */
package com.miterio.translatorai.billing

object BillingProducts {
    const val MONTHLY_SUB = "com.translator.1month"
    const val YEARLY_SUB = "com.translator.1year"
    const val BASIC = "basic"

    val LIST_OF_SUBSCRIPTIONS = listOf(BillingProducts.MONTHLY_SUB, BillingProducts.YEARLY_SUB)

    val LIST_OF_ONE_TIME_PURCHASES = listOf<String>()

    fun isOneTimeProduct(id: String): Boolean {
        return LIST_OF_ONE_TIME_PURCHASES.contains(id)
    }
}
