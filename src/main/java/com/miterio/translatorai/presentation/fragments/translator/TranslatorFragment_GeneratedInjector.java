package com.miterio.translatorai.presentation.fragments.translator;

/**
 * The component implements this to set TranslatorFragment's injected fields.
 */
public interface TranslatorFragment_GeneratedInjector {
  void injectTranslatorFragment(TranslatorFragment translatorFragment);
}
