/*
 * Declares one method that injects dependencies into a FilesEditFragment.
 */
package com.miterio.translatorai.presentation.fragments.recent;

public interface FilesEditFragment_GeneratedInjector {
  void injectFilesEditFragment(FilesEditFragment filesEditFragment);
}
