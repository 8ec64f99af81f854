/*
 * Supplies Dagger with TranslatorNetworkClient objects; the factory itself is one shared object,
 * while get() builds a new client on every call.
 */
package com.miterio.translatorai.core.network.translator;

import dagger.internal.Factory;

public final class TranslatorNetworkClient_Factory implements Factory<TranslatorNetworkClient> {
  @Override
  public TranslatorNetworkClient get() {
    return newInstance();
  }

  public static TranslatorNetworkClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TranslatorNetworkClient newInstance() {
    return new TranslatorNetworkClient();
  }

  /**
   * The JVM creates INSTANCE only when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final TranslatorNetworkClient_Factory INSTANCE = new TranslatorNetworkClient_Factory();
  }
}
