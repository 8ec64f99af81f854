/*
 * Declares a closed set of actions, each either a payload-free object or a data class carrying the
 * file, text, flag, view or id it needs.
 */
package com.miterio.translatorai.recent.presentation.ui.state

import android.view.View
import com.miterio.translatorai.searchbar.SearchBarState
import java.io.File

/**
 * Being sealed, a when expression over FileUIAction can cover every case without an else branch.
 */
sealed interface FileUIAction {

    data object NavigateVoiceFragment : FileUIAction
    data object NavigateNewNote : FileUIAction
    data object NavigateToEditFragment : FileUIAction
    data object Init : FileUIAction
    data object NavigateTTS : FileUIAction
    data object ShowInterstitial : FileUIAction
    data object StartProgressBar : FileUIAction
    data object ShowPremium : FileUIAction
    data object ShowPremiumImport : FileUIAction
    /**
     * Holds a live View reference, keeping that view reachable while the action is held.
     */
    data class OpenShowCase(val view: View) : FileUIAction
    /**
     * The text is nullable, so handlers must allow a null message.
     */
    data class ShowToast(val text: String?) : FileUIAction
    data class NavigateToNote(val file: File) : FileUIAction
    data class DeleteFile(val file: File) : FileUIAction
    data class RenameFile(val file: File) : FileUIAction
    data class PrintFile(val file: File) : FileUIAction
    data class ShareFile(val file: File) : FileUIAction
    data class NavigateSelectLanguage(val isTTS: Boolean) : FileUIAction
    data class NavigateToNoteAfterConvert(val text: String) : FileUIAction
    data class NavigatePlayer(val file: File) : FileUIAction
    data class OnSearchBarStateChanged(val state: SearchBarState) : FileUIAction
    data class Navigate(val actionId: Int) : FileUIAction
    data class OnChildRVScrolled(val isUp: Boolean) : FileUIAction
    /**
     * Omitting the argument gives isImage false.
     */
    data class OpenFileImportIntent(val isImage: Boolean = false) : FileUIAction
}
