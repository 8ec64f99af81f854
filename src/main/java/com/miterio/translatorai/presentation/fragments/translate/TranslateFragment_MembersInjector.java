/*
 * Fills the injectable fields of a TranslateFragment. Five providers are kept at construction.
 * injectMembers pulls one value from each and hands it to a static setter that writes the matching
 * fragment field. The static setters can also be called alone to set a single field, and create is
 * a plain wrapper around the constructor.
 */
package com.miterio.translatorai.presentation.fragments.translate;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.premium.TrialLimitsManager;
import com.miterio.translatorai.presentation.fragments.translate.viewmodel.TranslateViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslateFragment_MembersInjector implements MembersInjector<TranslateFragment> {
  private final Provider<TranslateViewModel> viewModelProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<TrialLimitsManager> limitsManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Providers are stored as given, and nothing is fetched from them until injectMembers runs.
   */
  public TranslateFragment_MembersInjector(Provider<TranslateViewModel> viewModelProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TrialLimitsManager> limitsManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.limitsManagerProvider = limitsManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<TranslateFragment> create(Provider<TranslateViewModel> viewModelProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TrialLimitsManager> limitsManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new TranslateFragment_MembersInjector(viewModelProvider, preferencesManagerProvider, limitsManagerProvider, permissionsManagerProvider, dialogHelperProvider);
  }

  @Override
  public void injectMembers(TranslateFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectLimitsManager(instance, limitsManagerProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's fields cannot be private. Each setter overwrites
   * any earlier value without checking for null.
   */
  public static void injectViewModel(TranslateFragment instance, TranslateViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferencesManager(TranslateFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectLimitsManager(TranslateFragment instance,
      TrialLimitsManager limitsManager) {
    instance.limitsManager = limitsManager;
  }

  public static void injectPermissionsManager(TranslateFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectDialogHelper(TranslateFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
