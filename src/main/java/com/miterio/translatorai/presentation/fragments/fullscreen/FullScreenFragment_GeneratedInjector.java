/*
 * Declares a single hook that fills a full screen fragment's injected fields.
 */
package com.miterio.translatorai.presentation.fragments.fullscreen;

public interface FullScreenFragment_GeneratedInjector {
  void injectFullScreenFragment(FullScreenFragment fullScreenFragment);
}
