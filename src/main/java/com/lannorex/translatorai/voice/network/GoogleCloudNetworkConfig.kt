/*
 * Holds the base path that the recognition client passes to backendUrl.
 */
package com.lannorex.translatorai.voice.network

object GoogleCloudNetworkConfig {
    const val BASE_SMM_URL = "https://api-proxy.example/api/proxy/translator/"
}
