/*
 * Declares one method that injects dependencies into a given OnboardingFragment's fields.
 */
package com.miterio.translatorai.onboarding;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
