/*
 * Creates IntentManager instances bound to an Activity obtained from its provider; get asks the
 * provider anew each call, so each manager receives whatever Activity the provider currently
 * supplies.
 */
package com.miterio.translatorai.core.managers;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentManager_Factory implements Factory<IntentManager> {
  private final Provider<Activity> activityProvider;

  public IntentManager_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IntentManager get() {
    return newInstance(activityProvider.get());
  }

  public static IntentManager_Factory create(Provider<Activity> activityProvider) {
    return new IntentManager_Factory(activityProvider);
  }

  public static IntentManager newInstance(Activity activity) {
    return new IntentManager(activity);
  }
}
