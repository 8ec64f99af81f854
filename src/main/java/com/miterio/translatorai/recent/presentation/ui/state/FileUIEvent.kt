/*
 * Lists every action the recent-files screen can send as one sealed interface, so a when over it
 * can cover every case; each case carries only the data its action needs, such as a File, a Uri or
 * a query.
 */
package com.miterio.translatorai.recent.presentation.ui.state

import android.net.Uri
import android.view.View
import com.miterio.translatorai.core.helpers.fab.model.FabType
import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.searchbar.SearchBarState
import java.io.File

sealed interface FileUIEvent {
    data object UpdateFilesList : FileUIEvent
    data object Init : FileUIEvent
    /** A long press on a row: the user wants to select files (the edit screen). */
    data object EditFiles : FileUIEvent
    data class OpenFile(val file: File) : FileUIEvent
    data class ShowCase(val targetView: View) : FileUIEvent
    data class RemoveFile(val file: File) : FileUIEvent
    data class DeleteItemClick(val file: File) : FileUIEvent
    /**
     * The Uri may be null, so a handler must cope with an import that has no chosen document.
     */
    data class ImportFile(val uri: Uri?) : FileUIEvent
    data object ImportFileAfterInterstitial : FileUIEvent
    data class OnSearchBarStateChanged(val state: SearchBarState) : FileUIEvent
    data class OnSearchQueryChanged(val text: String) : FileUIEvent
    /**
     * isUp holds the scroll direction of a child list.
     */
    data class OnChildRVScrolled(val isUp: Boolean) : FileUIEvent
    data class ActionItemClick(val item: FileItemModel) : FileUIEvent
    data class FabButtonClicked(val fabType: FabType) : FileUIEvent
    data class OnRenameFile(val file: File, val newName: String, val previewPath: String) : FileUIEvent
}
