/*
 * Declares a single hook that fills an image fragment's injected fields.
 */
package com.miterio.translatorai.presentation.fragments.image;

public interface ImageFragment_GeneratedInjector {
  void injectImageFragment(ImageFragment imageFragment);
}
