/*
 * Sets the view model and dialog helper fields of a TextToSpeechFragment and implements Dagger's
 * MembersInjector. injectMembers resolves the two stored providers in turn and passes each value
 * to a static setter that assigns the fragment field directly. The setters can also be called
 * alone with values the caller already holds.
 */
package com.miterio.translatorai.presentation.fragments.texttospeech;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.presentation.fragments.texttospeech.viewmodel.TextToSpeechViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextToSpeechFragment_MembersInjector implements MembersInjector<TextToSpeechFragment> {
  private final Provider<TextToSpeechViewModel> viewModelProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public TextToSpeechFragment_MembersInjector(Provider<TextToSpeechViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  public static MembersInjector<TextToSpeechFragment> create(
      Provider<TextToSpeechViewModel> viewModelProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new TextToSpeechFragment_MembersInjector(viewModelProvider, dialogHelperProvider);
  }

  @Override
  public void injectMembers(TextToSpeechFragment instance) {
    // The view model is set before the dialog helper. If the dialog helper provider throws, the
    // fragment is left with a view model but no helper.
    injectViewModel(instance, viewModelProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  public static void injectViewModel(TextToSpeechFragment instance,
      TextToSpeechViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDialogHelper(TextToSpeechFragment instance,
      DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
