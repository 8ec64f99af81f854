/*
 * Assembles GoogleCloudSpeechToText for Dagger from an AppDispatchers provider and a Context
 * provider; get resolves both on every call and delegates to newInstance, so no instance is cached
 * here. create and the public constructor are interchangeable ways to build the factory.
 */
package com.miterio.translatorai.core.managers;

import android.content.Context;

import com.miterio.translatorai.core.utils.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleCloudSpeechToText_Factory implements Factory<GoogleCloudSpeechToText> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<Context> contextProvider;

  public GoogleCloudSpeechToText_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<Context> contextProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleCloudSpeechToText get() {
    return newInstance(appDispatchersProvider.get(), contextProvider.get());
  }

  public static GoogleCloudSpeechToText_Factory create(
      Provider<AppDispatchers> appDispatchersProvider, Provider<Context> contextProvider) {
    return new GoogleCloudSpeechToText_Factory(appDispatchersProvider, contextProvider);
  }

  /**
   * Static construction path used by get; it can also be called directly when both dependencies
   * are already at hand.
   */
  public static GoogleCloudSpeechToText newInstance(AppDispatchers appDispatchers,
      Context context) {
    return new GoogleCloudSpeechToText(appDispatchers, context);
  }
}
