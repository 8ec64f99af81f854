/*
 * Declares one method that injects dependencies into a ResultCameraFragment.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera;

public interface ResultCameraFragment_GeneratedInjector {
  void injectResultCameraFragment(ResultCameraFragment resultCameraFragment);
}
