/*
 * Gson target for a subscription record from the server, wrapped by BillingServerModel. Times and
 * price micros arrive as strings for callers to parse, and the JSON key autoRenewing maps to
 * isAutoRenewing.
 */
package com.miterio.translatorai.billing.model

import com.google.gson.annotations.SerializedName

data class BillingServerData (
    @SerializedName("startTimeMillis") val startTimeMillis: String?,
    @SerializedName("expiryTimeMillis") val expiryTimeMillis: String?,
    @SerializedName("autoRenewing") val isAutoRenewing: Boolean?,
    @SerializedName("priceCurrencyCode") val priceCurrencyCode: String?,
    @SerializedName("priceAmountMicros") val priceAmountMicros: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("developerPayload") val developerPayload: String,
    @SerializedName("cancelReason") val cancelReason: Int?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("purchaseType") val purchaseType: Int?,
    @SerializedName("acknowledgementState") val acknowledgementState: Int?,
    @SerializedName("kind") val kind: String?
)
