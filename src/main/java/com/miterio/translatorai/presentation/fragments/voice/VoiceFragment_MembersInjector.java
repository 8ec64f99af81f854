/*
 * Fills the dependency fields of an existing VoiceFragment, implementing Dagger's MembersInjector.
 * The injector holds seven providers, one per field. injectMembers asks each provider for a value
 * and hands it to a matching static method that writes the field directly. Because the fields are
 * assigned rather than passed to a constructor, the fragment must already exist, and its fields
 * hold their injected values only after injectMembers has run. The static inject methods are
 * public, so a caller can set any one field on its own without a provider.
 */
package com.miterio.translatorai.presentation.fragments.voice;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.IntentManager;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.utils.FileManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.lannorex.translatorai.voice.fragments.voice.viewmodel.VoiceViewModel;
import com.lannorex.translatorai.voice.helpers.PopupHelpers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceFragment_MembersInjector implements MembersInjector<VoiceFragment> {
  private final Provider<VoiceViewModel> viewModelProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PopupHelpers> popupHelpersProvider;

  private final Provider<IntentManager> intentManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Each provider is only stored here, not called; no value is requested until injectMembers runs.
   */
  public VoiceFragment_MembersInjector(Provider<VoiceViewModel> viewModelProvider,
      Provider<FileManager> fileManagerProvider, Provider<PopupHelpers> popupHelpersProvider,
      Provider<IntentManager> intentManagerProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.popupHelpersProvider = popupHelpersProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<VoiceFragment> create(Provider<VoiceViewModel> viewModelProvider,
      Provider<FileManager> fileManagerProvider, Provider<PopupHelpers> popupHelpersProvider,
      Provider<IntentManager> intentManagerProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new VoiceFragment_MembersInjector(viewModelProvider, fileManagerProvider, popupHelpersProvider, intentManagerProvider, dialogHelperProvider, preferencesManagerProvider, permissionsManagerProvider);
  }

  @Override
  public void injectMembers(VoiceFragment instance) {
    // Fields are set in the order listed here, and each provider is asked once per call. Injecting
    // the same fragment twice therefore replaces every field with whatever the providers return
    // the second time.
    injectViewModel(instance, viewModelProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectPopupHelpers(instance, popupHelpersProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }

  /**
   * Writes the field directly, which works because VoiceFragment is in this package and its fields
   * are reachable from here; making such a field private in VoiceFragment would stop this from
   * compiling.
   */
  public static void injectViewModel(VoiceFragment instance, VoiceViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFileManager(VoiceFragment instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectPopupHelpers(VoiceFragment instance, PopupHelpers popupHelpers) {
    instance.popupHelpers = popupHelpers;
  }

  public static void injectIntentManager(VoiceFragment instance, IntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogHelper(VoiceFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectPreferencesManager(VoiceFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPermissionsManager(VoiceFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
