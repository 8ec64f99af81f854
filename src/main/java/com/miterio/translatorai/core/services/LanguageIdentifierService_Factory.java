/*
 * Supplies Dagger with LanguageIdentifierService objects through one shared factory that has no
 * fields; get() and newInstance() each return a newly constructed service.
 */
package com.miterio.translatorai.core.services;

import dagger.internal.Factory;

public final class LanguageIdentifierService_Factory implements Factory<LanguageIdentifierService> {
  @Override
  public LanguageIdentifierService get() {
    return newInstance();
  }

  public static LanguageIdentifierService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageIdentifierService newInstance() {
    return new LanguageIdentifierService();
  }

  /**
   * The JVM creates INSTANCE on the first create() call.
   */
  private static final class InstanceHolder {
    private static final LanguageIdentifierService_Factory INSTANCE = new LanguageIdentifierService_Factory();
  }
}
