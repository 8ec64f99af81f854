/*
 * Sets a FilesEditFragment's view model, dialog helper and intent manager, following Dagger's
 * MembersInjector contract. Providers are stored when the injector is built and read only when
 * injectMembers runs. Each value obtained goes to a static inject method that assigns one
 * non-private field of the fragment.
 */
package com.miterio.translatorai.presentation.fragments.recent;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.IntentManager;
import com.miterio.translatorai.recent.presentation.ui.viewmodel.FilesEditViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesEditFragment_MembersInjector implements MembersInjector<FilesEditFragment> {
  private final Provider<FilesEditViewModel> viewModelProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<IntentManager> intentManagerProvider;

  public FilesEditFragment_MembersInjector(Provider<FilesEditViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<IntentManager> intentManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  /**
   * Does the same as the constructor. Arguments go in view model, dialog helper, intent manager
   * order.
   */
  public static MembersInjector<FilesEditFragment> create(
      Provider<FilesEditViewModel> viewModelProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<IntentManager> intentManagerProvider) {
    return new FilesEditFragment_MembersInjector(viewModelProvider, dialogHelperProvider, intentManagerProvider);
  }

  @Override
  public void injectMembers(FilesEditFragment instance) {
    // Fields are assigned in the order view model, dialog helper, intent manager. If one Provider
    // throws, the remaining fields stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  /**
   * Can be called on its own to set just this field from an existing instance.
   */
  public static void injectViewModel(FilesEditFragment instance, FilesEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDialogHelper(FilesEditFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectIntentManager(FilesEditFragment instance, IntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
