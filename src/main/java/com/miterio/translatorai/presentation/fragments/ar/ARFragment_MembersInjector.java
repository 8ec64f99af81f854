/*
 * Fills five fields of an ARFragment by fetching one value from each of its Dagger providers and
 * assigning it straight to the fragment. The constructor and create only store the providers.
 * Values are fetched only when injectMembers runs, in the order preferences, view model, object
 * detector, permissions and dialog helper. Each static inject method sets a single field and can
 * be called alone. Direct assignment from this package means those ARFragment fields cannot be
 * private.
 */
package com.miterio.translatorai.presentation.fragments.ar;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.presentation.fragments.ar.objectdetector.ObjectDetectorProcessor;
import com.miterio.translatorai.presentation.fragments.ar.viewmodel.ArViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ARFragment_MembersInjector implements MembersInjector<ARFragment> {
  // Set once through the constructor; whether get yields a fresh or a shared object depends on how
  // each provider is bound.
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ArViewModel> viewModelProvider;

  private final Provider<ObjectDetectorProcessor> objectDetectorProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public ARFragment_MembersInjector(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ArViewModel> viewModelProvider,
      Provider<ObjectDetectorProcessor> objectDetectorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.viewModelProvider = viewModelProvider;
    this.objectDetectorProvider = objectDetectorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  public static MembersInjector<ARFragment> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ArViewModel> viewModelProvider,
      Provider<ObjectDetectorProcessor> objectDetectorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new ARFragment_MembersInjector(preferencesManagerProvider, viewModelProvider, objectDetectorProvider, permissionsManagerProvider, dialogHelperProvider);
  }

  // A failing get leaves the fields before it assigned and the ones after it unchanged; a second
  // call fetches new values and overwrites every field.
  @Override
  public void injectMembers(ARFragment instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectObjectDetector(instance, objectDetectorProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  // No null check is made, so passing null clears the field; the other four inject methods follow
  // the same rule.
  public static void injectPreferencesManager(ARFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectViewModel(ARFragment instance, ArViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectObjectDetector(ARFragment instance,
      ObjectDetectorProcessor objectDetector) {
    instance.objectDetector = objectDetector;
  }

  public static void injectPermissionsManager(ARFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectDialogHelper(ARFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
