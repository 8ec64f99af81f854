/*
 * Fills the eight injectable fields of a TranslatorFragment. The constructor only stores one
 * provider per field. injectMembers later asks each provider for a value and routes it through a
 * static setter that writes straight into the fragment. Because the setters are public and static,
 * other code can set a single field without building the whole injector, and create is a thin
 * wrapper over the constructor.
 */
package com.miterio.translatorai.presentation.fragments.translator;

import com.miterio.translatorai.appraiting.manager.ReviewAppManager;
import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.manager.SpeechRecognitionManager;
import com.miterio.translatorai.premium.TrialLimitsManager;
import com.miterio.translatorai.presentation.fragments.translator.viewmodel.TranslatorViewModel;
import com.miterio.translatorai.presentation.helper.SnackbarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslatorFragment_MembersInjector implements MembersInjector<TranslatorFragment> {
  private final Provider<TranslatorViewModel> viewModelProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SnackbarHelper> snackbarHelperProvider;

  private final Provider<ReviewAppManager> reviewAppManagerProvider;

  private final Provider<TrialLimitsManager> limitsManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Feeds the fragment's speechRecognize field through injectSpeechRecognize, so the names of the
   * provider, setter and field differ from the type name.
   */
  private final Provider<SpeechRecognitionManager> speechRecognizeProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Each argument is stored in its own field; nothing is validated, so a null provider only fails
   * when injectMembers calls it.
   */
  public TranslatorFragment_MembersInjector(Provider<TranslatorViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SnackbarHelper> snackbarHelperProvider,
      Provider<ReviewAppManager> reviewAppManagerProvider,
      Provider<TrialLimitsManager> limitsManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SpeechRecognitionManager> speechRecognizeProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.snackbarHelperProvider = snackbarHelperProvider;
    this.reviewAppManagerProvider = reviewAppManagerProvider;
    this.limitsManagerProvider = limitsManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.speechRecognizeProvider = speechRecognizeProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<TranslatorFragment> create(
      Provider<TranslatorViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SnackbarHelper> snackbarHelperProvider,
      Provider<ReviewAppManager> reviewAppManagerProvider,
      Provider<TrialLimitsManager> limitsManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SpeechRecognitionManager> speechRecognizeProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new TranslatorFragment_MembersInjector(viewModelProvider, dialogHelperProvider, snackbarHelperProvider, reviewAppManagerProvider, limitsManagerProvider, preferencesManagerProvider, speechRecognizeProvider, permissionsManagerProvider);
  }

  @Override
  public void injectMembers(TranslatorFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectSnackbarHelper(instance, snackbarHelperProvider.get());
    injectReviewAppManager(instance, reviewAppManagerProvider.get());
    injectLimitsManager(instance, limitsManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectSpeechRecognize(instance, speechRecognizeProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }

  /**
   * Assigns the field directly, which needs the fragment's fields to be non-private and reachable
   * from this package. Making them private or moving the fragment to another package breaks this.
   */
  public static void injectViewModel(TranslatorFragment instance, TranslatorViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDialogHelper(TranslatorFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectSnackbarHelper(TranslatorFragment instance,
      SnackbarHelper snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  /**
   * Like the other setters, this overwrites whatever reviewAppManager held before. Calling
   * injectMembers twice replaces all eight fields with new provider values.
   */
  public static void injectReviewAppManager(TranslatorFragment instance,
      ReviewAppManager reviewAppManager) {
    instance.reviewAppManager = reviewAppManager;
  }

  public static void injectLimitsManager(TranslatorFragment instance,
      TrialLimitsManager limitsManager) {
    instance.limitsManager = limitsManager;
  }

  public static void injectPreferencesManager(TranslatorFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Sets the speechRecognize field with no null check, so passing null leaves the field null.
   */
  public static void injectSpeechRecognize(TranslatorFragment instance,
      SpeechRecognitionManager speechRecognize) {
    instance.speechRecognize = speechRecognize;
  }

  public static void injectPermissionsManager(TranslatorFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
