/*
 * Error detail with an optional numeric code, a message and a list of ErrorItem entries.
 */
package com.miterio.translatorai.core.network.translator

data class ErrorDetail(
    val code: Int?,
    val message: String?,
    val errors: List<ErrorItem>?
)
