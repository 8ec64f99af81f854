/*
 * Sets a CameraActivity's toolbarHelperFactory field from a single provider. injectMembers
 * resolves the provider once per call and passes the result to the static setter. The setter
 * assigns the field directly, so the field must be accessible from this package.
 */
package com.miterio.translatorai.presentation.activities;

import com.miterio.translatorai.presentation.helper.ToolbarHelperFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<ToolbarHelperFactory> toolbarHelperFactoryProvider;

  public CameraActivity_MembersInjector(
      Provider<ToolbarHelperFactory> toolbarHelperFactoryProvider) {
    this.toolbarHelperFactoryProvider = toolbarHelperFactoryProvider;
  }

  public static MembersInjector<CameraActivity> create(
      Provider<ToolbarHelperFactory> toolbarHelperFactoryProvider) {
    return new CameraActivity_MembersInjector(toolbarHelperFactoryProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    injectToolbarHelperFactory(instance, toolbarHelperFactoryProvider.get());
  }

  /**
   * Overwrites any earlier value, and a null argument is stored as is.
   */
  public static void injectToolbarHelperFactory(CameraActivity instance,
      ToolbarHelperFactory toolbarHelperFactory) {
    instance.toolbarHelperFactory = toolbarHelperFactory;
  }
}
