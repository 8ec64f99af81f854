/*
 * Routes the voice-speed screen's events to the translator repository. A save event stores the
 * given speech speed, and a get event reads the stored speed and publishes it as view state
 * through the base shared view model.
 */
package com.miterio.translatorai.presentation.fragments.voicespeed.viewmodel

import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.presentation.fragments.voicespeed.model.VoiceSpeedUIAction
import com.miterio.translatorai.presentation.fragments.voicespeed.model.VoiceSpeedUIEvent
import com.miterio.translatorai.presentation.fragments.voicespeed.model.VoiceSpeedUIState
import com.miterio.translatorai.repository.TranslatorRepository

import javax.inject.Inject

internal class VoiceSpeedViewModel @Inject constructor(
    private val repository: TranslatorRepository,

) : BaseSharedViewModel<VoiceSpeedUIState, VoiceSpeedUIAction, VoiceSpeedUIEvent>() {

    override fun obtainEvent(viewEvent: VoiceSpeedUIEvent) {
        when (viewEvent) {
            is VoiceSpeedUIEvent.SaveVoiceSpeed -> repository.saveSpeedOfSpeech(viewEvent.value)
            is VoiceSpeedUIEvent.GetValueSpeed -> {
                // The stored speed is wrapped in the VoiceSpeed state, so the screen shows
                // whatever value was last saved.
                setViewState(VoiceSpeedUIState.VoiceSpeed(repository.getSpeedOfSpeech()))
            }


        }
    }

}
