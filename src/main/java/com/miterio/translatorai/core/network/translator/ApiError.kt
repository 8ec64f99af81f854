/*
 * Error payload shape: a nested ErrorDetail or a plain errors string, both optional.
 */
package com.miterio.translatorai.core.network.translator

data class ApiError(
    val error: ErrorDetail? = null,
    val errors: String? = null
)
