/*
 * Produces PermissionsManager instances from four providers: a FragmentActivity, AppDispatchers, a
 * Context and a DialogHelper. The constructor only stores the providers; get resolves all four on
 * every call, in that order, and passes them to newInstance, so every request yields a new manager
 * with freshly provided dependencies.
 */
package com.miterio.translatorai.core.managers;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.utils.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsManager_Factory implements Factory<PermissionsManager> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public PermissionsManager_Factory(Provider<FragmentActivity> activityProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<Context> contextProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.activityProvider = activityProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.contextProvider = contextProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  @Override
  public PermissionsManager get() {
    // Providers are queried left to right, so the activity is resolved first and the DialogHelper
    // last; a provider that throws stops the later ones from being asked.
    return newInstance(activityProvider.get(), appDispatchersProvider.get(), contextProvider.get(), dialogHelperProvider.get());
  }

  public static PermissionsManager_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<Context> contextProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new PermissionsManager_Factory(activityProvider, appDispatchersProvider, contextProvider, dialogHelperProvider);
  }

  public static PermissionsManager newInstance(FragmentActivity activity,
      AppDispatchers appDispatchers, Context context, DialogHelper dialogHelper) {
    return new PermissionsManager(activity, appDispatchers, context, dialogHelper);
  }
}
