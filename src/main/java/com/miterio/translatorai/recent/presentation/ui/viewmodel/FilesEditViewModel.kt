/*
 * Drives a screen where the user picks stored files to delete or share. On creation, all files are
 * loaded from the repository into the view state. Selection events replace the held list of paths.
 * Delete and share events read that list: delete removes each path through the repository and then
 * closes the screen, while share sends the paths as File objects in an action.
 */
package com.miterio.translatorai.recent.presentation.ui.viewmodel

import com.miterio.translatorai.core.extensions.forEachSynchronized
import com.miterio.translatorai.core.repository.FilesRepository
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.AppDispatchers
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.recent.presentation.ui.state.FileEditUIAction
import com.miterio.translatorai.recent.presentation.ui.state.FileEditUIEvent
import com.miterio.translatorai.recent.presentation.ui.state.FileEditUIState
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class FilesEditViewModel @Inject constructor(
    private val repository: FilesRepository,
    private val appDispatchers: AppDispatchers,
    private val preferencesManager: PreferencesManager
) : BaseSharedViewModel<FileEditUIState, FileEditUIAction, FileEditUIEvent>() {
    /**
     * Used by loadFiles: the failure is printed, then shown as a toast carrying the exception
     * message, which may be null.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        sendViewAction(FileEditUIAction.ShowToast(throwable.message))
    }

    /**
     * Paths of the current selection. Each SelectItems event replaces the list wholesale, so an
     * event with an empty list clears the selection.
     */
    private val currentSelectedItems = arrayListOf<String>()

    init {
        loadFiles()
    }

    private fun loadFiles() = viewModelScope.launch(appDispatchers.io + errorHandler) {
        repository.getAllFiles().let { data ->
            setViewState(FileEditUIState(files = data))
        }
    }

    private fun updateSelectedList(files: List<String>) = viewModelScope.launch {
        currentSelectedItems.clear()
        currentSelectedItems.addAll(files)
    }

    private fun deleteSelected() = viewModelScope.launch {
        // Each removal runs as its own job in the view model scope; the list is reloaded only once
        // all of them have finished, so it never lists (or fails on) a file being deleted.
        val removals = arrayListOf<Job>()
        currentSelectedItems.forEachSynchronized(this) {
            removals += viewModelScope.launch {
                repository.removeFileOrFolder(it)
            }
        }
        removals.joinAll()
        repository.getAllMappedFiles()
        // The screen closes only after the removals and the follow-up repository call finish; if
        // either throws, CloseScreen is never sent.
        sendViewAction(FileEditUIAction.CloseScreen)
    }


    private fun shareFiles() = viewModelScope.launch {
        // An empty selection sends an empty list.
        sendViewAction(FileEditUIAction.ShareFiles(currentSelectedItems.map { File(it) }))
    }

    override fun obtainEvent(viewEvent: FileEditUIEvent) {
        when (viewEvent) {
            is FileEditUIEvent.SelectItems -> {
                updateSelectedList(viewEvent.selectedItems)
            }

            FileEditUIEvent.DeleteSelected -> deleteSelected()
            FileEditUIEvent.ShareFilesClicked -> shareFiles()
        }
    }

}
