/*
 * Fills a PremiumFragment's viewModel, dialogHelper and preferencesManager fields from three
 * providers kept in final fields. create and the constructor only store the providers.
 * injectMembers pulls one value from each provider and passes it to a static setter that writes
 * the field directly, so those fields cannot be private.
 */
package com.miterio.translatorai.premium;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
  private final Provider<PremiumViewModel> viewModelProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PremiumFragment_MembersInjector(Provider<PremiumViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<PremiumFragment> create(Provider<PremiumViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PremiumFragment_MembersInjector(viewModelProvider, dialogHelperProvider, preferencesManagerProvider);
  }

  /**
   * The order is viewModel, then dialogHelper, then preferencesManager. A provider that throws
   * stops the rest, leaving the later fields at their previous values.
   */
  @Override
  public void injectMembers(PremiumFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Each static setter can also be called on its own, for example to hand a fragment a substitute
   * view model. It overwrites whatever the field held.
   */
  public static void injectViewModel(PremiumFragment instance, PremiumViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDialogHelper(PremiumFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectPreferencesManager(PremiumFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
