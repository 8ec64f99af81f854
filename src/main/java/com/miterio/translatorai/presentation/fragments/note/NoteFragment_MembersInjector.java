/*
 * Fills the dependency fields of a NoteFragment that already exists. The constructor, or create,
 * stores five providers. injectMembers then resolves each one and hands it to a static inject
 * method that assigns exactly one field on the fragment. The static methods can also be called on
 * their own to set a single field without touching the others. Because they assign the fields
 * directly from this class, those fields cannot be private.
 */
package com.miterio.translatorai.presentation.fragments.note;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.premium.TrialLimitsManager;
import com.miterio.translatorai.presentation.fragments.note.viewmodel.NoteViewModel;
import com.miterio.translatorai.presentation.helper.SnackbarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<NoteViewModel> noteViewModelProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<SnackbarHelper> snackBarHelperProvider;

  private final Provider<TrialLimitsManager> trialLimitsManagerProvider;

  public NoteFragment_MembersInjector(Provider<NoteViewModel> noteViewModelProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SnackbarHelper> snackBarHelperProvider,
      Provider<TrialLimitsManager> trialLimitsManagerProvider) {
    this.noteViewModelProvider = noteViewModelProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.snackBarHelperProvider = snackBarHelperProvider;
    this.trialLimitsManagerProvider = trialLimitsManagerProvider;
  }

  public static MembersInjector<NoteFragment> create(
      Provider<NoteViewModel> noteViewModelProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SnackbarHelper> snackBarHelperProvider,
      Provider<TrialLimitsManager> trialLimitsManagerProvider) {
    return new NoteFragment_MembersInjector(noteViewModelProvider, dialogHelperProvider, permissionsManagerProvider, snackBarHelperProvider, trialLimitsManagerProvider);
  }

  /**
   * Fields are set one after another in a fixed order: view model, dialog helper, permissions
   * manager, snackbar helper, then trial-limits manager. The fragment should not read them until
   * this returns. Calling it again replaces every field with values resolved anew.
   */
  @Override
  public void injectMembers(NoteFragment instance) {
    injectNoteViewModel(instance, noteViewModelProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectSnackBarHelper(instance, snackBarHelperProvider.get());
    injectTrialLimitsManager(instance, trialLimitsManagerProvider.get());
  }

  /**
   * Overwrites any previous value without checking it, and a null argument is stored as is.
   */
  public static void injectNoteViewModel(NoteFragment instance, NoteViewModel noteViewModel) {
    instance.noteViewModel = noteViewModel;
  }

  public static void injectDialogHelper(NoteFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectPermissionsManager(NoteFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectSnackBarHelper(NoteFragment instance, SnackbarHelper snackBarHelper) {
    instance.snackBarHelper = snackBarHelper;
  }

  public static void injectTrialLimitsManager(NoteFragment instance,
      TrialLimitsManager trialLimitsManager) {
    instance.trialLimitsManager = trialLimitsManager;
  }
}
