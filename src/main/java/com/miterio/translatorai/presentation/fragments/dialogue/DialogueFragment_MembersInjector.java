/*
 * Fills seven fields of a dialogue fragment: its view model, dialog and snackbar helpers,
 * preferences, permissions, trial limits and speech recognition managers. The constructor, or the
 * create method that wraps it, keeps one provider per field. injectMembers then pulls one value
 * from each provider in a fixed order and hands it to a static setter that writes the matching
 * field. Each setter is public and static, so a caller can set a single field with a chosen object
 * without building the whole injector.
 */
package com.miterio.translatorai.presentation.fragments.dialogue;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.manager.SpeechRecognitionManager;
import com.miterio.translatorai.premium.TrialLimitsManager;
import com.miterio.translatorai.presentation.fragments.dialogue.viewmodel.DialogueViewModel;
import com.miterio.translatorai.presentation.helper.SnackbarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogueFragment_MembersInjector implements MembersInjector<DialogueFragment> {
  /**
   * One provider per injected field; each is read only inside injectMembers, never during
   * construction, so what a get call returns is decided by the provider at the moment of
   * injection.
   */
  private final Provider<DialogueViewModel> viewModelProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SnackbarHelper> snackbarHelperProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<TrialLimitsManager> limitsManagerProvider;

  private final Provider<SpeechRecognitionManager> speechRecognitionManagerProvider;

  /**
   * Arguments are stored in the order received, with no null checks; swapping two providers of the
   * same type here would go unnoticed, since only their types are checked.
   */
  public DialogueFragment_MembersInjector(Provider<DialogueViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<SnackbarHelper> snackbarHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<TrialLimitsManager> limitsManagerProvider,
      Provider<SpeechRecognitionManager> speechRecognitionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.snackbarHelperProvider = snackbarHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.limitsManagerProvider = limitsManagerProvider;
    this.speechRecognitionManagerProvider = speechRecognitionManagerProvider;
  }

  /**
   * Offers the same result as the constructor behind a factory method that returns the
   * MembersInjector interface type.
   */
  public static MembersInjector<DialogueFragment> create(Provider<DialogueViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<SnackbarHelper> snackbarHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<TrialLimitsManager> limitsManagerProvider,
      Provider<SpeechRecognitionManager> speechRecognitionManagerProvider) {
    return new DialogueFragment_MembersInjector(viewModelProvider, dialogHelperProvider, snackbarHelperProvider, preferencesManagerProvider, permissionsManagerProvider, limitsManagerProvider, speechRecognitionManagerProvider);
  }

  /**
   * Fields are set one after another in the order below; if a provider's get throws, every field
   * before it is already set and every field after it stays at its prior value, often null.
   */
  @Override
  public void injectMembers(DialogueFragment instance) {
    // The view model comes first, so it is already in place before the helpers and managers are
    // fetched.
    injectViewModel(instance, viewModelProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectSnackbarHelper(instance, snackbarHelperProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectLimitsManager(instance, limitsManagerProvider.get());
    injectSpeechRecognitionManager(instance, speechRecognitionManagerProvider.get());
  }

  /**
   * Like the other setters here, writes straight to the fragment's field, which therefore must be
   * visible from this package; renaming or hiding that field breaks this line.
   */
  public static void injectViewModel(DialogueFragment instance, DialogueViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDialogHelper(DialogueFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectSnackbarHelper(DialogueFragment instance, SnackbarHelper snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  public static void injectPreferencesManager(DialogueFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPermissionsManager(DialogueFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  /**
   * The parameter and the field are named limitsManager, but the type they hold is
   * TrialLimitsManager.
   */
  public static void injectLimitsManager(DialogueFragment instance, TrialLimitsManager limitsManager) {
    instance.limitsManager = limitsManager;
  }

  public static void injectSpeechRecognitionManager(DialogueFragment instance,
      SpeechRecognitionManager speechRecognitionManager) {
    instance.speechRecognitionManager = speechRecognitionManager;
  }
}
