/*
 * Builds ToolbarHelper objects that need a ToolBarBinding known only at call time, along with an
 * activity and preferences obtained from providers. Unlike the other factories it does not
 * implement Factory, because get takes the binding as an argument. ToolbarHelperFactory_Impl
 * exposes it through the ToolbarHelperFactory interface.
 */
package com.miterio.translatorai.presentation.helper;

import androidx.fragment.app.FragmentActivity;

import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.features.toolbar.databinding.ToolBarBinding;

import javax.inject.Provider;

public final class ToolbarHelper_Factory {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ToolbarHelper_Factory(Provider<FragmentActivity> activityProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.activityProvider = activityProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public ToolbarHelper get(ToolBarBinding binding) {
    // Each call fetches the activity and preferences anew from their providers, while the binding
    // is used exactly as passed.
    return newInstance(binding, activityProvider.get(), preferencesManagerProvider.get());
  }

  public static ToolbarHelper_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ToolbarHelper_Factory(activityProvider, preferencesManagerProvider);
  }

  public static ToolbarHelper newInstance(ToolBarBinding binding, FragmentActivity activity,
      PreferencesManager preferencesManager) {
    return new ToolbarHelper(binding, activity, preferencesManager);
  }
}
