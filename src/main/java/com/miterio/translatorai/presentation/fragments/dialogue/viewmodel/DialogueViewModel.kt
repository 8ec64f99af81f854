/*
 * Turns dialogue-screen events into repository calls and one-off view actions sent back to the
 * screen. obtainEvent routes each event to a handler, and the translation and hint handlers run in
 * viewModelScope coroutines. Those handlers answer through the repository's callback with either
 * an error action or a result action. Language codes for translation are read from
 * PreferencesManager, while displayed languages and speech tags come from the repository. The view
 * model holds no fields of its own beyond its two injected collaborators.
 */
package com.miterio.translatorai.presentation.fragments.dialogue.viewmodel

import com.miterio.translatorai.R
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.presentation.fragments.dialogue.models.DialogueType
import com.miterio.translatorai.presentation.fragments.dialogue.models.DialogueUIAction
import com.miterio.translatorai.presentation.fragments.dialogue.models.DialogueUIEvent
import com.miterio.translatorai.presentation.fragments.dialogue.models.DialogueUIState
import com.miterio.translatorai.repository.TranslatorRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DialogueViewModel @Inject constructor(
    private val repository: TranslatorRepository,
    private val preferencesManager: PreferencesManager
) : BaseSharedViewModel<DialogueUIState, DialogueUIAction, DialogueUIEvent>(null) {

    override fun obtainEvent(viewEvent: DialogueUIEvent) {
        // Because the subject is a sealed interface, adding a DialogueUIEvent subtype requires a
        // new branch here.
        when (viewEvent) {
            is DialogueUIEvent.OnItemClicked -> onItemClicked(viewEvent.type)
            is DialogueUIEvent.GetTranslate -> getTranslate(viewEvent.text, viewEvent.isTarget, viewEvent.type)
            is DialogueUIEvent.GetLanguages -> getLanguages()
            is DialogueUIEvent.GetLanguageForSpeak -> getLanguageForSpeak(viewEvent.isSource)
            is DialogueUIEvent.OpenSettingsForWiFi -> sendViewAction(DialogueUIAction.GoToSettingsWiFi)
            is DialogueUIEvent.GetHints -> setupSourceEditTextHint()
        }
    }

    private fun onItemClicked(type: DialogueType): Job = viewModelScope.launch {
        // Only the two language-selector types are handled, and any other DialogueType is ignored.
        when (type) {
            DialogueType.SOURCE_LANGUAGE -> {
                sendViewAction(DialogueUIAction.NavigateToFragment(R.id.action_dialogueFragment_to_selectLanguageFragment))
                // The repository is told which side is being picked, true for source, after the
                // navigation action has already been sent.
                repository.setSourceState(true)
            }
            DialogueType.TARGET_LANGUAGE -> {
                sendViewAction(DialogueUIAction.NavigateToFragment(R.id.action_dialogueFragment_to_selectLanguageFragment))
                repository.setSourceState(false)
            }
            else -> {}
        }
    }

    private fun getTranslate(text: String, isTarget: Boolean, type: DialogueType): Job = viewModelScope.launch {
        // When isTarget is true, the two language arguments are swapped. For example, with source
        // en and target de, the call gets de then en instead of en then de.
        repository.getTranslate(
            text,
            if (isTarget) preferencesManager.targetLanguage.toString()
            else preferencesManager.sourceLanguage.toString(),
            if (isTarget) preferencesManager.sourceLanguage.toString()
            else preferencesManager.targetLanguage.toString()
        ) { result, isError ->
            if (isError) sendViewAction(DialogueUIAction.ShowError(result))
            else sendViewAction(DialogueUIAction.ShowTranslateResult(result, null, type))
        }
    }

    /**
     * Builds hint text for both edit texts by translating one fixed phrase in each direction, one
     * after the other.
     */
    private fun setupSourceEditTextHint(): Job = viewModelScope.launch {
        repository.getTranslate(
            "Tap to enter text",
            preferencesManager.sourceLanguage.toString(),
            preferencesManager.targetLanguage.toString()
        ) { result, isError ->
            if (isError) {
                // If the first translation fails, the second request is never made and no hints
                // are sent.
                sendViewAction(DialogueUIAction.ShowError(result))
            } else {
                // Translate the hint in the reverse direction for the second edit text
                viewModelScope.launch {
                    repository.getTranslate(
                        "Tap to enter text",
                        preferencesManager.targetLanguage.toString(),
                        preferencesManager.sourceLanguage.toString()
                    ) { result2, isError2 ->
                        if (isError2) {
                            // If the reverse translation fails, the already obtained first hint is
                            // dropped and only the error is shown.
                            sendViewAction(DialogueUIAction.ShowError(result2))
                        } else {
                            // result is the source-to-target hint and result2 is the
                            // target-to-source hint.
                            sendViewAction(DialogueUIAction.GetEditTextHints(result, result2))
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs synchronously without a coroutine and reads the repository's current source and target
     * languages.
     */
    private fun getLanguages() {
        sendViewAction(DialogueUIAction.ShowLanguages(repository.sourceLanguage, repository.targetLanguage))
    }

    private fun getLanguageForSpeak(isSource: Boolean) {
        // The repository resolves the language tag for the chosen side, and the view uses it for
        // speech.
        val tag = repository.getTagOfLanguage(isSource)
        sendViewAction(DialogueUIAction.SpeakText(tag))
    }
}
