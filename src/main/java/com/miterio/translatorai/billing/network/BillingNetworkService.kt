/*
 * Retrofit contract with one suspending POST that sends a string map body and returns the full
 * Response, so callers can check the HTTP status.
 */
package com.miterio.translatorai.billing.network

import com.miterio.translatorai.billing.model.BillingServerModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BillingNetworkService {
    @POST("/api/subscriptions/android/translator-ai/verify-receipt")
    suspend fun verifyPurchaseWithServer(@Body data: Map<String, String>): Response<BillingServerModel>
}
