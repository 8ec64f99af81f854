/*
 * Drives the translator screen: the view sends TranslatorUIEvent values into obtainEvent, which
 * routes each one to a private handler that calls the repositories and answers through
 * sendViewAction or, for the history list, setViewState. Language codes are read from
 * preferencesManager on each call. A successful translation flows into saveTranslateHistory, which
 * saves the pair and then reloads the history state. Language setup chains an internet check, two
 * local model checks and loadLanguages before the languages are shown. Download outcomes arrive
 * through a listener that is registered separately.
 */
package com.miterio.translatorai.presentation.fragments.translator.viewmodel

import com.miterio.translatorai.R
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorItemType
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorUIAction
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorUIEvent
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorUIState
import com.miterio.translatorai.repository.LocalTranslatorRepository
import com.miterio.translatorai.repository.TranslatorRepository
import com.miterio.translatorai.repository.loadLanguages
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Holds no translation data itself. Every handler reads the current languages from
 * preferencesManager and hands storage, translation and model work to the two repositories, while
 * permissionsManager gates the paths that need the network (language loading and downloads).
 */
class TranslatorViewModel @Inject constructor(
    private val repository: TranslatorRepository,
    private val preferencesManager: PreferencesManager,
    private val permissionsManager: PermissionsManager,
    private val localTranslatorRepository: LocalTranslatorRepository
) : BaseSharedViewModel<TranslatorUIState, TranslatorUIAction, TranslatorUIEvent>(null) {

    /**
     * Single entry point from the view. TranslateWords turns a null text into an empty string
     * before translating.
     */
    override fun obtainEvent(viewEvent: TranslatorUIEvent) {
        when (viewEvent) {
            is TranslatorUIEvent.GetHint -> setupSourceEditTextHint()
            is TranslatorUIEvent.OnItemClicked -> onItemClicked(viewEvent.type)
            is TranslatorUIEvent.ConvertTextToSpeech -> {/* nothing*/
            }
            is TranslatorUIEvent.OpenFullScreenMode -> openFullScreenMode(viewEvent.text)
            is TranslatorUIEvent.GetData -> getTranslateHistory()
            is TranslatorUIEvent.TranslateWords -> translateWords(viewEvent.text.orEmpty())
            is TranslatorUIEvent.GetLanguages -> getLanguages()
            is TranslatorUIEvent.SaveTranslateHistory -> saveTranslateHistory(
                viewEvent.sourceText,
                viewEvent.targetText,
                viewEvent.sourceLanguage,
                viewEvent.targetLanguage
            )

            is TranslatorUIEvent.OnHistoryItemClicked -> onHistoryItemClicked(viewEvent.id)
            is TranslatorUIEvent.TextToSpeech -> getLanguageOfSpeech(viewEvent.isSource)
            is TranslatorUIEvent.SpeechToText -> getLanguageOfText()

            is TranslatorUIEvent.OpenSettingsForMicro -> {
                sendViewAction(TranslatorUIAction.GoToSettingsMicro)
            }

            is TranslatorUIEvent.OpenSettingsWiFi -> sendViewAction(TranslatorUIAction.GoToSettingsWiFi)
            is TranslatorUIEvent.DownloadLanguage -> {
                downloadLanguage(viewEvent.language)
            }

            is TranslatorUIEvent.UpdateDownloadUI -> {
                updateDownloadUI(viewEvent.language, viewEvent.isDownloading)
            }
        }
    }

    /**
     * Both language-label taps open the same picker screen. The boolean passed to setSourceState
     * afterwards tells the repository which side the picker is choosing for: source (true) or
     * target (false).
     */
    private fun onItemClicked(type: TranslatorItemType) = viewModelScope.launch {
        when (type) {
            TranslatorItemType.SOURCE_TEXT_LANGUAGE -> {
                sendViewAction(
                    TranslatorUIAction.NavigateToFragment(
                        R.id.action_translatorFragment_to_selectLanguageFragment
                    )
                )
                repository.setSourceState(true)
            }

            TranslatorItemType.TARGET_TEXT_LANGUAGE -> {
                sendViewAction(
                    TranslatorUIAction.NavigateToFragment(
                        R.id.action_translatorFragment_to_selectLanguageFragment
                    )
                )
                repository.setSourceState(false)
            }

            TranslatorItemType.DIALOGUE_BUTTON -> sendViewAction(
                TranslatorUIAction.NavigateToFragment(
                    R.id.action_translatorFragment_to_dialogueFragment
                )
            )

            // Swaps the stored pair in the repository first, then tells the view to swap its
            // displayed fields.
            TranslatorItemType.SWAP_LANGUAGE -> {
                repository.swapLanguagesState()
                sendViewAction(TranslatorUIAction.SwapLanguages)
            }

            TranslatorItemType.CAMERA_BUTTON -> sendViewAction(
                TranslatorUIAction.NavigateToCameraActivity
            )
        }
    }

    /**
     * getTranslate receives the target code before the source code, the same order
     * setupSourceEditTextHint uses. The callback gets either an error message or the translated
     * text. Only a success is shown as a result and written to history, and the languages are read
     * again from preferences when the callback runs.
     */
    private fun translateWords(text: String) = viewModelScope.launch {
        repository.getTranslate(
            text, preferencesManager.targetLanguage.toString(),
            preferencesManager.sourceLanguage.toString()
        ) { result, isError ->
            if (isError) sendViewAction(TranslatorUIAction.ShowError(result))
            else {
                sendViewAction(TranslatorUIAction.ShowTranslateResult(result))
                saveTranslateHistory(
                    sourceText = text,
                    targetText = result,
                    sourceLanguage = preferencesManager.sourceLanguage.toString(),
                    targetLanguage = preferencesManager.targetLanguage.toString()
                )
            }
        }
    }

    private fun openFullScreenMode(text: String) {
        repository.saveTranslateForFullScreen(text)
        sendViewAction(TranslatorUIAction.OpenFullScreenDialog)
    }

    /**
     * Replaces the whole view state with the history state loaded by the repository.
     */
    private fun getTranslateHistory() = viewModelScope.launch {
        setViewState(repository.getHistoryUIState())
    }

    private fun getLanguages() = viewModelScope.launch {
        // Each check hands its result to the next callback, so loadLanguages runs only after the
        // internet check and both model checks have answered. It is started in a new
        // viewModelScope coroutine from inside the innermost callback.
        permissionsManager.handleInternetConnectionWithResult { hasInternet ->
            // The model checks come first, because loadLanguages takes their results.
            localTranslatorRepository.checkLanguageModel(preferencesManager.targetLanguage.toString()) { isTargetLoaded ->
                localTranslatorRepository.checkLanguageModel(preferencesManager.sourceLanguage.toString()) { isSourceLoaded ->
                    viewModelScope.launch {
                        // When a result arrives, the dialog opened by languageDownloading is
                        // dismissed before the languages are shown. Support for on-device
                        // translation is looked up for each language at that moment and passed
                        // along with the downloaded and downloading flags from loadLanguages.
                        repository.loadLanguages(internetConnect = hasInternet, result = { targetName, sourceName, isTargetDownloaded, isSourceDownloaded, isTargetDownloading, isSourceDownloading ->
                            sendViewAction(TranslatorUIAction.CancelDialog)
                            sendViewAction(
                                TranslatorUIAction.ShowLanguages(
                                    sourceName, targetName, isTargetDownloaded, isSourceDownloaded, localTranslatorRepository.checkSupportLanguage(preferencesManager.targetLanguage.toString()),
                                    localTranslatorRepository.checkSupportLanguage(preferencesManager.sourceLanguage.toString()), isTargetDownloading,
                                    isSourceDownloading
                                )
                            )
                        }, languageDownloading = {
                            sendViewAction(TranslatorUIAction.ShowDialog)
                        }, languageLoadingFailedMessage = { errorMessage ->
                            sendViewAction(TranslatorUIAction.ShowError(errorMessage))
                        }, isDownloadedTargetLanguage = isTargetLoaded, isDownloadedSourceLanguage = isSourceLoaded)
                    }
                }
            }
        }

        // Called in the same coroutine right after the check chain is started, not inside it, so
        // it does not wait for those checks. Every getLanguages call registers it again. A
        // successful download clears the downloading state; a failure shows the download error
        // instead.
        localTranslatorRepository.resultSuccessDownload { isSuccessDownload ->
            if (isSuccessDownload) {
                sendViewAction(TranslatorUIAction.UpdateUILanguageDownload(isDownloading = false))
            } else {
                sendViewAction(TranslatorUIAction.ErrorDownloadLanguage)
            }
        }
    }

    private fun saveTranslateHistory(
        sourceText: String,
        targetText: String,
        sourceLanguage: String,
        targetLanguage: String
    ) = viewModelScope.launch {
        // Saves first, then reloads history so the list state includes the new entry.
        repository.saveHistoryUIState(
            sourceText,
            targetText,
            sourceLanguage,
            targetLanguage
        )
        getTranslateHistory()

        // The flag is cleared right after the rating action is sent, so the prompt appears only
        // for the first saved translation while the stored flag stays false.
        if (preferencesManager.firstTranslate) {
            sendViewAction(TranslatorUIAction.ShowAppRating)
            preferencesManager.firstTranslate = false
        }
    }

    /**
     * Translates the English placeholder into the current source language to use as the input
     * hint. On error both actions are sent: first the error message, then the untranslated English
     * placeholder as the hint.
     */
    private fun setupSourceEditTextHint() = viewModelScope.launch {
        repository.getTranslate(
            "Tap to enter text",
            preferencesManager.sourceLanguage.toString(), "en"
        ) { text, isError ->
            if (isError) sendViewAction(TranslatorUIAction.ShowError(text))
            sendViewAction(
                TranslatorUIAction.GetEditTextHint(
                    if (isError) "Tap to enter text"
                    else text
                )
            )
        }
    }

    private fun onHistoryItemClicked(id: Long) = viewModelScope.launch {
        // An id with no stored item ends the coroutine without sending anything to the view.
        val item = repository.getItemHistoryUIState(id) ?: return@launch
        // History stores language codes, so they are turned into display names before being shown.
        sendViewAction(
            TranslatorUIAction.ShowTranslateHistory(
                sourceText = item.sourceText,
                targetText = item.targetText,
                sourceLanguage = repository.getNameLanguageFromCode(item.sourceLanguage),
                targetLanguage = repository.getNameLanguageFromCode(item.targetLanguage)
            )
        )
    }

    /**
     * Speech output needs the chosen side's language tag and the speed setting, both taken from
     * the repository.
     */
    private fun getLanguageOfSpeech(isSource: Boolean) {
        val language = repository.getTagOfLanguage(isSource)
        val speed = repository.getSpeedOfSpeech()
        sendViewAction(
            TranslatorUIAction.LoudText(
                language = language,
                isSource = isSource,
                voiceSpeed = speed
            )
        )
    }

    private fun getLanguageOfText() {
        // Always asks for the source language tag, whichever side is active.
        val language = repository.getTagOfLanguage(true)
        sendViewAction(
            TranslatorUIAction.SpeakText(language)
        )
    }

    /**
     * The body runs only through handleInternetConnection's callback. The view is told the
     * download is starting before repository.downloadLanguage is called.
     */
    private fun downloadLanguage(language: String) = permissionsManager.handleInternetConnection {
        viewModelScope.launch {
            sendViewAction(TranslatorUIAction.StartingLanguageDownload(language))
            repository.downloadLanguage(language) {

            }
        }
    }

    /**
     * Forwards the downloading flag to the view as an UpdateUILanguageDownload action.
     */
    private fun updateDownloadUI(language: String, isDownloading: Boolean) = viewModelScope.launch {
        sendViewAction(TranslatorUIAction.UpdateUILanguageDownload(isDownloading))
    }
}
