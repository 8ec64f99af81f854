/*
 * Assigns a SelectLanguageFragment's view model, dialog helper and snackbar helper, following
 * Dagger's MembersInjector contract. The three Providers are kept from construction. injectMembers
 * reads each one and routes the value to a static inject method that writes the matching
 * non-private fragment field.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.presentation.fragments.selectlanguage.viewmodel.SelectLanguageViewModel;
import com.miterio.translatorai.presentation.helper.SnackbarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLanguageFragment_MembersInjector implements MembersInjector<SelectLanguageFragment> {
  private final Provider<SelectLanguageViewModel> viewModelProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SnackbarHelper> snackbarHelperProvider;

  public SelectLanguageFragment_MembersInjector(Provider<SelectLanguageViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SnackbarHelper> snackbarHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.snackbarHelperProvider = snackbarHelperProvider;
  }

  /**
   * Does the same as the constructor. Arguments must come in view model, dialog helper, snackbar
   * helper order.
   */
  public static MembersInjector<SelectLanguageFragment> create(
      Provider<SelectLanguageViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SnackbarHelper> snackbarHelperProvider) {
    return new SelectLanguageFragment_MembersInjector(viewModelProvider, dialogHelperProvider, snackbarHelperProvider);
  }

  @Override
  public void injectMembers(SelectLanguageFragment instance) {
    // Fields are set in that same order. An exception from any Provider stops the remaining
    // assignments.
    injectViewModel(instance, viewModelProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectSnackbarHelper(instance, snackbarHelperProvider.get());
  }

  public static void injectViewModel(SelectLanguageFragment instance,
      SelectLanguageViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDialogHelper(SelectLanguageFragment instance,
      DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  /**
   * Each static setter can be called alone to place one ready-made dependency into the fragment.
   */
  public static void injectSnackbarHelper(SelectLanguageFragment instance,
      SnackbarHelper snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }
}
