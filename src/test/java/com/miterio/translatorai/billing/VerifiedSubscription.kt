package com.miterio.translatorai.billing

import com.miterio.translatorai.billing.model.BillingServerData
import com.miterio.translatorai.billing.model.BillingServerModel

/** What the billing server answers for a subscription that runs from start to expiry. */
internal fun verified(start: Long, expiry: Long) = BillingServerModel(
    BillingServerData(
        startTimeMillis = start.toString(),
        expiryTimeMillis = expiry.toString(),
        isAutoRenewing = true,
        priceCurrencyCode = "EUR",
        priceAmountMicros = "4990000",
        countryCode = "DE",
        developerPayload = "",
        cancelReason = null,
        orderId = "GPA.0000-0000-0000-00000",
        purchaseType = null,
        acknowledgementState = 1,
        kind = "androidpublisher#subscriptionPurchase"
    )
)
