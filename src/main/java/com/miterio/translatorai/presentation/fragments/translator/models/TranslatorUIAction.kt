/*
 * A closed set of one-shot commands for the translator screen, each carrying just the data the
 * receiver needs. Because the interface is sealed, a when over it can be exhaustive, so adding a
 * subtype forces every such when to handle it.
 */
package com.miterio.translatorai.presentation.fragments.translator.models

sealed interface TranslatorUIAction {
    data class GetEditTextHint(val sourceHint: String) : TranslatorUIAction
    data class ShowError(val message: String) : TranslatorUIAction
    /**
     * The language is nullable, so a receiver must handle a missing language.
     */
    data class SpeakText(val language: String?) : TranslatorUIAction
    data class LoudText(val language: String?, val isSource: Boolean, val voiceSpeed: Float) : TranslatorUIAction
    data class ShowTranslateHistory(
        val sourceText: String,
        val targetText: String,
        val sourceLanguage: String,
        val targetLanguage: String
    ) : TranslatorUIAction

    /**
     * The result text is nullable, so receivers must handle a null result as well as an empty one.
     */
    data class ShowTranslateResult(
        val text: String?
    ) : TranslatorUIAction

    data class NavigateToFragment(val actionId: Int) : TranslatorUIAction
    /**
     * Plain objects and data objects are both singletons; data object only adds a toString that
     * prints the type name.
     */
    object OpenFullScreenDialog : TranslatorUIAction
    data object GoToSettingsMicro : TranslatorUIAction
    data object GoToSettingsWiFi : TranslatorUIAction
    object CancelDialog : TranslatorUIAction
    object ShowDialog : TranslatorUIAction

    object ErrorDownloadLanguage : TranslatorUIAction
    data class StartingLanguageDownload(val language: String) : TranslatorUIAction
    data class LanguageSuccessDownload(val language: String) : TranslatorUIAction
    object ShowAppRating : TranslatorUIAction
    object NavigateToCameraActivity : TranslatorUIAction

    data object SwapLanguages : TranslatorUIAction
    data class UpdateUILanguageDownload(val isDownloading: Boolean) : TranslatorUIAction
    /**
     * The downloading flags are nullable Booleans, so null is a third state distinct from true and
     * false.
     */
    data class ShowLanguages(
        val sourceLanguage: String,
        val targetLanguage: String,
        val isTargetDownload: Boolean,
        val isSourceDownload: Boolean,
        val offlineSupportTarget: Boolean,
        val offlineSupportSource: Boolean,
        val isTargetDownloading: Boolean?,
        val isSourceDownloading: Boolean?
    ) : TranslatorUIAction
}
