/*
 * Wraps a billing call outcome: Success carries data, while Error carries a message, an optional
 * exception and null data.
 */
package com.miterio.translatorai.billing.network

sealed class BillingNetworkResources<T>(val data: T? = null, val message: String? = null, val exception: Throwable? = null) {
    class Success<T>(data: T) : BillingNetworkResources<T>(data)
    class Error<T>(message: String, exception: Throwable? = null) : BillingNetworkResources<T>(null, message, exception)
}
