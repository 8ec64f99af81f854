/*
 * Declares a single hook that fills a dialogue fragment's injected fields.
 */
package com.miterio.translatorai.presentation.fragments.dialogue;

public interface DialogueFragment_GeneratedInjector {
  void injectDialogueFragment(DialogueFragment dialogueFragment);
}
