/*
 * Holds a constant endpoint string for billing server requests.
 */
package com.miterio.translatorai.billing.network

object BillingNetworkConfig {
    const val BILLING_SERVER_ENDPOINT = "https://billing-validation.example/"
}
