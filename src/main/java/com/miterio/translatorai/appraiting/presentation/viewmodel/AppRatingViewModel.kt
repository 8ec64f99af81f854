/*
 * Maps each rating event to exactly one screen state, starting from FirstState when the view model
 * is built. obtainEvent is the single entry point. It sends each event to a private method, which
 * pushes the matching state through the base class's setViewState.
 */
package com.miterio.translatorai.appraiting.presentation.viewmodel

import com.miterio.translatorai.appraiting.presentation.states.AppRatingActions
import com.miterio.translatorai.appraiting.presentation.states.AppRatingEvents
import com.miterio.translatorai.appraiting.presentation.states.AppRatingStates
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel

import javax.inject.Inject

class AppRatingViewModel @Inject constructor() :
    BaseSharedViewModel<AppRatingStates, AppRatingActions, AppRatingEvents>() {

    /**
     * Sets the first state at construction, so observers see FirstState before any event arrives.
     */
    init {
        setViewState(AppRatingStates.FirstState)
    }

    private fun setupPositiveState() {
        setViewState(AppRatingStates.PositiveState)
    }

    private fun setupNegativeState() {
        setViewState(AppRatingStates.NegativeState)
    }

    private fun setupFeedbackState() {
        setViewState(AppRatingStates.FeedbackState)
    }

    override fun obtainEvent(viewEvent: AppRatingEvents) {
        // The next state doesn't depend on the current one, so any state can move to Positive,
        // Negative or Feedback, and no event leads back to FirstState.
        when (viewEvent) {
            is AppRatingEvents.SetupPositiveState -> setupPositiveState()
            is AppRatingEvents.SetupNegativeState -> setupNegativeState()
            is AppRatingEvents.SetupFeedbackState -> setupFeedbackState()
        }
    }
}
