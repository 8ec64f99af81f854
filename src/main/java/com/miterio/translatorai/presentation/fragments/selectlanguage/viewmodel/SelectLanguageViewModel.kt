/*
 * Drives the language picker: UI events enter through obtainEvent, and the resulting list,
 * selection and row states go back out as view state or one-off actions. Lists come from the
 * repository and are marked with the chosen language. Search results are filtered from them. List
 * reads and row updates are chained through inOrder so they land in the order they were started.
 * Picking a language can also start audio work: recorded audio becomes text, then either opens a
 * note or is translated, saved, spoken and played before navigating back.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage.viewmodel

import android.os.Handler
import android.os.Looper
import com.miterio.translatorai.core.extensions.getTextFromSpeak
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.repository.RecyclerItemPosition
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.ui.viewmodel.model.ScreenState
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageItemModel
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageUIAction
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageUIEvent
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageUIState
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.getPositionsAny
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.setSelectLanguage
import com.miterio.translatorai.repository.LocalTranslatorRepository
import com.miterio.translatorai.repository.TranslatorRepository
import com.miterio.translatorai.resources.R
import com.lannorex.translatorai.voice.managers.ConverterManager
import com.lannorex.translatorai.voice.models.PlayerRepository
import com.lannorex.translatorai.voice.network.WordInfo
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts from a default SelectLanguageUIState. Everything below it is private except obtainEvent,
 * so every change to state begins with an event.
 */
