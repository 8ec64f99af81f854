/*
 * Fills a close bottom sheet fragment's ad manager field from a provider kept since construction.
 * injectMembers asks that provider for a value and passes it to the static setter, which writes
 * the field directly.
 */
package com.miterio.translatorai.presentation.fragments.close;

import com.miterio.translatorai.admob.admob.AdmobAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloseBottomSheetFragment_MembersInjector implements MembersInjector<CloseBottomSheetFragment> {
  private final Provider<AdmobAdManager> admobAdManagerProvider;

  /**
   * The provider is stored as given, with no null check, so a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public CloseBottomSheetFragment_MembersInjector(Provider<AdmobAdManager> admobAdManagerProvider) {
    this.admobAdManagerProvider = admobAdManagerProvider;
  }

  public static MembersInjector<CloseBottomSheetFragment> create(
      Provider<AdmobAdManager> admobAdManagerProvider) {
    return new CloseBottomSheetFragment_MembersInjector(admobAdManagerProvider);
  }

  @Override
  public void injectMembers(CloseBottomSheetFragment instance) {
    injectAdmobAdManager(instance, admobAdManagerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be visible from this package; it can
   * also be called alone to set a chosen manager.
   */
  public static void injectAdmobAdManager(CloseBottomSheetFragment instance,
      AdmobAdManager admobAdManager) {
    instance.admobAdManager = admobAdManager;
  }
}
