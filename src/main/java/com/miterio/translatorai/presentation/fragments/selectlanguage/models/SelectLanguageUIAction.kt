/*
 * Declares the closed set of events a language-selection screen reacts to: navigation, list
 * refreshes, per-language loading start and finish, snackbars, dialogs, errors and search bar
 * changes. Because the interface is sealed, a when over it can cover every case without an else
 * branch.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage.models

import com.miterio.translatorai.searchbar.SearchBarState

sealed interface SelectLanguageUIAction {
    data object NavigateBack: SelectLanguageUIAction
    /**
     * The list's element type is Any, so receivers must check or cast each entry.
     */
    data class UpdatedList(val language: List<Any>): SelectLanguageUIAction
    data class StartLoadingLanguage(val language: SelectLanguageItemModel): SelectLanguageUIAction
    /**
     * Closes a StartLoadingLanguage for an item, with isComplete giving the outcome.
     */
    data class CompleteLoadingLanguage(val language: SelectLanguageItemModel, val isComplete: Boolean): SelectLanguageUIAction
    data class ShowSnackBar(val text: String): SelectLanguageUIAction
    data object ShowProgressDialog: SelectLanguageUIAction
    data object CancelDialog: SelectLanguageUIAction
    data class OnSearchBarStateChanged(val state: SearchBarState): SelectLanguageUIAction
    data class ShowError(val message: String): SelectLanguageUIAction
    data class ShowErrorFileSize(val errorMessage: String): SelectLanguageUIAction
    data object ShowNoSupportLanguageDialog: SelectLanguageUIAction
    data object NavigateTTS: SelectLanguageUIAction
    data class NavigateToNote(val text: String): SelectLanguageUIAction
    data object UpdatedListAfterDownloadLanguage: SelectLanguageUIAction
    data object UpdateTitle: SelectLanguageUIAction
}
