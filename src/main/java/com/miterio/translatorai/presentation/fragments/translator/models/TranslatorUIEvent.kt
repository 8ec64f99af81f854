/*
 * Defines the closed set of actions the translator screen can raise: data classes carry the values
 * an action needs, data objects are argument-free signals, and since the interface is sealed a
 * when over it can cover every case without an else branch.
 */
package com.miterio.translatorai.presentation.fragments.translator.models

sealed interface TranslatorUIEvent {

    //region general actions
    data class OnItemClicked(val type: TranslatorItemType) : TranslatorUIEvent
    data class OnHistoryItemClicked(val id: Long) : TranslatorUIEvent

    data object OpenSettingsForMicro : TranslatorUIEvent
    data object GetData : TranslatorUIEvent
    //endregion

    //region android intents
    data object OpenSettingsWiFi : TranslatorUIEvent
    //endregion

    //region translator
    data class TranslateWords(val text: String?) : TranslatorUIEvent
    /**
     * Carries both texts and both languages as plain strings, compared field by field by data
     * class equality.
     */
    data class SaveTranslateHistory(
        val sourceText: String,
        val targetText: String,
        val sourceLanguage: String,
        val targetLanguage: String
    ) : TranslatorUIEvent
    //endregion

    //region speech to text
    data object SpeechToText : TranslatorUIEvent

    object GetHint : TranslatorUIEvent
    //endregion

    //region text to speech
    data class OpenFullScreenMode(val text: String) : TranslatorUIEvent
    data class ConvertTextToSpeech(val text: String) : TranslatorUIEvent
    data class TextToSpeech(val isSource: Boolean) : TranslatorUIEvent
    //endregion

    //region download language
    data class DownloadLanguage(val language: String) : TranslatorUIEvent

    /**
     * Carries the language string together with its current downloading flag.
     */
    data class UpdateDownloadUI(val language: String, val isDownloading: Boolean): TranslatorUIEvent

    data object GetLanguages : TranslatorUIEvent
    //endregion
}
