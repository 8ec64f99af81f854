/*
 * Names the one chat-item flag that changed, carrying its new value for partial rebinding.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.adapter

sealed interface ChatChangePayload {
    data class IsGenerated(val newIsGenerated: Boolean): ChatChangePayload
    data class IsSpeaking(val newIsSpeaking: Boolean): ChatChangePayload
}
