/*
 * Builds a SnackbarHelper for Dagger from an Activity and a PreferencesManager, each taken from
 * its own provider. Get asks both providers on every call, activity first, and passes the results
 * to newInstance. Create is a static shorthand for the constructor.
 */
package com.miterio.translatorai.presentation.helper;

import android.app.Activity;

import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnackbarHelper_Factory implements Factory<SnackbarHelper> {
  private final Provider<Activity> activityProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SnackbarHelper_Factory(Provider<Activity> activityProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.activityProvider = activityProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SnackbarHelper get() {
    return newInstance(activityProvider.get(), preferencesManagerProvider.get());
  }

  public static SnackbarHelper_Factory create(Provider<Activity> activityProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SnackbarHelper_Factory(activityProvider, preferencesManagerProvider);
  }

  /**
   * Calls the helper's constructor with the arguments in the order of its parameters: activity
   * first, then preferences.
   */
  public static SnackbarHelper newInstance(Activity activity,
      PreferencesManager preferencesManager) {
    return new SnackbarHelper(activity, preferencesManager);
  }
}
