/*
 * Inputs the view sends to PromptsViewmodel: load, switch topic, or start a chat.
 */
package com.lannorex.translatorai.prompts.viewmodel

sealed interface PromptsEvents {
    data object SetupState: PromptsEvents
    data class UpdateState(val type: String): PromptsEvents
    data class StartChat(val question: String): PromptsEvents
}
