/*
 * Drives the recent-files screen. UI events arrive through obtainEvent, which passes them to
 * private handlers. Those handlers call the files, text-to-speech and player repositories and
 * answer the view by sending FileUIAction values. The handlers do not set view state directly.
 * Instead, each handler that changes data or filters calls loadAllFiles, and the collector started
 * in init turns every emission of repository.mappedFiles into a new FileUIState. Because
 * searchQuery, isLayoutJustChanged and searchBarState are shared with that collector, they must be
 * updated before loadAllFiles is called so the next emission carries them.
 */
package com.miterio.translatorai.recent.presentation.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.miterio.translatorai.core.helpers.fab.model.FabType
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.repository.FilesRepository
import com.miterio.translatorai.core.repository.TextToSpeechRepository
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.recent.presentation.ui.state.FileUIAction
import com.miterio.translatorai.recent.presentation.ui.state.FileUIEvent
import com.miterio.translatorai.recent.presentation.ui.state.FileUIState
import com.miterio.translatorai.searchbar.SearchBarState
import com.lannorex.translatorai.voice.models.PlayerRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FilesViewModel @Inject constructor(
    private val repository: FilesRepository,
    private val textToSpeechRepository: TextToSpeechRepository,
    private val preferencesManager: PreferencesManager,
    val playerRepository: PlayerRepository,
    private val permissionsManager: PermissionsManager
) : BaseSharedViewModel<FileUIState, FileUIAction, FileUIEvent>(FileUIState()) {

    private var searchQuery: String? = null
    var isLayoutJustChanged = false
    var searchBarState: SearchBarState = SearchBarState.COLLAPSED

    init {
        // Every emission of mapped folders/files becomes the new view state
        viewModelScope.launch {
            // Each emission is destructured into folders and files. isLayoutJustChanged is copied
            // into the state and then reset, so only the first emission after switchLayout reports
            // the layout change.
            repository.mappedFiles.collect { (folders, files) ->
                setViewState(FileUIState(folders, files, isLayoutJustChanged = isLayoutJustChanged, searchBarState = searchBarState))
                isLayoutJustChanged = false
            }
        }
        // Requests the first listing. The result reaches the screen through the collector above,
        // not as a return value.
        loadAllFiles()
    }

    private fun handleButtonClick(type: FabType) {
        when (type) {
            FabType.IMPORT -> sendViewAction(FileUIAction.OpenFileImportIntent())
            FabType.VOICE_NOTE -> sendViewAction(FileUIAction.NavigateVoiceFragment)
            FabType.TEXT_NOTE -> sendViewAction(FileUIAction.NavigateNewNote)
        }
    }

    private fun openFileImportIntent() {
        sendViewAction(FileUIAction.OpenFileImportIntent())
    }

    /**
     * Runs on the IO dispatcher and routes by extension only. Audio and video extensions open the
     * player, "txt" opens the note screen, and any other extension does nothing.
     */
    private fun openFile(file: File, isImport: Boolean = false) = viewModelScope.launch(Dispatchers.IO) {
        when (file.extension) {
            "mp3", "mp4", "wav", "mkv", "m4a" -> {
                // The player repository receives the file before navigation, so the player screen
                // finds it already set.
                playerRepository.setAudio(file)
                sendViewAction(FileUIAction.NavigatePlayer(file))
            }

            "txt" -> {
                sendViewAction(FileUIAction.NavigateToNote(file))
            }
        }
    }

    private fun importFile(uri: Uri) = viewModelScope.launch(Dispatchers.IO) {
        // When createFile returns null, nothing further happens. loadAllFiles and openFile each
        // launch their own coroutine and are not awaited, so the reload and the navigation run
        // independently.
        repository.createFile(uri)?.let {
            loadAllFiles()
            openFile(it, true)
        }
    }

    private fun loadAllFiles() = viewModelScope.launch {
        repository.getAllMappedFiles(searchQuery = searchQuery)
    }

    private fun renameFile(path: String, newName: String, previewPath: String) =
        viewModelScope.launch {
            val result = repository.renameFile(path, newName, previewPath)
            // The Result's success value is cast to String. A failure, or a value that is not a
            // String, gives a null message to the toast.
            val msg = result.getOrNull() as? String
            sendViewAction(FileUIAction.ShowToast(msg))
            loadAllFiles()
        }

    private fun clearRecent() = viewModelScope.launch {
        val result = repository.removeFile()
        val msg = result.getOrNull() as? String
        sendViewAction(FileUIAction.ShowToast(msg))
        loadAllFiles()
    }

    private fun switchLayout() {
        // The flag is set before reloading so that the next collected state carries it, after
        // which the collector clears it.
        isLayoutJustChanged = true
        loadAllFiles()
    }

    private fun switchPreview() {
        loadAllFiles()
    }

    private fun removeFileOrFolder(path: String) = viewModelScope.launch {
        val result = repository.removeFileOrFolder(path)
        val msg = result.getOrNull() as? String
        sendViewAction(FileUIAction.ShowToast(msg))
        loadAllFiles()
    }

    private fun openEditFragment() = viewModelScope.launch {
        sendViewAction(FileUIAction.NavigateToEditFragment)
    }

    private fun showInterstitial() {
        // The interstitial is requested only when the repository reports no premium access.
        if (!repository.checkPremium()) {
            sendViewAction(FileUIAction.ShowInterstitial)
        }
    }

    private fun onSearchBarStateChanged(state: SearchBarState) {
        sendViewAction(FileUIAction.OnSearchBarStateChanged(state))
        // The action goes to the view first. The field is then stored before reloading so the
        // rebuilt state includes the new bar state.
        searchBarState = state
        loadAllFiles()
    }

    override fun obtainEvent(viewEvent: FileUIEvent) {
        when (viewEvent) {

            is FileUIEvent.OpenFile -> openFile(viewEvent.file)
            is FileUIEvent.FabButtonClicked -> handleButtonClick(viewEvent.fabType)
            is FileUIEvent.OnChildRVScrolled -> sendViewAction(
                FileUIAction.OnChildRVScrolled(
                    viewEvent.isUp
                )
            )
            is FileUIEvent.RemoveFile -> removeFileOrFolder(viewEvent.file.path)
            is FileUIEvent.Init -> sendViewAction(FileUIAction.Init)
            is FileUIEvent.OnRenameFile -> renameFile(
                viewEvent.file.path,
                viewEvent.newName,
                viewEvent.previewPath
            )
            is FileUIEvent.ImportFile -> {
                viewEvent.uri?.let { importFile(it) }
            }
            is FileUIEvent.UpdateFilesList -> loadAllFiles()
            is FileUIEvent.OnSearchBarStateChanged -> onSearchBarStateChanged(viewEvent.state)
            is FileUIEvent.OnSearchQueryChanged -> {
                // The stored query is reused by every later loadAllFiles, so the filter stays in
                // place across renames, deletions and layout switches.
                searchQuery = viewEvent.text
                loadAllFiles()
            }
            is FileUIEvent.EditFiles -> openEditFragment()
            is FileUIEvent.ImportFileAfterInterstitial -> {
                openFileImportIntent()
            }
            is FileUIEvent.ShowCase -> {
                // The showcase opens only while the showcaseForNewUser preference is false.
                if (!preferencesManager.showcaseForNewUser) {
                    sendViewAction(FileUIAction.OpenShowCase(viewEvent.targetView))
                }
            }
            is FileUIEvent.DeleteItemClick -> {
                sendViewAction(FileUIAction.DeleteFile(viewEvent.file))
            }
            is FileUIEvent.ActionItemClick -> {
                // The block runs under the permissions manager's internet-connection handling.
                // Voice items hand their audio file to the player, while other items load the
                // file's full text into the text-to-speech repository. The boolean passed to
                // NavigateSelectLanguage tells the next screen which of the two paths was taken.
                permissionsManager.handleInternetConnection {
                    if (viewEvent.item.isVoice) {
                        playerRepository.setAudio(viewEvent.item.file)
                        sendViewAction(FileUIAction.NavigateSelectLanguage(false))
                    } else {
                        textToSpeechRepository.setText(viewEvent.item.file.readText())
                        sendViewAction(FileUIAction.NavigateSelectLanguage(true))
                    }
                }
            }
            else -> {}
        }
    }
}
