/*
 * The three onboarding pages, in the order the view model steps through them.
 */
package com.miterio.translatorai.onboarding

sealed class OnboardingStates {
    object StateFirst: OnboardingStates()
    object StateSecond: OnboardingStates()
    object StateThird: OnboardingStates()
}
