package com.miterio.translatorai.core.network

/** Java system property naming the host that stands in for the app's own servers. */
const val BACKEND_PROPERTY = "translatorai.backend"

/**
 * The base URL to reach one of the app's servers: [givenUrl] as the code gives it, or, when the
 * system property `translatorai.backend` is set (e.g. `http://127.0.0.1:8080`, the stand-in server
 * stubs/backend/server.py), the same path on that host.
 */
fun backendUrl(givenUrl: String): String {
    val backend = System.getProperty(BACKEND_PROPERTY) ?: return givenUrl
    return backend.trimEnd('/') + "/" + givenUrl.substringAfter("://").substringAfter('/', "")
}