class SelectLanguageViewModel @Inject constructor(
    private val repository: TranslatorRepository,
    private val resourceProvider: ResourceProvider,
    private val converterManager: ConverterManager,
    private val playerRepository: PlayerRepository,
    private val dialogHelper: DialogHelper,
    private val preferencesManager: PreferencesManager,
    private val fileManager: FileManager,
    private val permissionsManager: PermissionsManager,
    private val localTranslatorRepository: LocalTranslatorRepository
) : BaseSharedViewModel<SelectLanguageUIState, SelectLanguageUIAction, SelectLanguageUIEvent>(
    SelectLanguageUIState()
) {
    /**
     * Null until the first search event. Set to "" when the audio flow switches to the target
     * side. Because onSearchQueryChanged skips a text equal to this value, an empty query after
     * that reset does nothing.
     */
    private var searchQuery: String? = null
    /**
     * Set only by a converting selection. When present, getLanguages and loadLanguages mark it in
     * each new list, and OnTTSButtonClick lets the user continue.
     */
    private var selectLanguage: String? = null
    /**
     * Full list with the selection marked, kept from a converting selection made with no search
     * active. When non-empty, loadLanguages filters this list instead of asking the repository.
     */
    private var selectedList: List<Any> = emptyList()
    /**
     * Rows last shown for a non-empty query. setLanguage re-marks the selection here while a query
     * is active.
     */
    private var searchList: List<Any> = mutableListOf()

    /**
     * Cleared by both result callbacks, so the next conversion shows the loading dialog again.
     */
    private var progressDialogAlreadyShow = false
    /**
     * Taken from LoadData; when true, getLanguageItems leaves out the auto-detect row.
     */
    private var isFromDialogue = false

    /**
     * The last list read or row-state update. Each waits for the one before it, so the list shown
     * is the one read or updated last: a download that ends at once still leaves its outcome on
     * the row, and a list read that started before it cannot arrive after it.
     */
    private var languageStateUpdate: Job? = null

    /**
     * Runs [block] after the last list read or row-state update, as the new last one. Called from
     * the main thread and from the repository's callbacks, hence the lock.
     */
    private fun inOrder(block: suspend () -> Unit): Job = synchronized(this) {
        // Read and replaced under the same lock, so two callers cannot both chain onto the same
        // job and run side by side.
        val previous = languageStateUpdate
        viewModelScope.launch {
            // join returns once the earlier job ends, however it ended, so one failed read does
            // not stop later ones.
            previous?.join()
            block()
        }.also { languageStateUpdate = it }
    }

    // Shows the loading dialog once on the first progress update
    private val progress: (Int) -> Unit = { _: Int ->
        Handler(Looper.getMainLooper()).post {
            if (!progressDialogAlreadyShow) {
                // Closes whichever dialog is open, such as the progress dialog from convertSTT,
                // before the loading dialog replaces it.
                dialogHelper.cancelCurrentDialog()
                dialogHelper.showProgressLoadingDialog()
                progressDialogAlreadyShow = true
            }
        }
    }

    /**
     * The string is the recognised text when isEmpty is false and the error text otherwise. The
     * word list is ignored. The dialog is always closed, then either ShowError or NavigateToNote
     * is sent.
     */
    private val resultConvertSTT = { success: String, isEmpty: Boolean, _: List<WordInfo> ->
        progressDialogAlreadyShow = false

        dialogHelper.cancelCurrentDialog()

        if (isEmpty) {
            sendViewAction(
                SelectLanguageUIAction.ShowError(
                    success
                )
            )
        } else {
            sendViewAction(SelectLanguageUIAction.NavigateToNote(success))
        }
    }

    /**
     * Unlike resultConvertSTT, this callback does not close the dialog itself. On success it
     * chains translation, saving, speech synthesis and playback, and the dialog is closed only at
     * the end by CancelDialog.
     */
    private val resultTranslateAudio: (String, Boolean, List<WordInfo>) -> Unit = { success: String, isEmpty: Boolean, _: List<WordInfo> ->
        progressDialogAlreadyShow = false

        if (isEmpty) {
            sendViewAction(
                SelectLanguageUIAction.ShowError(
                    success
                )
            )
        } else {
            viewModelScope.launch {
                val targetLanguage: String = preferencesManager.targetLanguage.toString()
                val sourceLanguage: String = preferencesManager.sourceLanguage.toString()
                // Passes the target language before the source language, read from preferences at
                // the moment the text arrives.
                repository.getTranslate(
                    success,
                    targetLanguage,
                    sourceLanguage
                ) { textTranslate: String, isEmptyResult: Boolean ->

                    if (isEmptyResult) {
                        sendViewAction(
                            SelectLanguageUIAction.ShowError(
                                resourceProvider.getString(R.string.fragment_select_language_translate_error)
                            )
                        )
                    } else {
                        // The save is launched and not awaited, so speech synthesis starts without
                        // waiting for the file.
                        saveTranslatedText(textTranslate)
                        converterManager.convertTTS(
                            textTranslate,
                            repository.getTagOfLanguage(false).toString().getTextFromSpeak(),
                            true
                        ) { _, file: File?, error: String?, _ ->
                            if (!error.isNullOrEmpty()) {
                                sendViewAction(
                                    SelectLanguageUIAction.ShowNoSupportLanguageDialog
                                )
                            } else {
                                file?.let {
                                    viewModelScope.launch {
                                        playerRepository.setAudio(it)
                                        // Waits 3000 ms after handing the file to the player, then
                                        // closes the dialog before navigating back.
                                        delay(3000)
                                        sendViewAction(SelectLanguageUIAction.CancelDialog)
                                        sendViewAction(SelectLanguageUIAction.NavigateBack)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With no selection, connectivity decides the source. Online, API languages are set up first
     * and then read. Offline, the stored list is read, and an empty result gives
     * ScreenState.ERROR. With a selection, the list is read and the choice marked. Each read goes
     * through inOrder.
     */
    private fun getLanguages(isConverting: Boolean): Job = viewModelScope.launch {
        if (selectLanguage.isNullOrEmpty()) {
            permissionsManager.handleInternetConnectionWithResult { isInternetAvailable ->
                if (isInternetAvailable) {
                    repository.setupApiLanguages() {
                        inOrder {
                            val list = getLanguageItems(isConverting, isFromDialogue)

                            updateViewState { it.copy(screenState = ScreenState.CONTENT, items = list) }
                        }
                    }
                } else {
                    inOrder {
                        val list = getLanguageItems(isConverting, isFromDialogue)

                        updateViewState {
                            it.copy(
                                screenState = if (list.isEmpty())
                                    ScreenState.ERROR
                                else
                                    ScreenState.CONTENT, items = list
                            )
                        }
                    }
                }
            }
        } else {
            inOrder {
                val list = getLanguageItems(isConverting, isFromDialogue)
                val updatedList = list.setSelectLanguage(selectLanguage.toString())

                updateViewState { it.copy(screenState = ScreenState.CONTENT, items = updatedList) }
            }
        }

        // Registered on every call, after the branches above have been started. Each successful
        // download then asks the view to refresh its list.
        localTranslatorRepository.resultSuccessDownload {
            sendViewAction(SelectLanguageUIAction.UpdatedListAfterDownloadLanguage)
        }
    }


    /**
     * Prepends an auto-detect row only when the source side is active and the call is neither
     * converting nor from a dialogue. For example, a normal source pick gives ["auto", …items],
     * while a converting pick gives the items only.
     */
    private suspend fun getLanguageItems(
        isConverting: Boolean,
        isFromDialogue: Boolean = false
    ): List<Any> {
        val sourceState = repository.getSourceState()
        val items = repository.getLanguagesUIState(sourceState, isConverting)

        // Source state is read again here rather than reusing sourceState from the line above.
        return if (repository.getSourceState() && !isConverting && !isFromDialogue) {
            listOf(
                SelectLanguageItemModel(
                    id = -1,
                    shortName = "auto",
                    fullName = "Auto Detect",
                    isLoaded = true,
                    isLoading = false,
                    position = RecyclerItemPosition.ALONE,
                    false,
                    true
                )
            ) + items
        } else {
            items
        }
    }


    /**
     * The steps below are not exclusive and run in order after the repository records the
     * language. isSourceLanguage is read only after that write.
     */
    private fun setLanguage(
        language: String,
        isConverting: Boolean,
        isTranslateAudio: Boolean
    ) {
        repository.setLanguage(language)

        if (!preferencesManager.isSourceLanguage && isTranslateAudio) {
            translateAudio()
        }

        // In the audio flow on the source side, this switches the repository to the target side,
        // clears the query, reloads in converting mode and retitles the screen, so the user next
        // picks the target.
        if (isTranslateAudio && preferencesManager.isSourceLanguage) {
            repository.setSourceState(false)
            searchQuery = ""
            getLanguages(true)

            sendViewAction(SelectLanguageUIAction.UpdateTitle)
        }

        // A plain pick, neither converting nor audio, just closes the screen.
        if (!isConverting && !isTranslateAudio) {
            sendViewAction(SelectLanguageUIAction.NavigateBack)
        }

        // The selection is stored and marked on whichever list is on screen: search rows if a
        // query is active, otherwise a fresh converting list that is also kept in selectedList.
        if (isConverting) {
            viewModelScope.launch {
                selectLanguage = language

                if (searchQuery.orEmpty().isNotEmpty()) {
                    // Positions are recomputed on the search rows before the selection is marked.
                    val update = searchList.getPositionsAny().setSelectLanguage(language)

                    searchList = update.toMutableList()
                    updateViewState { it.copy(items = update) }
                } else {
                    val list = repository.getLanguagesUIState(repository.getSourceState(), true)
                    val update = list.setSelectLanguage(language)

                    selectedList = update
                    updateViewState { it.copy(items = update) }
                }
            }
        }
    }

    /**
     * Does nothing when the player holds no audio. Recognition uses getTagOfLanguage(true), while
     * convertSTT passes false.
     */
    private fun translateAudio() {
        playerRepository.getAudio()?.let { file ->
            sendViewAction(SelectLanguageUIAction.ShowProgressDialog)

            val target = repository.getTagOfLanguage(true).toString()
            converterManager.convertAudioToText(
                file,
                target,
                resultTranslateAudio,
                progress
            )

        }
    }

    /**
     * Runs file creation in viewModelScope; the returned job is not awaited by the caller.
     */
    private fun saveTranslatedText(text: String): Job {
        return viewModelScope.launch {
            fileManager.createNewTextFile(text)
        }
    }

    /**
     * StartLoadingLanguage is sent before the repository download and CompleteLoadingLanguage
     * afterwards, carrying the same item and whether it downloaded, all inside the connectivity
     * check.
     */
    private fun downloadLanguage(
        language: SelectLanguageItemModel
    ) {
        permissionsManager.handleInternetConnection {
            viewModelScope.launch {
                sendViewAction(SelectLanguageUIAction.StartLoadingLanguage(language = language))

                repository.downloadLanguage(
                    language = language.shortName,
                    resultDownloaded = { isDownloaded ->
                        sendViewAction(SelectLanguageUIAction.CompleteLoadingLanguage(language, isDownloaded))
                    })
            }
        }
    }

    /**
     * Queued through inOrder so a row change cannot be overtaken by a list read started earlier.
     * The new list goes out as an UpdatedList action, not as view state.
     */
    private fun updateLanguageState(
        language: SelectLanguageItemModel,
        isLoading: Boolean
    ): Job = inOrder {
        val update: List<Any> = repository.updateLanguageState(language, isLoading)

        sendViewAction(SelectLanguageUIAction.UpdatedList(update))
    }

    /**
     * A repeated text is ignored: typing "ge" and then "ge" again runs once. Empty text reloads
     * the full list through getLanguages, and other text runs loadLanguages.
     */
    private fun onSearchQueryChanged(
        text: String, isConverting: Boolean
    ): Job =
        viewModelScope.launch {
            if (searchQuery != text) {
                searchQuery = text

                if (text.isEmpty()) {
                    getLanguages(isConverting)
                } else {
                    loadLanguages(isConverting)
                }
            }
        }

    /**
     * In converting mode, rows are filtered by fullName, ignoring case ("span" keeps "Spanish").
     * Non-language rows are dropped, the selection is re-marked and positions are recomputed.
     * Otherwise the repository's search result is shown as is.
     */
    private fun loadLanguages(isConverting: Boolean): Job = viewModelScope.launch {
        if (isConverting) {
            var list = selectedList

            if (list.isEmpty()) {
                list = repository.getSearchResultLanguages(searchQuery)
            }

            list = list.toMutableList()

            if (!searchQuery.isNullOrEmpty()) {
                list =
                    list.filterIsInstance<SelectLanguageItemModel>().filter { languageModel ->
                        languageModel.fullName.contains(
                            searchQuery.orEmpty(), ignoreCase = true
                        )
                    }.toMutableList()
            }

            searchList =
                if (!selectLanguage.isNullOrEmpty()) {
                    list.setSelectLanguage(selectLanguage.orEmpty()).toMutableList()
                } else {
                    list
                }

            val listToUpdate = searchList.getPositionsAny()

            updateViewState {
                it.copy(items = listToUpdate)
            }

        } else {
            val list = repository.getSearchResultLanguages(searchQuery)

            searchList = list.toMutableList()

            updateViewState {
                it.copy(items = list)
            }
        }
    }

    override fun obtainEvent(viewEvent: SelectLanguageUIEvent) {
        when (viewEvent) {
            is SelectLanguageUIEvent.LoadData -> {
                // Stored before getLanguages so getLanguageItems reads the new value.
                isFromDialogue = viewEvent.isFromDialogue
                getLanguages(viewEvent.isConverting)
            }

            is SelectLanguageUIEvent.OnItemClicked ->
                permissionsManager.handleInternetConnectionWithResult { isInternetAvailable ->
                    if (isInternetAvailable) {
                        setLanguage(
                            viewEvent.language,
                            viewEvent.isConverting,
                            viewEvent.isTranslateAudio
                        )
                    } else {
                        // Offline, only languages already loaded can be picked; any other pick
                        // opens the connection dialog instead.
                        if (viewEvent.isLoaded) {
                            setLanguage(
                                viewEvent.language,
                                viewEvent.isConverting,
                                viewEvent.isTranslateAudio
                            )
                        } else {
                            permissionsManager.openDialog()
                        }
                    }
                }


            is SelectLanguageUIEvent.DownloadLanguage ->
                downloadLanguage(language = viewEvent.language)

            is SelectLanguageUIEvent.UpdateLanguageState ->
                updateLanguageState(viewEvent.language, viewEvent.isLoading)

            is SelectLanguageUIEvent.OnSearchBarStateChanged ->
                sendViewAction(SelectLanguageUIAction.OnSearchBarStateChanged(viewEvent.state))

            is SelectLanguageUIEvent.OnSearchQueryChanged -> onSearchQueryChanged(
                viewEvent.text,
                viewEvent.isConverting
            )

            is SelectLanguageUIEvent.OnTTSButtonClick -> if (selectLanguage != null) {
                // selectLanguage is set only by a converting pick, so otherwise the user gets a
                // snackbar asking them to choose a language.
                if (viewEvent.isTTSConvert) sendViewAction(SelectLanguageUIAction.NavigateTTS) else convertSTT()
            } else {
                sendViewAction(
                    SelectLanguageUIAction.ShowSnackBar(
                        resourceProvider.getString(R.string.alert_select_language)
                    )
                )
            }
        }
    }

    /**
     * The progress dialog shown here is swapped for the loading dialog on the first progress
     * update. resultConvertSTT closes it when recognition ends.
     */
    private fun convertSTT() {
        playerRepository.getAudio()?.let { file ->
            dialogHelper.showProgressDialog()

            val target = repository.getTagOfLanguage(false).toString()
            converterManager.convertAudioToText(
                file,
                target,
                resultConvertSTT,
                progress
            )
        }
    }
}
