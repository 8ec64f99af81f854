/*
 * Retrofit API for listing languages and translating text; each call sends token and device id
 * headers.
 */
package com.miterio.translatorai.core.network.translator

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface TranslationService {
    /**
     * Suspend call; non-2xx replies throw instead of returning.
     */
    @GET("online-languages")
    suspend fun getSupportedLanguages(
        @Header("FirebaseToken") token: String,
        @Header("DeviceId") deviceId: String
    ): LanguagesResponse

    /**
     * Returns a Call that the caller must execute or enqueue.
     */
    @POST("translate")
    fun translateText(
        @Header("FirebaseToken") token: String,
        @Header("DeviceId") deviceId: String,
        @Body body: TranslateBody
    ): Call<TranslationResponse>
}
