/*
 * User inputs the fragment sends to the view model to step between onboarding pages.
 */
package com.miterio.translatorai.onboarding

sealed class OnboardingEvents {
    object NextState: OnboardingEvents()
    object PreviousState: OnboardingEvents()
}
