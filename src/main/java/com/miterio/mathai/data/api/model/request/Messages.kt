package com.miterio.mathai.data.api.model.request

/**
 * One turn of the conversation: role "user" or "assistant", its text and, if any, its picture as
 * a PNG data URI; Gson leaves a null image out.
 */
data class Messages(
    val role: String,
    val content: String,
    val image: String?
)
