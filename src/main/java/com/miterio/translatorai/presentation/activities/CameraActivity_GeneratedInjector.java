/*
 * Declares one method that injects dependencies into a given CameraActivity's fields.
 */
package com.miterio.translatorai.presentation.activities;

public interface CameraActivity_GeneratedInjector {
  void injectCameraActivity(CameraActivity cameraActivity);
}
