/*
 * Base URL constant; it ends with a slash, so relative paths append after it.
 */
package com.miterio.translatorai.core.network.translator

object TranslateNetworkConfig {
    const val BASE_SMM_URL = "https://proxy-host.example/api/proxy/translator/"
}
