/*
 * One entry in an error list: message, domain and reason, each possibly null.
 */
package com.miterio.translatorai.core.network.translator

data class ErrorItem(
    val message: String?,
    val domain: String?,
    val reason: String?
)
