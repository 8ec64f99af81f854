/*
 * Declares one method through which an ARFragment is handed over for field injection.
 */
package com.miterio.translatorai.presentation.fragments.ar;

public interface ARFragment_GeneratedInjector {
  void injectARFragment(ARFragment aRFragment);
}
