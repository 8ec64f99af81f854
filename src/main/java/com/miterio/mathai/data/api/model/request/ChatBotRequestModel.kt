package com.miterio.mathai.data.api.model.request

/**
 * Body of a chat question: the whole conversation, oldest message first, as Gson writes it.
 */
data class ChatBotRequestModel(
    val messages: List<Messages>
)
