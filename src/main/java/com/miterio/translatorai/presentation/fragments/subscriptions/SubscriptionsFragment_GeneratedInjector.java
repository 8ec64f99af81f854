/*
 * Declares the one method that injects the fields of a SubscriptionsFragment.
 */
package com.miterio.translatorai.presentation.fragments.subscriptions;

public interface SubscriptionsFragment_GeneratedInjector {
  void injectSubscriptionsFragment(SubscriptionsFragment subscriptionsFragment);
}
