/*
 * Sealed set of user actions on the language-selection screen, each carrying the flags or item it
 * needs, so an exhaustive when can match every case without an else branch.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage.models

import com.miterio.translatorai.searchbar.SearchBarState

sealed interface SelectLanguageUIEvent {
    /**
     * isFromDialogue defaults to false, so callers can leave it out.
     */
    data class LoadData(val isConverting: Boolean, val isFromDialogue: Boolean = false) : SelectLanguageUIEvent
    data class OnItemClicked(val language: String, val isConverting: Boolean, val isTranslateAudio: Boolean, val isLoaded: Boolean) : SelectLanguageUIEvent
    data class DownloadLanguage(val language: SelectLanguageItemModel) : SelectLanguageUIEvent
    /**
     * Carries the whole item model together with the loading flag to apply to it.
     */
    data class UpdateLanguageState(val language: SelectLanguageItemModel, val isLoading: Boolean) : SelectLanguageUIEvent
    data class OnSearchBarStateChanged(val state: SearchBarState) : SelectLanguageUIEvent
    data class OnSearchQueryChanged(val text: String, val isConverting: Boolean) : SelectLanguageUIEvent
    data class OnTTSButtonClick(val isTTSConvert: Boolean) : SelectLanguageUIEvent
}
