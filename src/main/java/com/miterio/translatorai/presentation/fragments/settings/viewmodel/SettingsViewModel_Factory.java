/*
 * Supplies SettingsViewModel instances for Dagger from three providers: a settings repository, a
 * resource provider and a preferences manager. get resolves each provider in that order and passes
 * the results to newInstance, which runs the view model constructor. create only wraps the
 * providers and resolves nothing.
 */
package com.miterio.translatorai.presentation.fragments.settings.viewmodel;

import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.core.utils.ResourceProvider;
import com.miterio.translatorai.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Every call resolves all three providers again. How often a new repository or preferences
    // manager is created therefore depends on each provider's binding, not on this factory.
    return newInstance(settingsRepositoryProvider.get(), resourceProvider.get(), preferencesManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SettingsViewModel_Factory(settingsRepositoryProvider, resourceProvider, preferencesManagerProvider);
  }

  /**
   * Can be used without providers when the three values are already at hand.
   */
  public static SettingsViewModel newInstance(SettingsRepository settingsRepository,
      ResourceProvider resourceProvider, PreferencesManager preferencesManager) {
    return new SettingsViewModel(settingsRepository, resourceProvider, preferencesManager);
  }
}
