/*
 * Fills the four injected fields of a FilesFragment, following Dagger's MembersInjector contract.
 * It keeps one Provider per dependency. On injectMembers it pulls a value from each Provider and
 * writes it straight into the fragment through the static inject methods, so those fragment fields
 * cannot be private. The dependency set matches FilesContainerFragment_MembersInjector, but here
 * the preferences manager comes second, both in the constructor and in the injection order.
 */
package com.miterio.translatorai.presentation.fragments.recent;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.IntentManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.recent.presentation.ui.viewmodel.FilesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesFragment_MembersInjector implements MembersInjector<FilesFragment> {
  private final Provider<FilesViewModel> viewModelProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<IntentManager> intentManagerProvider;

  public FilesFragment_MembersInjector(Provider<FilesViewModel> viewModelProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<IntentManager> intentManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  /**
   * The argument order differs from the container fragment's injector: the preferences manager
   * comes before the dialog helper and intent manager.
   */
  public static MembersInjector<FilesFragment> create(Provider<FilesViewModel> viewModelProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<IntentManager> intentManagerProvider) {
    return new FilesFragment_MembersInjector(viewModelProvider, preferencesManagerProvider, dialogHelperProvider, intentManagerProvider);
  }

  @Override
  public void injectMembers(FilesFragment instance) {
    // Each injectMembers call asks every Provider again, so injecting the same fragment a second
    // time reads all four values anew.
    injectViewModel(instance, viewModelProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  /**
   * Static, so a caller can set this one field directly without building an injector.
   */
  public static void injectViewModel(FilesFragment instance, FilesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferencesManager(FilesFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectDialogHelper(FilesFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectIntentManager(FilesFragment instance, IntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
