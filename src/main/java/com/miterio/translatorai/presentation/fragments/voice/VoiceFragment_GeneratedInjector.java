/*
 * Declares one method that injects the dependencies of a VoiceFragment.
 */
package com.miterio.translatorai.presentation.fragments.voice;

public interface VoiceFragment_GeneratedInjector {
  void injectVoiceFragment(VoiceFragment appVoiceFragment);
}
