/*
 * Converts a chat entry into an API request message.
 */
@file:JvmName("ChatUIModelKt")

package com.miterio.translatorai.presentation.fragments.aiassistant.model

import com.miterio.mathai.data.api.model.request.Messages

/**
 * A BOT entry becomes role "assistant" and anything else becomes "user".
 */
fun ChatUIModel.toRequestMessages(imageBase64: String?) = Messages(
		if (type == TypeMessage.BOT) "assistant" else "user",
		message,
		imageBase64
)
