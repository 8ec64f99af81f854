/*
 * Injects the single PremiumViewModel field of a SubscriptionsFragment. injectMembers asks the
 * stored provider for a view model and hands it to injectViewModel, which assigns the fragment's
 * viewModel field directly.
 */
package com.miterio.translatorai.presentation.fragments.subscriptions;

import com.miterio.translatorai.premium.PremiumViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  private final Provider<PremiumViewModel> viewModelProvider;

  public SubscriptionsFragment_MembersInjector(Provider<PremiumViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SubscriptionsFragment> create(
      Provider<PremiumViewModel> viewModelProvider) {
    return new SubscriptionsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SubscriptionsFragment instance, PremiumViewModel viewModel) {
    // Overwrites any value the field already held, so calling it twice leaves the second view
    // model in place.
    instance.viewModel = viewModel;
  }
}
