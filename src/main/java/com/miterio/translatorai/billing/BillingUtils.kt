/*
 * Turns Play Billing ProductDetails into PremiumItem display models using localized strings from
 * resourceProvider. A fixed pair of product IDs decides the path: subscriptions read pricing
 * phases from their first offer, and every other product reads only its one-time price. A
 * zero-priced phase becomes the free-trial label. A paid phase supplies the price and period, plus
 * a fakePrice showing twice the amount in the same currency format.
 */
package com.miterio.translatorai.billing

import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.miterio.translatorai.billing.model.PremiumItem
import com.miterio.translatorai.core.extensions.toTwoDigitsAfterComma
import com.miterio.translatorai.core.utils.ObjectToStringConverter
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.features.billing.R
import javax.inject.Inject

class BillingUtils @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val objectToStringConverter: ObjectToStringConverter
) {

    companion object {
        /**
         * Play Billing prices are in micros, so 4990000 divided by this is 4.99.
         */
        private const val CURRENCY_MICRO_UNIT = 1000000
    }

    fun isOneTimePurchase(product: ProductDetails): Boolean = false

    fun parseProduct(product: ProductDetails?): PremiumItem? {
        if (product == null) return null
        // Logs the full product at debug level on every call.
        Log.d("ProductDetails", objectToStringConverter.toString(product))
        return if (isSubscription(product)) {
            val pricingPhases =
                product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
            var freeTrial: String? = null
            var description: String? = null
            var duration: String? = null
            var trialFormattedPrice: String? = null

            // If several paid phases exist, each overwrites the last, so the final one wins.
            pricingPhases?.forEach { pricingPhase ->
                if (pricingPhase.priceAmountMicros == 0L) {
                    // A null period yields an empty label, and an unknown code passes through as
                    // raw text.
                    freeTrial = parsePeriod(pricingPhase.billingPeriod) ?: ""
                } else {
                    duration = parsePeriod(pricingPhase.billingPeriod) ?: ""
                    description = pricingPhase.formattedPrice
                    // Doubled price, put in place of the digits of the formatted price
                    val doubledPrice =
                        ((pricingPhase.priceAmountMicros / CURRENCY_MICRO_UNIT.toDouble()) * 2).toTwoDigitsAfterComma()
                    // Every run of digits, '|', '.' or ',' is replaced separately, so "1 234,56 ₽"
                    // becomes "D D ₽", where D is the doubled text.
                    trialFormattedPrice = pricingPhase.formattedPrice.replace(
                        Regex("[\\d|.,]+"),
                        doubledPrice
                    )
                    // An unchanged string means no digits were found, so no fake price is shown.
                    trialFormattedPrice = if (pricingPhase.formattedPrice == trialFormattedPrice) {
                        null
                    } else if (trialFormattedPrice!!.contains(Regex("\\s"))
                        && trialFormattedPrice!!.length > doubledPrice.length * 2
                    ) {
                        // Removes the first D and the space after it, turning "D D ₽" into "D ₽".
                        trialFormattedPrice!!.removeRange(0, doubledPrice.length + 1)
                    } else {
                        trialFormattedPrice
                    }
                }
            }

            // The free period reads "<period> <subscription_free text>", and the billing period
            // reads "<price> / <period>".
            PremiumItem(
                name = product.name,
                freePeriod = freeTrial?.let {
                    "$it ${resourceProvider.getString(R.string.subscription_free)}".format()
                },
                billingPeriod = duration?.let { "$description / $duration" },
                formattedPrice = description,
                isSelected = false,
                fakePrice = trialFormattedPrice
            )
        } else {
            // This is null when the product has no one-time offer.
            val oneTimePurchase = product.oneTimePurchaseOfferDetails?.formattedPrice
            PremiumItem(
                name = product.name,
                billingPeriod = null,
                formattedPrice = oneTimePurchase,
                freePeriod = null,
                isSelected = false,
            )
        }
    }

    /**
     * Maps ISO 8601 period codes to localized labels, for example "P1M" to the month string.
     */
    private fun parsePeriod(billingPeriod: String?): String? =
        when (billingPeriod) {
            "P1Y" -> resourceProvider.getString(R.string.billing_period_year)
            "P1M" -> resourceProvider.getString(R.string.billing_period_month)
            "P3D" -> resourceProvider.getString(R.string.billing_period_3_days)
            else -> billingPeriod
        }

    /**
     * Exact productId matches; any other ID is treated as a one-time purchase.
     */
    private fun isSubscription(product: ProductDetails): Boolean =
        product.productId == "com.translator.1month"
                || product.productId == "com.translator.1year"
}
