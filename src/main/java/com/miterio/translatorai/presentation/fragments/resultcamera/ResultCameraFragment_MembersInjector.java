/*
 * Injects the single ResultCameraViewModel field of a ResultCameraFragment under Dagger's
 * MembersInjector contract. The Provider is held until injectMembers runs, and its value is then
 * written directly into the fragment's non-private viewModel field.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera;

import com.miterio.translatorai.presentation.fragments.resultcamera.viewmodel.ResultCameraViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultCameraFragment_MembersInjector implements MembersInjector<ResultCameraFragment> {
  private final Provider<ResultCameraViewModel> viewModelProvider;

  public ResultCameraFragment_MembersInjector(
      Provider<ResultCameraViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ResultCameraFragment> create(
      Provider<ResultCameraViewModel> viewModelProvider) {
    return new ResultCameraFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ResultCameraFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Can also be called on its own to set the view model from an instance already in hand.
   */
  public static void injectViewModel(ResultCameraFragment instance,
      ResultCameraViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
