/*
 * Builds ReviewAppManager objects for Dagger from four stored providers: context, preferences
 * manager, dispatchers and ad manager. get() resolves each provider in that order and passes the
 * results through newInstance to the ReviewAppManager constructor. No instance is cached here, so
 * any sharing of a single manager comes from the providers' scoping, not from this factory.
 */
package com.miterio.translatorai.appraiting.manager;

import android.content.Context;

import com.miterio.translatorai.admob.admob.AdmobAdManager;
import com.miterio.translatorai.core.utils.AppDispatchers;
import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewAppManager_Factory implements Factory<ReviewAppManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<AdmobAdManager> admobAdManagerProvider;

  public ReviewAppManager_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<AdmobAdManager> admobAdManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.admobAdManagerProvider = admobAdManagerProvider;
  }

  @Override
  public ReviewAppManager get() {
    // Each call yields a new ReviewAppManager. The argument order must match the constructor's
    // parameter order in newInstance.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), appDispatchersProvider.get(), admobAdManagerProvider.get());
  }

  public static ReviewAppManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<AdmobAdManager> admobAdManagerProvider) {
    // Same as the constructor; it exists so wiring code can obtain the factory through a static
    // call.
    return new ReviewAppManager_Factory(contextProvider, preferencesManagerProvider, appDispatchersProvider, admobAdManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies, bypassing the
   * providers.
   */
  public static ReviewAppManager newInstance(Context context,
      PreferencesManager preferencesManager, AppDispatchers appDispatchers,
      AdmobAdManager admobAdManager) {
    return new ReviewAppManager(context, preferencesManager, appDispatchers, admobAdManager);
  }
}
