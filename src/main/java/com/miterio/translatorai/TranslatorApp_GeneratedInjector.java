/*
 * Declares one method through which an implementer receives a TranslatorApp to inject into.
 */
package com.miterio.translatorai;

public interface TranslatorApp_GeneratedInjector {
  void injectTranslatorApp(TranslatorApp translatorApp);
}
