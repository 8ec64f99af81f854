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
     * BODY level logs headers and full request and response bodies of every call through this
     * client.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .build()

    private val retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(com.miterio.translatorai.core.network.backendUrl("https://api.example/api/proxy/translator/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun createService(): TranslationService = retrofit.create(TranslationService::class.java)
}
