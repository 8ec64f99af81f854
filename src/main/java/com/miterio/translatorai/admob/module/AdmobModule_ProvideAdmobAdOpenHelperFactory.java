/*
 * Produces AdmobAdOpenHelper objects by delegating to AdmobModule.provideAdmobAdOpenHelper. get
 * resolves the Context and PreferencesManager providers stored at construction. It passes them,
 * with the held module, to the static provideAdmobAdOpenHelper, which invokes the module and
 * checks the result.
 */
package com.miterio.translatorai.admob.module;

import android.content.Context;

import com.miterio.translatorai.admob.admob.AdmobAdOpenHelper;
import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdmobModule_ProvideAdmobAdOpenHelperFactory implements Factory<AdmobAdOpenHelper> {
  private final AdmobModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AdmobModule_ProvideAdmobAdOpenHelperFactory(AdmobModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AdmobAdOpenHelper get() {
    // Both providers are queried again on every call, Context first.
    return provideAdmobAdOpenHelper(module, contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AdmobModule_ProvideAdmobAdOpenHelperFactory create(AdmobModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AdmobModule_ProvideAdmobAdOpenHelperFactory(module, contextProvider, preferencesManagerProvider);
  }

  public static AdmobAdOpenHelper provideAdmobAdOpenHelper(AdmobModule instance, Context context,
      PreferencesManager preferencesManager) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so get
    // either returns a helper or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideAdmobAdOpenHelper(context, preferencesManager));
  }
}
