/*
 * Declares one method that injects dependencies into a given MainActivity's fields.
 */
package com.miterio.translatorai.presentation.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
