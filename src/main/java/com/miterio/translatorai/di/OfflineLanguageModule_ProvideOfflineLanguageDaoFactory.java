/*
 * Dagger factory for OfflineLanguageDao: get() resolves a Context from contextProvider on each
 * call and passes it with the stored OfflineLanguageModule to the static provideOfflineLanguageDao
 * helper; create simply wraps the constructor.
 */
package com.miterio.translatorai.di;

import android.content.Context;

import com.miterio.translatorai.data.dao.OfflineLanguageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineLanguageModule_ProvideOfflineLanguageDaoFactory implements Factory<OfflineLanguageDao> {
  private final OfflineLanguageModule module;

  private final Provider<Context> contextProvider;

  public OfflineLanguageModule_ProvideOfflineLanguageDaoFactory(OfflineLanguageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OfflineLanguageDao get() {
    // The provider is queried on every get(), not once at construction, so each call uses whatever
    // Context the provider supplies at that moment.
    return provideOfflineLanguageDao(module, contextProvider.get());
  }

  public static OfflineLanguageModule_ProvideOfflineLanguageDaoFactory create(
      OfflineLanguageModule module, Provider<Context> contextProvider) {
    return new OfflineLanguageModule_ProvideOfflineLanguageDaoFactory(module, contextProvider);
  }

  public static OfflineLanguageDao provideOfflineLanguageDao(OfflineLanguageModule instance,
      Context context) {
    // A null result from the module method makes checkNotNullFromProvides throw instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineLanguageDao(context));
  }
}
