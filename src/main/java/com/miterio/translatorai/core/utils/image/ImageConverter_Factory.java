/*
 * Builds ImageConverter objects for Dagger from a Context provider; create() only keeps the
 * provider, and every get() call resolves a Context and returns a newly constructed converter.
 */
package com.miterio.translatorai.core.utils.image;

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

  /**
   * A direct way to construct the converter that skips the provider entirely.
   */
  public static ImageConverter newInstance(Context context) {
    return new ImageConverter(context);
  }
}
