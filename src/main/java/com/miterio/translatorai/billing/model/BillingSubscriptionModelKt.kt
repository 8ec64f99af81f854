/*
 * Converts a Play Billing Purchase into a BillingSubscriptionModel, copying its fields and reading
 * productId out of the purchase's original JSON.
 */
@file:JvmName("BillingSubscriptionModelKt")

package com.miterio.translatorai.billing.model

import com.android.billingclient.api.Purchase
import com.google.gson.Gson

fun Purchase.toSubModel(): BillingSubscriptionModel {
    // Parsed into an untyped map only to read productId; a missing key gives an empty string.
    val originalJson: Map<*, *> = Gson()
        .fromJson(this.originalJson, Map::class.java)
    val productId: String = originalJson["productId"]?.toString().orEmpty()
    return BillingSubscriptionModel(
        productId = productId,
        orderId = orderId.orEmpty(),
        packageName = packageName,
        products = products,
        purchaseTime = purchaseTime,
        purchaseToken = purchaseToken,
        purchaseState = purchaseState,
        quantity = quantity,
        isAcknowledged = isAcknowledged,
        isAutoRenewing = isAutoRenewing,
        originalJson = this.originalJson,
    )
}
