/*
 * Navigation commands the onboarding view model sends for the fragment to perform.
 */
package com.miterio.translatorai.onboarding

sealed class OnboardingActions {
    object BackNavigation: OnboardingActions()
    object ForwardNavigation: OnboardingActions()
}
