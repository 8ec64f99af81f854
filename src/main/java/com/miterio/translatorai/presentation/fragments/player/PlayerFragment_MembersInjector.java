/*
 * Fills the seven dependency fields of an existing PlayerFragment. The constructor, or create,
 * stores one provider per field. injectMembers resolves each provider in turn and passes the value
 * to a matching static method that performs one direct field assignment. The static methods are
 * public, so a single field can be set on its own, for example to swap in a different view model,
 * without running the others.
 */
package com.miterio.translatorai.presentation.fragments.player;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.IntentManager;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.core.utils.SoundManager;
import com.lannorex.translatorai.voice.fragments.playvoice.viewModel.PlayerViewModel;
import com.lannorex.translatorai.voice.helpers.PopupHelpers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  /**
   * Provider fields are final and set once; only the values their get() returns ever reach the
   * fragment.
   */
  private final Provider<PopupHelpers> popupHelpersProvider;

  private final Provider<PlayerViewModel> viewModelProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<IntentManager> intentManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public PlayerFragment_MembersInjector(Provider<PopupHelpers> popupHelpersProvider,
      Provider<PlayerViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<SoundManager> soundManagerProvider,
      Provider<IntentManager> intentManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.popupHelpersProvider = popupHelpersProvider;
    this.viewModelProvider = viewModelProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  public static MembersInjector<PlayerFragment> create(
      Provider<PopupHelpers> popupHelpersProvider, Provider<PlayerViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<SoundManager> soundManagerProvider,
      Provider<IntentManager> intentManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new PlayerFragment_MembersInjector(popupHelpersProvider, viewModelProvider, dialogHelperProvider, soundManagerProvider, intentManagerProvider, preferencesManagerProvider, permissionsManagerProvider);
  }

  /**
   * Resolving and assigning alternate field by field in the order below. If a provider throws
   * partway through, the fields before it are already set and the ones after it keep their
   * previous values.
   */
  @Override
  public void injectMembers(PlayerFragment instance) {
    injectPopupHelpers(instance, popupHelpersProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }

  public static void injectPopupHelpers(PlayerFragment instance, PopupHelpers popupHelpers) {
    instance.popupHelpers = popupHelpers;
  }

  /**
   * Direct assignment, so the fragment's viewModel field must be non-private and able to hold a
   * PlayerViewModel.
   */
  public static void injectViewModel(PlayerFragment instance, PlayerViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDialogHelper(PlayerFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  /**
   * Like every setter here, this replaces the current value unconditionally, with no null check.
   */
  public static void injectSoundManager(PlayerFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectIntentManager(PlayerFragment instance,
      IntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectPreferencesManager(PlayerFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPermissionsManager(PlayerFragment instance,
      PermissionsManager permissionsManager) {
    // Last assignment in injectMembers; once it returns, every dependency the constructor received
    // has been placed on the fragment.
    instance.permissionsManager = permissionsManager;
  }
}
