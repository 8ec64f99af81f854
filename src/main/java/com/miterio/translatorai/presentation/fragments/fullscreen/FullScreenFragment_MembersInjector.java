/*
 * Fills a full screen fragment's view model field. The provider is kept from construction;
 * injectMembers takes one value from it and passes it to the static setter, which writes the field
 * directly.
 */
package com.miterio.translatorai.presentation.fragments.fullscreen;

import com.miterio.translatorai.presentation.fragments.fullscreen.viewmodel.FullScreenViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenFragment_MembersInjector implements MembersInjector<FullScreenFragment> {
  private final Provider<FullScreenViewModel> viewModelProvider;

  public FullScreenFragment_MembersInjector(Provider<FullScreenViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FullScreenFragment> create(
      Provider<FullScreenViewModel> viewModelProvider) {
    return new FullScreenFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FullScreenFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible from this package; it can be called alone to
   * set a chosen view model.
   */
  public static void injectViewModel(FullScreenFragment instance, FullScreenViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
