/*
 * Declares one method that injects dependencies into a SelectLanguageFragment.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage;

public interface SelectLanguageFragment_GeneratedInjector {
  void injectSelectLanguageFragment(SelectLanguageFragment selectLanguageFragment);
}
