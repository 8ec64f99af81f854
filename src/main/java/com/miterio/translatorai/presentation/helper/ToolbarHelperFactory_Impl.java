/*
 * Adapts ToolbarHelper_Factory to the ToolbarHelperFactory interface. The create(binding) method
 * forwards the caller's binding to the delegate, which adds the activity and preferences. Both
 * static methods wrap one new adapter in InstanceFactory, so the resulting provider returns that
 * same adapter on every call. The two static methods differ only in the Provider type they return.
 */
package com.miterio.translatorai.presentation.helper;

import com.miterio.translatorai.features.toolbar.databinding.ToolBarBinding;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ToolbarHelperFactory_Impl implements ToolbarHelperFactory {
  private final ToolbarHelper_Factory delegateFactory;

  ToolbarHelperFactory_Impl(ToolbarHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ToolbarHelper create(ToolBarBinding binding) {
    return delegateFactory.get(binding);
  }

  public static Provider<ToolbarHelperFactory> create(ToolbarHelper_Factory delegateFactory) {
    return InstanceFactory.create(new ToolbarHelperFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ToolbarHelperFactory> createFactoryProvider(
      ToolbarHelper_Factory delegateFactory) {
    return InstanceFactory.create(new ToolbarHelperFactory_Impl(delegateFactory));
  }
}
