/*
 * Turns screen events into view actions and state for a translation screen, with help from
 * repositories for translation, on-device language models, files, clipboard/share intents and
 * permissions. Each TranslateEvents value arrives in obtainEvent and is routed to one private
 * handler. Translation starts in init, which checks connectivity and both local language models
 * before asking the repository to translate and publishing a TranslateState. The model flags, the
 * last translation and isFirstState are shared between the handlers and are rewritten from
 * asynchronous repository callbacks, so their values depend on which callback finished last.
 */
package com.miterio.translatorai.presentation.fragments.translate.viewmodel

import com.miterio.translatorai.R
import com.miterio.translatorai.core.managers.IntentManager
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.repository.TextToSpeechRepository
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorItemType
import com.miterio.translatorai.repository.LocalTranslatorRepository
import com.miterio.translatorai.repository.TranslatorRepository
import com.miterio.translatorai.resources.R as ResourcesR

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Injected ViewModel whose generic parameters bind it to TranslateState, TranslateActions and
 * TranslateEvents.
 */
class TranslateViewModel @Inject constructor(
    private val textToSpeechRepository: TextToSpeechRepository,
    internal val repository: TranslatorRepository,
    private val fileManager: FileManager,
    private val intentManager: IntentManager,
    internal val preferencesManager: PreferencesManager,
    internal val localTranslatorRepository: LocalTranslatorRepository,
    private val permissionsManager: PermissionsManager
) : BaseSharedViewModel<TranslateState, TranslateActions, TranslateEvents>() {

    /**
     * Both flags start false and are overwritten by the checkLanguageModel callbacks in init and
     * getLanguages, so they only reflect the most recent check.
     */
    internal var isSourceLoaded = false
    internal var isTargetLoaded = false

    /**
     * A null text means the stored text from textToSpeechRepository is translated. This is the
     * InitState path; TranslateWords passes its own text instead.
     */
    private fun init(text: String? = null) {
        val textForConvert = text ?: textToSpeechRepository.getText()
        sendViewAction(TranslateActions.SetSourceText(textForConvert))
        // The callback's boolean is tested together with the two model results, so a missing model
        // only blocks translation when that boolean is false.
        permissionsManager.handleInternetConnectionWithResult {
            // The target model is checked first, and the source check runs inside its callback.
            // Both results are therefore known before the branch below decides.
            localTranslatorRepository.checkLanguageModel(preferencesManager.targetLanguage.toString()) { isTargetDownload ->
                localTranslatorRepository.checkLanguageModel(preferencesManager.sourceLanguage.toString()) { isSourceDownloaded ->
                    isTargetLoaded = isTargetDownload
                    isSourceLoaded = isSourceDownloaded
                    // Offline translation needs both language models; otherwise ask for a connection
                    if (!it && (!isTargetDownload || !isSourceDownloaded)) {
                        permissionsManager.openDialog()
                    } else {
                        // Translation runs in viewModelScope. The target language is passed before
                        // the source language, in the order the repository call expects.
                        viewModelScope.launch {
                            repository.getTranslate(
                                textForConvert,
                                preferencesManager.targetLanguage.toString(),
                                preferencesManager.sourceLanguage.toString()
                            ) { translated, _ ->
                                translatedText = translated
                                // The state pairs the text that was sent with its translation. For
                                // "hola" translated to "hello", it becomes TranslateState("hola",
                                // "hello").
                                setViewState(
                                    TranslateState(
                                        textForConvert,
                                        translated
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Shown in place of the source language name while isFirstState is true.
         */
        const val AUTO_STATE = "Auto"
    }

    internal var translatedText: String? = null
    /**
     * Stays true until the user opens the source language picker. While true, the source is
     * labelled AUTO_STATE and swapping is ignored.
     */
    internal var isFirstState = true

    /**
     * Every event maps to exactly one handler or direct action. InitState and TranslateWords share
     * init and differ only in where the text comes from.
     */
    override fun obtainEvent(viewEvent: TranslateEvents) {
        when (viewEvent) {
            is TranslateEvents.InitState -> init()
            is TranslateEvents.SaveTranslatedText -> {
                // The text is written to a new file, then a success toast is sent.
                fileManager.createNewTextFile(
                    viewEvent.text
                )
                sendViewAction(TranslateActions.ShowToast(ResourcesR.string.fragment_translate_success_save))
            }
            is TranslateEvents.CopyText -> {
                intentManager.copyText(viewEvent.text)
                sendViewAction(TranslateActions.ShowToast(ResourcesR.string.toast_copied))
            }
            is TranslateEvents.TextToSpeech -> {
                getLanguageOfSpeech(viewEvent.isSource)
            }
            is TranslateEvents.ShareText -> {
                intentManager.startShareText(viewEvent.text)
            }
            is TranslateEvents.OnItemClicked -> {
                onItemClicked(viewEvent.type)
            }
            is TranslateEvents.GetLanguages -> getLanguages()
            is TranslateEvents.ClearText -> sendViewAction(TranslateActions.ClearText)
            is TranslateEvents.FullScreenMode -> openFullScreenMode(viewEvent.text)
            is TranslateEvents.TranslateWords -> init(viewEvent.text)
            is TranslateEvents.DownloadLanguage -> downloadLanguage(viewEvent.language)
            is TranslateEvents.UpdateDownloadUI -> updateDownloadUI(
                viewEvent.language,
                viewEvent.isDownloading
            )
        }
    }

    /**
     * Only the downloading flag reaches the view; it is sent from a coroutine in viewModelScope.
     */
    private fun updateDownloadUI(language: String, isDownloading: Boolean): Job {
        return viewModelScope.launch {
            sendViewAction(TranslateActions.UpdateUILanguageDownload(isDownloading))
        }

    }

    /**
     * The view is told the download started before the repository call. A false result sends
     * nothing from this callback.
     */
    private fun downloadLanguage(language: String) {
        viewModelScope.launch {
            sendViewAction(TranslateActions.StartingLanguageDownload(language))
            repository.downloadLanguage(
                language
            ) { ok ->
                if (ok) {
                    sendViewAction(TranslateActions.LanguageSuccessDownload(language))
                }
            }
        }
    }

    /**
     * The text is stored in the repository first, so the full-screen dialog opened next can read
     * it from there.
     */
    private fun openFullScreenMode(text: String) {
        repository.saveTranslateForFullScreen(text)
        sendViewAction(TranslateActions.OpenFullScreenDialog)
    }

    /**
     * Asks the repository for the language tag of the chosen side. The tag and the side are then
     * handed to the view for speech.
     */
    private fun getLanguageOfSpeech(isSource: Boolean) {
        val result = repository.getTagOfLanguage(isSource)
        sendViewAction(TranslateActions.LoudText(result, isSource))
    }

    /**
     * Collects language names, in-progress download status, model availability and support flags
     * into one ShowLanguages action. The model checks report through nested callbacks, so the
     * action is sent from a coroutine launched inside them.
     */
    private fun getLanguages(): Job {
        return viewModelScope.launch {
            val resultSource = repository.sourceLanguage
            val resultTarget = repository.targetLanguage
            val isTargetDownloading =
                localTranslatorRepository.checkDownloadingLanguageNow(preferencesManager.targetLanguage.toString())
            val isSourceDownloading =
                localTranslatorRepository.checkDownloadingLanguageNow(preferencesManager.sourceLanguage.toString())

            localTranslatorRepository.checkLanguageModel(preferencesManager.targetLanguage.toString()) { isTargetDownload ->
                localTranslatorRepository.checkLanguageModel(preferencesManager.sourceLanguage.toString()) { isSourceDownloaded ->
                    viewModelScope.launch {
                        isTargetLoaded = isTargetDownload
                        isSourceLoaded = isSourceDownloaded
                        sendViewAction(
                            TranslateActions.ShowLanguages(
                                if (isFirstState) {
                                    // On the first state, the source shows "Auto" whatever
                                    // resultSource holds.
                                    AUTO_STATE
                                } else {
                                    resultSource
                                },
                                resultTarget,
                                isTargetDownload,
                                isSourceDownloaded,
                                isFirstState,
                                localTranslatorRepository.checkSupportLanguage(preferencesManager.targetLanguage.toString()),
                                localTranslatorRepository.checkSupportLanguage(preferencesManager.sourceLanguage.toString()),
                                isTargetDownloading,
                                isSourceDownloading
                            )
                        )
                    }
                }
            }
            // Registers a download-result listener each time languages are requested. True clears
            // the downloading indicator; false reports a download error.
            localTranslatorRepository.resultSuccessDownload {
                if (it) {
                    sendViewAction(TranslateActions.UpdateUILanguageDownload(false))
                } else {
                    sendViewAction(TranslateActions.ErrorDownloadLanguage)
                }
            }
        }
    }

    /**
     * Picking the source side clears isFirstState, navigates to the language picker and marks the
     * repository as editing the source. Picking the target marks it false. A swap only happens
     * after the source has been chosen once. Any other item type does nothing.
     */
    private fun onItemClicked(type: TranslatorItemType): Job {
        return viewModelScope.launch {
            when (type) {
                TranslatorItemType.SOURCE_TEXT_LANGUAGE -> {
                    isFirstState = false
                    sendViewAction(TranslateActions.NavigateToFragment(R.id.selectLanguageFragment))
                    repository.setSourceState(true)
                }
                TranslatorItemType.TARGET_TEXT_LANGUAGE -> {
                    sendViewAction(TranslateActions.NavigateToFragment(R.id.selectLanguageFragment))
                    repository.setSourceState(false)
                }
                TranslatorItemType.SWAP_LANGUAGE -> {
                    if (!isFirstState) {
                        repository.swapLanguagesState()
                        sendViewAction(TranslateActions.SwapLanguages)
                    }
                }
                else -> {}
            }
        }
    }

}
