/*
 * Declares one method that injects the dependencies of a VoiceSpeedFragment.
 */
package com.miterio.translatorai.presentation.fragments.voicespeed;

public interface VoiceSpeedFragment_GeneratedInjector {
  void injectVoiceSpeedFragment(VoiceSpeedFragment appVoiceSpeedFragment);
}
