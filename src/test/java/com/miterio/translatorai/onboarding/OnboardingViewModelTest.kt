/*
 * Drives the onboarding view model with NextState and PreviousState events. It reads the state
 * flow's current value and the first navigation action emitted. At either end the state stays
 * where it is and an action is emitted in its place.
 */
package com.miterio.translatorai.onboarding

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The three onboarding pages: Continue walks forward and leaves past the last, Back walks back and leaves past the first. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {

    private val viewModel = OnboardingViewModel()

    /**
     * This runs only after the event that should emit. It relies on viewActions keeping that
     * action until a collector arrives; otherwise first() would wait forever.
     */
    private fun nextAction() = runBlocking { viewModel.viewActions().first() }

    @Test
    fun continueAndBackStepThroughThePagesAndLeaveAtEitherEnd() {
        assertEquals(OnboardingStates.StateFirst, viewModel.viewStates().value)

        viewModel.obtainEvent(OnboardingEvents.NextState)
        viewModel.obtainEvent(OnboardingEvents.NextState)
        assertEquals(OnboardingStates.StateThird, viewModel.viewStates().value)
        viewModel.obtainEvent(OnboardingEvents.NextState)
        assertEquals(OnboardingActions.ForwardNavigation, nextAction())
        // Leaving forward does not move the state past the third page.
        assertEquals(OnboardingStates.StateThird, viewModel.viewStates().value)

        viewModel.obtainEvent(OnboardingEvents.PreviousState)
        viewModel.obtainEvent(OnboardingEvents.PreviousState)
        // Two back steps from the third page return to the first.
        assertEquals(OnboardingStates.StateFirst, viewModel.viewStates().value)
        viewModel.obtainEvent(OnboardingEvents.PreviousState)
        assertEquals(OnboardingActions.BackNavigation, nextAction())
    }
}
