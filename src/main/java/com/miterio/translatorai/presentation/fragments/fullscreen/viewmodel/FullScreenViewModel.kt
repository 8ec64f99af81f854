/*
 * Turns full-screen view events into state or actions. Loading reads the repository's stored
 * full-screen text into a new state, and an item click sends the close action. Both results go out
 * through the shared base view model's setters.
 */
package com.miterio.translatorai.presentation.fragments.fullscreen.viewmodel

import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.presentation.fragments.fullscreen.models.FullScreenUIAction
import com.miterio.translatorai.presentation.fragments.fullscreen.models.FullScreenUIEvent
import com.miterio.translatorai.presentation.fragments.fullscreen.models.FullScreenUIState
import com.miterio.translatorai.repository.TranslatorRepository
import javax.inject.Inject

class FullScreenViewModel @Inject constructor(private val repository: TranslatorRepository) :
    BaseSharedViewModel<FullScreenUIState, FullScreenUIAction, FullScreenUIEvent>() {

    override fun obtainEvent(viewEvent: FullScreenUIEvent) {
        when (viewEvent) {
            is FullScreenUIEvent.LoadData -> {
                // Builds a new state each time LoadData arrives, so the repository value is read
                // again on every load instead of being cached here.
                setViewState(FullScreenUIState(repository.translateFullScreen))
            }
            is FullScreenUIEvent.OnItemClicked -> {
                sendViewAction(FullScreenUIAction.closeFullScreenMode)
            }
        }
    }
}
