/*
 * Fills an OnboardingFragment's preferencesManager and viewModel fields from two providers.
 * injectMembers resolves each provider once per call and delegates to the static setters. The
 * setters assign the fields directly, so both fields must be visible within this package.
 */
package com.miterio.translatorai.onboarding;

import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<OnboardingViewModel> viewModelProvider;

  public OnboardingFragment_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<OnboardingViewModel> viewModelProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<OnboardingViewModel> viewModelProvider) {
    return new OnboardingFragment_MembersInjector(preferencesManagerProvider, viewModelProvider);
  }

  /**
   * Sets preferencesManager before viewModel. If the view-model provider throws, the fragment is
   * left with only preferencesManager set.
   */
  @Override
  public void injectMembers(OnboardingFragment instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The static setters overwrite any earlier value without checks, and a null argument is stored
   * as is.
   */
  public static void injectPreferencesManager(OnboardingFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectViewModel(OnboardingFragment instance, OnboardingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
