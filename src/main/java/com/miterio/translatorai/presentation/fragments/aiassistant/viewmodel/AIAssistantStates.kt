/*
 * Holds the chat list in a read-only val, so a change needs a new instance, for example via copy.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel

import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel

data class AIAssistantStates(
    val chatInfo: List<ChatUIModel>
)
