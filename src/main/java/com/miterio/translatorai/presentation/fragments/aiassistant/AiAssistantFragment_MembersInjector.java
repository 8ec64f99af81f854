/*
 * Fills the injectable fields of an AiAssistantFragment by pulling one value from each of seven
 * Dagger providers and assigning it directly to the matching fragment field. The constructor and
 * create only store the providers, so no value is fetched until injectMembers runs. injectMembers
 * then calls each static inject method in a fixed order. Those static setters can also be called
 * on their own to set a single field. Because the setters write the fields directly from this
 * package, those fields on AiAssistantFragment cannot be private.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.helpers.ToastHelper;
import com.miterio.translatorai.core.managers.IntentManager;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.premium.TrialLimitsManager;
import com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel.AiAssistantViewModel;
import com.lannorex.translatorai.voice.helpers.PopupHelpers;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AiAssistantFragment_MembersInjector implements MembersInjector<AiAssistantFragment> {
  // Each provider field is final and set once in the constructor; the providers themselves decide
  // whether get returns a new or a shared object.
  private final Provider<AiAssistantViewModel> viewModelProvider;

  private final Provider<IntentManager> intentManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<PopupHelpers> popupHelpersProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<TrialLimitsManager> trialLimitsManagerProvider;

  public AiAssistantFragment_MembersInjector(Provider<AiAssistantViewModel> viewModelProvider,
      Provider<IntentManager> intentManagerProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<ToastHelper> toastHelperProvider,
      Provider<PopupHelpers> popupHelpersProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<TrialLimitsManager> trialLimitsManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.popupHelpersProvider = popupHelpersProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.trialLimitsManagerProvider = trialLimitsManagerProvider;
  }

  // Static entry that only wraps the seven providers and performs no lookups, so a provider that
  // would fail is not noticed until injectMembers runs.
  public static MembersInjector<AiAssistantFragment> create(
      Provider<AiAssistantViewModel> viewModelProvider,
      Provider<IntentManager> intentManagerProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<ToastHelper> toastHelperProvider,
      Provider<PopupHelpers> popupHelpersProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<TrialLimitsManager> trialLimitsManagerProvider) {
    return new AiAssistantFragment_MembersInjector(viewModelProvider, intentManagerProvider, dialogHelperProvider, toastHelperProvider, popupHelpersProvider, permissionsManagerProvider, trialLimitsManagerProvider);
  }

  // Fetches and assigns in a fixed order, so if any get call throws, the fields before it stay
  // assigned and the later ones keep their previous values. Calling this again pulls fresh values
  // from every provider and overwrites all seven fields.
  @Override
  public void injectMembers(AiAssistantFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectPopupHelpers(instance, popupHelpersProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectTrialLimitsManager(instance, trialLimitsManagerProvider.get());
  }

  // Plain assignment with no null check, so a null argument simply clears the field; the other
  // inject methods behave the same way.
  public static void injectViewModel(AiAssistantFragment instance, AiAssistantViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectIntentManager(AiAssistantFragment instance, IntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogHelper(AiAssistantFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectToastHelper(AiAssistantFragment instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectPopupHelpers(AiAssistantFragment instance, PopupHelpers popupHelpers) {
    instance.popupHelpers = popupHelpers;
  }

  public static void injectPermissionsManager(AiAssistantFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectTrialLimitsManager(AiAssistantFragment instance,
      TrialLimitsManager trialLimitsManager) {
    instance.trialLimitsManager = trialLimitsManager;
  }
}
