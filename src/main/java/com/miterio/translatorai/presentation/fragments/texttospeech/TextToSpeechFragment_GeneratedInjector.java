/*
 * Declares the one method that injects the fields of a TextToSpeechFragment.
 */
package com.miterio.translatorai.presentation.fragments.texttospeech;

public interface TextToSpeechFragment_GeneratedInjector {
  void injectTextToSpeechFragment(TextToSpeechFragment textToSpeechFragment);
}
