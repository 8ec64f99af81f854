/*
 * Sets the view model field of an existing VoiceSpeedFragment through Dagger's MembersInjector.
 * injectMembers asks the single provider for a value, and injectViewModel assigns it.
 */
package com.miterio.translatorai.presentation.fragments.voicespeed;

import com.miterio.translatorai.presentation.fragments.voicespeed.viewmodel.VoiceSpeedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceSpeedFragment_MembersInjector implements MembersInjector<VoiceSpeedFragment> {
  private final Provider<VoiceSpeedViewModel> viewModelProvider;

  public VoiceSpeedFragment_MembersInjector(Provider<VoiceSpeedViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VoiceSpeedFragment> create(
      Provider<VoiceSpeedViewModel> viewModelProvider) {
    return new VoiceSpeedFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VoiceSpeedFragment instance) {
    // Each call requests a value from the provider again, so repeated injection may replace the
    // view model, depending on how the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(VoiceSpeedFragment instance, VoiceSpeedViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
