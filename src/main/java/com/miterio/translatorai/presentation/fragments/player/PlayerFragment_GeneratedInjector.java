/*
 * Declares the hook through which a PlayerFragment receives its injected fields.
 */
package com.miterio.translatorai.presentation.fragments.player;

public interface PlayerFragment_GeneratedInjector {
  void injectPlayerFragment(PlayerFragment playerFragment);
}
