/*
 * Declares one method that injects dependencies into a FilesFragment.
 */
package com.miterio.translatorai.presentation.fragments.recent;

public interface FilesFragment_GeneratedInjector {
  void injectFilesFragment(FilesFragment filesFragment);
}
