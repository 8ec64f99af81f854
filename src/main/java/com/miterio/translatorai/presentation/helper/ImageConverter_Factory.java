/*
 * Builds an ImageConverter for Dagger from a Context supplied by a provider. Get fetches the
 * Context on each call and forwards it to newInstance, the only place that calls the constructor.
 */
package com.miterio.translatorai.presentation.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageConverter_Factory implements Factory<ImageConverter> {
  private final Provider<Context> contextProvider;

  public ImageConverter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageConverter get() {
    return newInstance(contextProvider.get());
  }

  public static ImageConverter_Factory create(Provider<Context> contextProvider) {
    return new ImageConverter_Factory(contextProvider);
  }

  public static ImageConverter newInstance(Context context) {
    return new ImageConverter(context);
  }
}
