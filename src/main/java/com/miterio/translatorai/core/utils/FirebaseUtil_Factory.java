/*
 * Builds FirebaseUtil objects for Dagger from a single Context provider; create() wraps the
 * provider, and each get() call fetches a Context and constructs a new FirebaseUtil through
 * newInstance().
 */
package com.miterio.translatorai.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseUtil_Factory implements Factory<FirebaseUtil> {
  private final Provider<Context> contextProvider;

  public FirebaseUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseUtil get() {
    return newInstance(contextProvider.get());
  }

  public static FirebaseUtil_Factory create(Provider<Context> contextProvider) {
    return new FirebaseUtil_Factory(contextProvider);
  }

  /**
   * Can be used without Dagger when a Context is already at hand.
   */
  public static FirebaseUtil newInstance(Context context) {
    return new FirebaseUtil(context);
  }
}
