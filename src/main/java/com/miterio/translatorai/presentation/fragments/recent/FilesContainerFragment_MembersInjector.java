/*
 * Sets the four dependencies of a FilesContainerFragment by direct field assignment, following
 * Dagger's MembersInjector contract. The constructor, or create, stores one Provider per
 * dependency. injectMembers then asks each Provider for a value and hands it to the matching
 * static inject method, which writes one field on the fragment. Those fields are written from this
 * class, so they must stay non-private and in the same package.
 */
package com.miterio.translatorai.presentation.fragments.recent;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.IntentManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.recent.presentation.ui.viewmodel.FilesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesContainerFragment_MembersInjector implements MembersInjector<FilesContainerFragment> {
  /**
   * Providers are only stored here and are queried once per injectMembers call, so values are
   * resolved at injection time rather than when the injector is built.
   */
  private final Provider<FilesViewModel> viewModelProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<IntentManager> intentManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public FilesContainerFragment_MembersInjector(Provider<FilesViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<IntentManager> intentManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Does the same as the constructor. Arguments must come in the constructor's order: view model,
   * dialog helper, intent manager, then preferences manager.
   */
  public static MembersInjector<FilesContainerFragment> create(
      Provider<FilesViewModel> viewModelProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<IntentManager> intentManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new FilesContainerFragment_MembersInjector(viewModelProvider, dialogHelperProvider, intentManagerProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(FilesContainerFragment instance) {
    // Fields are set in this order, view model first. If a Provider throws, the fields after it
    // stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Each static setter lets a caller assign one field from a value it already holds, without going
   * through the Providers.
   */
  public static void injectViewModel(FilesContainerFragment instance, FilesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDialogHelper(FilesContainerFragment instance,
      DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectIntentManager(FilesContainerFragment instance,
      IntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectPreferencesManager(FilesContainerFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
