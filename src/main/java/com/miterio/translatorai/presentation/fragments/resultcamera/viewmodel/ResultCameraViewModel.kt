/*
 * Turns screen events into state and navigation. LoadInfo fetches the card list from the
 * repository and publishes it as the new view state. ActionToChatBot sends a navigation action
 * carrying the question.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.viewmodel

import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraUIAction
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraUIEvent
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraUIState
import com.miterio.translatorai.presentation.fragments.resultcamera.repository.ResultCameraRepository
import javax.inject.Inject

class ResultCameraViewModel @Inject constructor(
    private val repository: ResultCameraRepository
) : BaseSharedViewModel<ResultCameraUIState, ResultCameraUIAction, ResultCameraUIEvent>() {

    /**
     * Replaces the whole state each time, so every LoadInfo re-reads the image file and strings.
     */
    private fun loadInfo() {
        setViewState(
            value = ResultCameraUIState(listResult = repository.getListItems())
        )
    }

    private fun navigateToChatBot(question: String) {
        sendViewAction(ResultCameraUIAction.NavigateToChatBot(question = question))
    }

    /**
     * Single entry point for events; nothing loads until the screen sends LoadInfo.
     */
    override fun obtainEvent(viewEvent: ResultCameraUIEvent) {
        when (viewEvent) {
            is ResultCameraUIEvent.LoadInfo -> loadInfo()
            is ResultCameraUIEvent.ActionToChatBot -> navigateToChatBot(viewEvent.question)
        }

    }

}
