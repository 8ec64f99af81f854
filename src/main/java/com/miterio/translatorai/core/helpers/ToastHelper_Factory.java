/*
 * Builds ToastHelper objects from a Context provider and an Activity provider; get reads both
 * providers on every call and hands them to newInstance, producing a new helper each time.
 */
package com.miterio.translatorai.core.helpers;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastHelper_Factory implements Factory<ToastHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  public ToastHelper_Factory(Provider<Context> contextProvider,
      Provider<Activity> activityProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ToastHelper get() {
    // The providers are read in declaration order, context before activity.
    return newInstance(contextProvider.get(), activityProvider.get());
  }

  public static ToastHelper_Factory create(Provider<Context> contextProvider,
      Provider<Activity> activityProvider) {
    return new ToastHelper_Factory(contextProvider, activityProvider);
  }

  public static ToastHelper newInstance(Context context, Activity activity) {
    return new ToastHelper(context, activity);
  }
}
