/*
 * Fills the two dependency fields of TranslatorApp: it holds one provider per field and, on
 * injectMembers, takes a value from each and assigns it.
 */
package com.miterio.translatorai;

import com.miterio.translatorai.core.utils.AppInitializers;
import com.miterio.translatorai.core.utils.FirebaseUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each field is set by direct assignment, so both fields on TranslatorApp must be visible from
 * this package.
 */
public final class TranslatorApp_MembersInjector implements MembersInjector<TranslatorApp> {
  private final Provider<AppInitializers> appInitializersProvider;

  private final Provider<FirebaseUtil> firebaseUtilProvider;

  public TranslatorApp_MembersInjector(Provider<AppInitializers> appInitializersProvider,
      Provider<FirebaseUtil> firebaseUtilProvider) {
    this.appInitializersProvider = appInitializersProvider;
    this.firebaseUtilProvider = firebaseUtilProvider;
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<TranslatorApp> create(
      Provider<AppInitializers> appInitializersProvider,
      Provider<FirebaseUtil> firebaseUtilProvider) {
    return new TranslatorApp_MembersInjector(appInitializersProvider, firebaseUtilProvider);
  }

  @Override
  public void injectMembers(TranslatorApp instance) {
    // Each get() follows its provider's scope, so it may return a shared or a new instance.
    // AppInitializers is assigned before FirebaseUtil.
    injectAppInitializers(instance, appInitializersProvider.get());
    injectFirebaseUtil(instance, firebaseUtilProvider.get());
  }

  /**
   * Sets one field from a caller-supplied instance, with no provider involved.
   */
  public static void injectAppInitializers(TranslatorApp instance,
      AppInitializers appInitializers) {
    instance.appInitializers = appInitializers;
  }

  public static void injectFirebaseUtil(TranslatorApp instance, FirebaseUtil firebaseUtil) {
    instance.firebaseUtil = firebaseUtil;
  }
}
