/*
 * Declares the single hook through which a TranslateFragment receives its injected fields.
 */
package com.miterio.translatorai.presentation.fragments.translate;

public interface TranslateFragment_GeneratedInjector {
  void injectTranslateFragment(TranslateFragment translateFragment);
}
