/*
 * These are the states of a product-details query: idle, loading, succeeded, or failed with a code
 * and message.
 */
package com.miterio.translatorai.billing

sealed class QueryProductDetailsState {
    object Success : QueryProductDetailsState()

    class Failed(val code: Int, val message: String) : QueryProductDetailsState()

    object InitState : QueryProductDetailsState()

    object Loading : QueryProductDetailsState()
}
