/*
 * Fills the dependency fields of a CameraFragment that already exists, rather than constructing
 * one. Seven Providers are captured at construction. injectMembers pulls one value from each
 * Provider and writes it through a matching static setter. Each setter assigns a fragment field
 * directly, so those fields must be visible from this package. The setters can also be called one
 * at a time without an injector instance. create is a static shortcut that returns the instance
 * typed as the MembersInjector interface.
 */
package com.miterio.translatorai.presentation.fragments.camera;

import com.miterio.translatorai.analyzer.TextAnalyzer;
import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.IntentManager;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.premium.TrialLimitsManager;
import com.miterio.translatorai.presentation.fragments.camera.viewmodel.CameraViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<IntentManager> intentManagerProvider;

  private final Provider<TrialLimitsManager> limitManagerProvider;

  private final Provider<TextAnalyzer> textAnalyzerProvider;

  private final Provider<CameraViewModel> viewModelProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public CameraFragment_MembersInjector(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IntentManager> intentManagerProvider,
      Provider<TrialLimitsManager> limitManagerProvider,
      Provider<TextAnalyzer> textAnalyzerProvider, Provider<CameraViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.limitManagerProvider = limitManagerProvider;
    this.textAnalyzerProvider = textAnalyzerProvider;
    this.viewModelProvider = viewModelProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * The result is returned as the interface type, so callers see only injectMembers.
   */
  public static MembersInjector<CameraFragment> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IntentManager> intentManagerProvider,
      Provider<TrialLimitsManager> limitManagerProvider,
      Provider<TextAnalyzer> textAnalyzerProvider, Provider<CameraViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new CameraFragment_MembersInjector(preferencesManagerProvider, intentManagerProvider, limitManagerProvider, textAnalyzerProvider, viewModelProvider, dialogHelperProvider, permissionsManagerProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectLimitManager(instance, limitManagerProvider.get());
    injectTextAnalyzer(instance, textAnalyzerProvider.get());
    // The fragment's view model comes from its Provider like any other dependency. Whether it is
    // shared with other objects depends on how CameraViewModel is bound.
    injectViewModel(instance, viewModelProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }

  /**
   * This is a plain field write with no null check. A null from the Provider leaves the fragment
   * holding null.
   */
  public static void injectPreferencesManager(CameraFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectIntentManager(CameraFragment instance, IntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  /**
   * The parameter and field are named limitManager, although the type is TrialLimitsManager. This
   * name must match the field declared in CameraFragment.
   */
  public static void injectLimitManager(CameraFragment instance,
      TrialLimitsManager limitManager) {
    instance.limitManager = limitManager;
  }

  public static void injectTextAnalyzer(CameraFragment instance, TextAnalyzer textAnalyzer) {
    instance.textAnalyzer = textAnalyzer;
  }

  public static void injectViewModel(CameraFragment instance, CameraViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDialogHelper(CameraFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectPermissionsManager(CameraFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
