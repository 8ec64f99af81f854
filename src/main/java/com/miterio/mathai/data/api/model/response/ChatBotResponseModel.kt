package com.miterio.mathai.data.api.model.response

/**
 * Reply of the chat server, read as data.choices[0].message.content.
 */
data class ChatBotResponseModel(
    val data: Data?
)
