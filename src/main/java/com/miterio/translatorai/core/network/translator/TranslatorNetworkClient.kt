/*
 * Builds one Retrofit instance per injected singleton and hands out TranslationService
 * implementations from it. The OkHttp client with its silent logging interceptor is built first,
 * then given to Retrofit along with the base URL and a Gson converter.
 */
package com.miterio.translatorai.core.network.translator

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class TranslatorNetworkClient @Inject constructor() {
    /**
     * NONE level keeps headers and request and response bodies of calls through this client out
     * of the log.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .build()

    private val retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(com.miterio.translatorai.core.network.backendUrl("https://api.example/api/proxy/translator/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Each call returns a new proxy, but every proxy shares this Retrofit instance, its OkHttp
     * client and its JSON mapping.
     */
    fun createService(): TranslationService = retrofit.create(TranslationService::class.java)
}
