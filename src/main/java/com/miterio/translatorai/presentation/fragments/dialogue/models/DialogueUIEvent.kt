/*
 * Defines every user action the dialogue screen can send to its view model as one sealed type, so
 * handlers can switch over a closed set.
 */
package com.miterio.translatorai.presentation.fragments.dialogue.models

sealed interface DialogueUIEvent {
    data class OnItemClicked(val type: DialogueType) : DialogueUIEvent
    data class GetTranslate(val text: String, val isTarget: Boolean, val type: DialogueType) : DialogueUIEvent
    data object GetLanguages : DialogueUIEvent
    data class GetLanguageForSpeak(val isSource: Boolean) : DialogueUIEvent
    data object OpenSettingsForWiFi : DialogueUIEvent
    data object GetHints : DialogueUIEvent
}
