/*
 * One-shot actions the image view model sends its view: language names with model-download flags,
 * opening language selection, or AI-check navigation.
 */
package com.miterio.translatorai.presentation.fragments.image.viewmodel

sealed interface ImageActions {
    data class GetLanguages(
        val source: String,
        val target: String,
        val isTargetDownload: Boolean,
        val isSourceDownload: Boolean
    ) : ImageActions

    object OpenSelectLanguageFromImage : ImageActions

    data object NavigateToAICheck : ImageActions
}
