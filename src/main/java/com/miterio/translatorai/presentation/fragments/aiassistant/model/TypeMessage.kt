/*
 * Marks who sent a chat message, the bot or the user.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.model

enum class TypeMessage {
	BOT, USER
}
