/*
 * Declares the hook through which Dagger injects fields into an AppRatingBottomSheet.
 */
package com.miterio.translatorai.appraiting.presentation;

public interface AppRatingBottomSheet_GeneratedInjector {
  void injectAppRatingBottomSheet(AppRatingBottomSheet appRatingBottomSheet);
}
