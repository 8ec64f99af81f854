/*
 * Supplies SettingsRepository instances to the Dagger graph from four providers: a Context, a
 * trial limits manager, preferences and a resource provider. get() resolves each provider once per
 * call and passes the results to newInstance, which runs the SettingsRepository constructor.
 * create() and the constructor only store the providers and resolve nothing.
 */
package com.miterio.translatorai.repository;

import android.content.Context;

import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.core.utils.ResourceProvider;
import com.miterio.translatorai.premium.TrialLimitsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<TrialLimitsManager> limitsManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Despite its name, this field is a javax.inject Provider of ResourceProvider, not a
   * ResourceProvider. get() calls resourceProvider.get() to obtain the value it forwards.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public SettingsRepository_Factory(Provider<Context> contextProvider,
      Provider<TrialLimitsManager> limitsManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.contextProvider = contextProvider;
    this.limitsManagerProvider = limitsManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Arguments are fetched in the order context, limits manager, preferences, resource provider,
   * which matches the constructor's parameter order.
   */
  @Override
  public SettingsRepository get() {
    return newInstance(contextProvider.get(), limitsManagerProvider.get(), preferencesManagerProvider.get(), resourceProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<Context> contextProvider,
      Provider<TrialLimitsManager> limitsManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SettingsRepository_Factory(contextProvider, limitsManagerProvider, preferencesManagerProvider, resourceProvider);
  }

  public static SettingsRepository newInstance(Context context, TrialLimitsManager limitsManager,
      PreferencesManager preferencesManager, ResourceProvider resourceProvider) {
    return new SettingsRepository(context, limitsManager, preferencesManager, resourceProvider);
  }
}
