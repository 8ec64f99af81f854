/*
 * Fills the injectable fields of a SettingsFragment from four providers and implements Dagger's
 * MembersInjector. create or the constructor stores the providers. injectMembers then resolves
 * each one and passes the value to a static setter that writes straight to the fragment's field. A
 * caller can also use the static setters to set one field with a value it already holds.
 */
package com.miterio.translatorai.presentation.fragments.settings;

import com.miterio.translatorai.appraiting.manager.ReviewAppManager;
import com.miterio.translatorai.billing.BillingAppManager;
import com.miterio.translatorai.core.managers.IntentManager;
import com.miterio.translatorai.presentation.fragments.settings.viewmodel.SettingsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsViewModel> viewModelProvider;

  private final Provider<BillingAppManager> billingAppManagerProvider;

  private final Provider<ReviewAppManager> reviewAppManagerProvider;

  private final Provider<IntentManager> intentManagerProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsViewModel> viewModelProvider,
      Provider<BillingAppManager> billingAppManagerProvider,
      Provider<ReviewAppManager> reviewAppManagerProvider,
      Provider<IntentManager> intentManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.billingAppManagerProvider = billingAppManagerProvider;
    this.reviewAppManagerProvider = reviewAppManagerProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsViewModel> viewModelProvider,
      Provider<BillingAppManager> billingAppManagerProvider,
      Provider<ReviewAppManager> reviewAppManagerProvider,
      Provider<IntentManager> intentManagerProvider) {
    return new SettingsFragment_MembersInjector(viewModelProvider, billingAppManagerProvider, reviewAppManagerProvider, intentManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The fields are set in a fixed order: view model, billing manager, review manager, intent
    // manager. If a provider throws, the fields after it stay unset, while the earlier ones keep
    // their new values.
    injectViewModel(instance, viewModelProvider.get());
    injectBillingAppManager(instance, billingAppManagerProvider.get());
    injectReviewAppManager(instance, reviewAppManagerProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectViewModel(SettingsFragment instance, SettingsViewModel viewModel) {
    // Assigns the field directly, so the field must be visible to classes in this package. The
    // value is stored as given, including null, and replaces whatever the field held before.
    instance.viewModel = viewModel;
  }

  public static void injectBillingAppManager(SettingsFragment instance,
      BillingAppManager billingAppManager) {
    instance.billingAppManager = billingAppManager;
  }

  public static void injectReviewAppManager(SettingsFragment instance,
      ReviewAppManager reviewAppManager) {
    instance.reviewAppManager = reviewAppManager;
  }

  public static void injectIntentManager(SettingsFragment instance,
      IntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
