/*
 * Closed set of inputs the translate view model can receive, so a `when` over it can be exhaustive
 * without an else branch. Objects carry no data, while classes carry the text, language or item
 * type to act on.
 */
package com.miterio.translatorai.presentation.fragments.translate.viewmodel

import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorItemType

sealed class TranslateEvents {
    data object InitState : TranslateEvents()
    data object GetLanguages : TranslateEvents()
    /**
     * Carries only a flag, not the text to speak.
     */
    data class TextToSpeech(val isSource: Boolean) : TranslateEvents()
    data class CopyText(val text: String) : TranslateEvents()
    data class ShareText(val text: String) : TranslateEvents()
    data object ClearText : TranslateEvents()
    data class SaveTranslatedText(val text: String) : TranslateEvents()
    data class OnItemClicked(val type: TranslatorItemType) : TranslateEvents()
    data class FullScreenMode(val text: String) : TranslateEvents()
    data class TranslateWords(val text: String) : TranslateEvents()
    data class DownloadLanguage(val language: String) : TranslateEvents()
    /**
     * Unlike DownloadLanguage, this pairs the language with an explicit downloading flag.
     */
    data class UpdateDownloadUI(val language: String, val isDownloading: Boolean) : TranslateEvents()
}
