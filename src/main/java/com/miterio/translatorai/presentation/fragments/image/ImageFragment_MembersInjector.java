/*
 * Fills six fields of an image fragment: its view model, text analyzer, preferences manager,
 * dialog helper, image converter and permissions manager. The constructor, or create, stores one
 * provider per field. injectMembers then takes one value from each provider in a fixed order and
 * passes it to a static setter that writes the matching field. Because the setters are public and
 * static, each field can also be set on its own.
 */
package com.miterio.translatorai.presentation.fragments.image;

import com.miterio.translatorai.analyzer.TextAnalyzer;
import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.presentation.fragments.image.viewmodel.ImageViewModel;
import com.miterio.translatorai.presentation.helper.ImageConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageFragment_MembersInjector implements MembersInjector<ImageFragment> {
  /**
   * Each provider is read only when injectMembers runs, never in the constructor, so the fragment
   * gets whatever the provider returns at injection time.
   */
  private final Provider<ImageViewModel> imageViewModelProvider;

  private final Provider<TextAnalyzer> textAnalyzerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ImageConverter> imageConverterProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Providers are stored as passed, without null checks; a null provider surfaces only when
   * injectMembers calls get on it.
   */
  public ImageFragment_MembersInjector(Provider<ImageViewModel> imageViewModelProvider,
      Provider<TextAnalyzer> textAnalyzerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<ImageConverter> imageConverterProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.imageViewModelProvider = imageViewModelProvider;
    this.textAnalyzerProvider = textAnalyzerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.imageConverterProvider = imageConverterProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  public static MembersInjector<ImageFragment> create(
      Provider<ImageViewModel> imageViewModelProvider,
      Provider<TextAnalyzer> textAnalyzerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<ImageConverter> imageConverterProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new ImageFragment_MembersInjector(imageViewModelProvider, textAnalyzerProvider, preferencesManagerProvider, dialogHelperProvider, imageConverterProvider, permissionsManagerProvider);
  }

  /**
   * Setters run in the order listed; if a get call throws part way through, the fields set before
   * it keep their new values and the rest remain unset.
   */
  @Override
  public void injectMembers(ImageFragment instance) {
    // The view model field is named imageViewModel here, and its setter is named
    // injectImageViewModel to match.
    injectImageViewModel(instance, imageViewModelProvider.get());
    injectTextAnalyzer(instance, textAnalyzerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectImageConverter(instance, imageConverterProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's imageViewModel field must be visible from this
   * package.
   */
  public static void injectImageViewModel(ImageFragment instance, ImageViewModel imageViewModel) {
    instance.imageViewModel = imageViewModel;
  }

  public static void injectTextAnalyzer(ImageFragment instance, TextAnalyzer textAnalyzer) {
    instance.textAnalyzer = textAnalyzer;
  }

  public static void injectPreferencesManager(ImageFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectDialogHelper(ImageFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  /**
   * Like the other setters, this one does no checks and overwrites any earlier value in the field.
   */
  public static void injectImageConverter(ImageFragment instance, ImageConverter imageConverter) {
    instance.imageConverter = imageConverter;
  }

  public static void injectPermissionsManager(ImageFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
