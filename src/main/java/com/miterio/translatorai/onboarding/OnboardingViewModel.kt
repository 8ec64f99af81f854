/*
 * Holds the current onboarding page and turns user events into page changes or navigation
 * commands. It starts on the first page, and forward and back events move one page at a time.
 * Stepping past either end emits a navigation action and leaves the state unchanged.
 */
package com.miterio.translatorai.onboarding

import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import javax.inject.Inject

class OnboardingViewModel @Inject constructor(): BaseSharedViewModel<OnboardingStates, OnboardingActions, OnboardingEvents>() {

    init {
        setViewState(OnboardingStates.StateFirst)
    }

    private fun setupNextState() {
        // For example, on StateThird a NextState event keeps the state and emits
        // ForwardNavigation; a null state ignores the event.
        when (viewState) {
            is OnboardingStates.StateFirst -> setViewState(OnboardingStates.StateSecond)
            is OnboardingStates.StateSecond -> setViewState(OnboardingStates.StateThird)
            is OnboardingStates.StateThird -> sendViewAction(OnboardingActions.ForwardNavigation)
            null -> {}
        }
    }

    private fun setupPreviousState() {
        when (viewState) {
            is OnboardingStates.StateFirst -> sendViewAction(OnboardingActions.BackNavigation)
            is OnboardingStates.StateSecond -> setViewState(OnboardingStates.StateFirst)
            is OnboardingStates.StateThird -> setViewState(OnboardingStates.StateSecond)
            null -> {}
        }
    }

    override fun obtainEvent(viewEvent: OnboardingEvents) {
        when (viewEvent) {
            is OnboardingEvents.NextState -> setupNextState()
            is OnboardingEvents.PreviousState -> setupPreviousState()
        }
    }
}
