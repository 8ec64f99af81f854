/*
 * Declares one method that injects dependencies into a FilesContainerFragment.
 */
package com.miterio.translatorai.presentation.fragments.recent;

public interface FilesContainerFragment_GeneratedInjector {
  void injectFilesContainerFragment(FilesContainerFragment filesContainerFragment);
}
