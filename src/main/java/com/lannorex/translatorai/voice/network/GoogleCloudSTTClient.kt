/*
 * Builds one Retrofit instance over a logging OkHttp client and hands out GoogleCloudSTTService
 * proxies for the recognition, synthesis and status calls. Both are built once, when the singleton
 * is constructed.
 */
package com.lannorex.translatorai.voice.network

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class GoogleCloudSTTClient @Inject constructor() {

    /**
     * BODY level logs headers as well as bodies, so the redactions below matter.
     */
    private val logger = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
        // Keep the auth token and the device id out of the logs
        redactHeader("FirebaseToken")
        redactHeader("DeviceId")
    }
    /**
     * Connect, read and write each fail after 60 seconds without progress.
     */
    private var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(logger)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    private val retrofitSmm = Retrofit.Builder()
        .baseUrl(com.miterio.translatorai.core.network.backendUrl(GoogleCloudNetworkConfig.BASE_SMM_URL))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Each call returns a new proxy, but all of them share this OkHttp client and its connection
     * pool.
     */
    fun createRecognizeService():GoogleCloudSTTService {
        return retrofitSmm.create(GoogleCloudSTTService::class.java)
    }
}
