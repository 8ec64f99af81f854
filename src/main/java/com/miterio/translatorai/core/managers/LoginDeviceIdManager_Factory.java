/*
 * Produces LoginDeviceIdManager for Dagger from providers of PreferencesManager and Context. The
 * constructor stores the providers unresolved and only get queries them, so dependency lookup
 * waits until an instance is requested, and each request builds a new manager.
 */
package com.miterio.translatorai.core.managers;

import android.content.Context;

import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginDeviceIdManager_Factory implements Factory<LoginDeviceIdManager> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Context> contextProvider;

  public LoginDeviceIdManager_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Context> contextProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginDeviceIdManager get() {
    return newInstance(preferencesManagerProvider.get(), contextProvider.get());
  }

  public static LoginDeviceIdManager_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Context> contextProvider) {
    return new LoginDeviceIdManager_Factory(preferencesManagerProvider, contextProvider);
  }

  /**
   * Takes preferencesManager before context, the same order in which get reads its providers.
   */
  public static LoginDeviceIdManager newInstance(PreferencesManager preferencesManager,
      Context context) {
    return new LoginDeviceIdManager(preferencesManager, context);
  }
}
