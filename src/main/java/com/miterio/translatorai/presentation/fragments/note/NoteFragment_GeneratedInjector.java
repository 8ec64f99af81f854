/*
 * Declares the hook through which a NoteFragment receives its injected fields.
 */
package com.miterio.translatorai.presentation.fragments.note;

public interface NoteFragment_GeneratedInjector {
  void injectNoteFragment(NoteFragment noteFragment);
}
