/*
 * Fills three fields of an AppRatingBottomSheet that already exists: viewModel, reviewAppManager
 * and preferencesManager. injectMembers takes a fresh value from each stored provider and passes
 * it to one static setter per field. The setters can also be called alone to assign a single
 * field. Because the setters assign the fields directly, those fields cannot be private, and they
 * stay unset until injectMembers has run on the sheet.
 */
package com.miterio.translatorai.appraiting.presentation;

import com.miterio.translatorai.appraiting.manager.ReviewAppManager;
import com.miterio.translatorai.appraiting.presentation.viewmodel.AppRatingViewModel;
import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppRatingBottomSheet_MembersInjector implements MembersInjector<AppRatingBottomSheet> {
  private final Provider<AppRatingViewModel> viewModelProvider;

  private final Provider<ReviewAppManager> reviewAppManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AppRatingBottomSheet_MembersInjector(Provider<AppRatingViewModel> viewModelProvider,
      Provider<ReviewAppManager> reviewAppManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.reviewAppManagerProvider = reviewAppManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AppRatingBottomSheet> create(
      Provider<AppRatingViewModel> viewModelProvider,
      Provider<ReviewAppManager> reviewAppManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AppRatingBottomSheet_MembersInjector(viewModelProvider, reviewAppManagerProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AppRatingBottomSheet instance) {
    // Fields are set in this order: view model, review manager, preferences. If a later provider
    // throws, the earlier fields are already assigned.
    injectViewModel(instance, viewModelProvider.get());
    injectReviewAppManager(instance, reviewAppManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Plain assignment that replaces whatever the field held before, so injecting twice just swaps
   * the reference.
   */
  public static void injectViewModel(AppRatingBottomSheet instance, AppRatingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectReviewAppManager(AppRatingBottomSheet instance,
      ReviewAppManager reviewAppManager) {
    instance.reviewAppManager = reviewAppManager;
  }

  public static void injectPreferencesManager(AppRatingBottomSheet instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
