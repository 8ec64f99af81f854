/*
 * Builds DialogHelper objects for Dagger from an Activity provider and an IntentManager provider;
 * get pulls current values from both and passes them to newInstance, so each call yields a new
 * helper.
 */
package com.miterio.translatorai.core.helpers;

import android.app.Activity;

import com.miterio.translatorai.core.managers.IntentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogHelper_Factory implements Factory<DialogHelper> {
  private final Provider<Activity> activityProvider;

  private final Provider<IntentManager> intentManagerProvider;

  public DialogHelper_Factory(Provider<Activity> activityProvider,
      Provider<IntentManager> intentManagerProvider) {
    this.activityProvider = activityProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  @Override
  public DialogHelper get() {
    return newInstance(activityProvider.get(), intentManagerProvider.get());
  }

  public static DialogHelper_Factory create(Provider<Activity> activityProvider,
      Provider<IntentManager> intentManagerProvider) {
    return new DialogHelper_Factory(activityProvider, intentManagerProvider);
  }

  /**
   * newInstance skips the providers, letting callers that already hold an Activity and an
   * IntentManager build a helper directly.
   */
  public static DialogHelper newInstance(Activity activity, IntentManager intentManager) {
    return new DialogHelper(activity, intentManager);
  }
}
