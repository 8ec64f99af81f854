/*
 * Supplies LocalTranslatorRepository instances to the Dagger graph. It holds providers for an
 * Android Context, preferences, an offline language DAO, dispatchers and a language identifier
 * service. get() resolves all five providers at call time and passes the values to newInstance,
 * which calls the repository constructor. create() only wraps the constructor, so building the
 * factory touches none of the providers. The factory stores no instance, so any sharing between
 * get() calls comes from the providers themselves.
 */
package com.miterio.translatorai.repository;

import android.content.Context;

import com.miterio.translatorai.core.services.LanguageIdentifierService;
import com.miterio.translatorai.core.utils.AppDispatchers;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.data.dao.OfflineLanguageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalTranslatorRepository_Factory implements Factory<LocalTranslatorRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<OfflineLanguageDao> offlineLanguageDaoProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<LanguageIdentifierService> languageIdentifierServiceProvider;

  public LocalTranslatorRepository_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<OfflineLanguageDao> offlineLanguageDaoProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<LanguageIdentifierService> languageIdentifierServiceProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.offlineLanguageDaoProvider = offlineLanguageDaoProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.languageIdentifierServiceProvider = languageIdentifierServiceProvider;
  }

  /**
   * The providers are called in the same order as the constructor parameters. If any of them
   * throws, the providers after it are not called and the exception escapes to whoever requested
   * the repository.
   */
  @Override
  public LocalTranslatorRepository get() {
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), offlineLanguageDaoProvider.get(), appDispatchersProvider.get(), languageIdentifierServiceProvider.get());
  }

  public static LocalTranslatorRepository_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<OfflineLanguageDao> offlineLanguageDaoProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<LanguageIdentifierService> languageIdentifierServiceProvider) {
    return new LocalTranslatorRepository_Factory(contextProvider, preferencesManagerProvider, offlineLanguageDaoProvider, appDispatchersProvider, languageIdentifierServiceProvider);
  }

  /**
   * The Context arrives as a plain android.content.Context. Which Context is bound, and how long
   * it lives, is decided by whatever binding backs contextProvider, not by this method.
   */
  public static LocalTranslatorRepository newInstance(Context context,
      PreferencesManager preferencesManager, OfflineLanguageDao offlineLanguageDao,
      AppDispatchers appDispatchers, LanguageIdentifierService languageIdentifierService) {
    return new LocalTranslatorRepository(context, preferencesManager, offlineLanguageDao, appDispatchers, languageIdentifierService);
  }
}
