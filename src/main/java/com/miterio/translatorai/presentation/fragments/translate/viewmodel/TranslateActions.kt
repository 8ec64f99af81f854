/*
 * Defines a closed set of translate-screen actions as a sealed class, so a when over
 * TranslateActions can be exhaustive; actions without a payload are data objects, and the rest are
 * data classes carrying their values.
 */
package com.miterio.translatorai.presentation.fragments.translate.viewmodel

sealed class TranslateActions {

    data object ClearText: TranslateActions()
    data object SwapLanguages: TranslateActions()
    data object OpenFullScreenDialog: TranslateActions()

    data object ErrorDownloadLanguage: TranslateActions()

    data class NavigateToFragment(val id: Int): TranslateActions()

    /**
     * isSource tells which side the text belongs to, and language may be null.
     */
    data class LoudText(val language: String?, val isSource: Boolean): TranslateActions()
    data class SetSourceText(val text: String?): TranslateActions()
    data class LanguageSuccessDownload(val language: String): TranslateActions()
    data class StartingLanguageDownload(val language: String): TranslateActions()
    data class UpdateUILanguageDownload(val isDownloading: Boolean): TranslateActions()
    data class ShowToast(val text:Int): TranslateActions()
    /**
     * Only the two downloading flags are nullable, so null is a third state beside true and false.
     */
    data class ShowLanguages(
        val sourceLanguage: String,
        val targetLanguage: String,
        val isTargetDownload: Boolean,
        val isSourceDownload: Boolean,
        val isFirstStateLanguages: Boolean,
        val offlineSupportTarget: Boolean,
        val offlineSupportSource: Boolean,
        val isTargetDownloading: Boolean?,
        val isSourceDownloading: Boolean?
    ): TranslateActions()
}
