/*
 * Supplies Dagger with TextToSpeechRepository objects through one shared factory; each get() call
 * constructs a fresh repository with no arguments.
 */
package com.miterio.translatorai.core.repository;

import dagger.internal.Factory;

public final class TextToSpeechRepository_Factory implements Factory<TextToSpeechRepository> {
  @Override
  public TextToSpeechRepository get() {
    return newInstance();
  }

  public static TextToSpeechRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextToSpeechRepository newInstance() {
    return new TextToSpeechRepository();
  }

  /**
   * The holder class delays creating INSTANCE until create() is first called.
   */
  private static final class InstanceHolder {
    private static final TextToSpeechRepository_Factory INSTANCE = new TextToSpeechRepository_Factory();
  }
}
