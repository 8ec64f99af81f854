/*
 * Plain snapshot of a Play Billing purchase, filled by toSubModel, with productId read from the
 * purchase's raw JSON.
 */
package com.miterio.translatorai.billing.model

data class BillingSubscriptionModel(
    val productId: String,
    val orderId: String,
    val packageName: String,
    val products: List<String>,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val isAutoRenewing: Boolean,
    val isAcknowledged: Boolean,
    val originalJson: String,
)
