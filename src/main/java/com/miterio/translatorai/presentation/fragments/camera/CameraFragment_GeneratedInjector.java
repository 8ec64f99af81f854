/*
 * Declares one void method that accepts a CameraFragment for injection.
 */
package com.miterio.translatorai.presentation.fragments.camera;

public interface CameraFragment_GeneratedInjector {
  void injectCameraFragment(CameraFragment cameraFragment);
}
