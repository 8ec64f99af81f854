/*
 * Builds a ResultCameraRepository for Dagger from an Android Context and a ResourceProvider. get
 * resolves both Providers and passes the values to newInstance, which calls the repository
 * constructor.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.repository;

import android.content.Context;

import com.miterio.translatorai.core.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultCameraRepository_Factory implements Factory<ResultCameraRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ResultCameraRepository_Factory(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ResultCameraRepository get() {
    // Both Providers are read on every call, and newInstance uses new, so each call to get returns
    // a distinct repository.
    return newInstance(contextProvider.get(), resourceProvider.get());
  }

  public static ResultCameraRepository_Factory create(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ResultCameraRepository_Factory(contextProvider, resourceProvider);
  }

  /**
   * Lets a caller that already holds both dependencies construct the repository without any
   * Providers.
   */
  public static ResultCameraRepository newInstance(Context context,
      ResourceProvider resourceProvider) {
    return new ResultCameraRepository(context, resourceProvider);
  }
}
