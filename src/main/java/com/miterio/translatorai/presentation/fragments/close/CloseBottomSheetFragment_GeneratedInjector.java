/*
 * Declares a single hook that fills a close bottom sheet fragment's injected fields.
 */
package com.miterio.translatorai.presentation.fragments.close;

public interface CloseBottomSheetFragment_GeneratedInjector {
  void injectCloseBottomSheetFragment(CloseBottomSheetFragment closeBottomSheetFragment);
}
