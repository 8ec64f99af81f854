package com.miterio.mathai.data.api.model.response

/**
 * The answer's text with the role that wrote it ("assistant").
 */
data class Message(
    val role: String?,
    val content: String?
)
