/*
 * Creates a ResultCameraViewModel for Dagger. It reads a ResultCameraRepository from its Provider
 * and passes it to the view model's constructor through newInstance.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.viewmodel;

import com.miterio.translatorai.presentation.fragments.resultcamera.repository.ResultCameraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultCameraViewModel_Factory implements Factory<ResultCameraViewModel> {
  private final Provider<ResultCameraRepository> repositoryProvider;

  public ResultCameraViewModel_Factory(Provider<ResultCameraRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResultCameraViewModel get() {
    // The repository Provider is consulted on each call, and a new view model is constructed every
    // time.
    return newInstance(repositoryProvider.get());
  }

  public static ResultCameraViewModel_Factory create(
      Provider<ResultCameraRepository> repositoryProvider) {
    return new ResultCameraViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already has a repository build the view model without a Provider.
   */
  public static ResultCameraViewModel newInstance(ResultCameraRepository repository) {
    return new ResultCameraViewModel(repository);
  }
}
