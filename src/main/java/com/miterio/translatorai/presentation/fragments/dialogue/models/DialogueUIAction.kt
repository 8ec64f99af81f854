/*
 * Lists the one-off UI events for the dialogue screen: navigation, errors, languages, results,
 * speech, hints and connectivity prompts. Each case carries only its own data.
 */
package com.miterio.translatorai.presentation.fragments.dialogue.models

sealed interface DialogueUIAction {
    data class NavigateToFragment(val actionId: Int) : DialogueUIAction
    data class ShowError(val message: String) : DialogueUIAction
    data class ShowLanguages(
        val sourceLanguage: String?,
        val targetLanguage: String?
    ) : DialogueUIAction

    /**
     * The text and the detected language may be null, and `type` says which side the result fills.
     */
    data class ShowTranslateResult(
        val text: String?,
        val detectedLanguage: String?,
        val type: DialogueType
    ) : DialogueUIAction

    data object GoToSettingsWiFi : DialogueUIAction
    data class SpeakText(val language: String?) : DialogueUIAction

    data class GetEditTextHints(val sourceHint: String, val targetHint: String) : DialogueUIAction
    data object InternetConnectionError : DialogueUIAction
}
