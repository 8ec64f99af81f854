/*
 * Supplies TranslatorRepository instances to the Dagger graph from eight providers. These cover
 * preferences, dispatchers, the history DAO, a LocalTranslatorRepository, a Firebase helper, a
 * login device id manager, language identification and a network translator client. The
 * constructor or create() only stores the providers. Each get() resolves all eight in order and
 * forwards them to newInstance, which calls the TranslatorRepository constructor. One input is
 * itself a LocalTranslatorRepository, so producing a TranslatorRepository first requires that
 * provider to yield one. Any sharing of that local repository between calls depends on its
 * provider.
 */
package com.miterio.translatorai.repository;

import com.miterio.translatorai.core.managers.LoginDeviceIdManager;
import com.miterio.translatorai.core.network.translator.TranslatorNetworkClient;
import com.miterio.translatorai.core.services.LanguageIdentifierService;
import com.miterio.translatorai.core.utils.AppDispatchers;
import com.miterio.translatorai.core.utils.FirebaseUtil;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.data.dao.HistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslatorRepository_Factory implements Factory<TranslatorRepository> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  /**
   * This provider hands in a LocalTranslatorRepository, so the translator repository is built on
   * top of it. Whatever that provider returns, shared or new, is what the TranslatorRepository
   * receives.
   */
  private final Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider;

  private final Provider<FirebaseUtil> firebaseUtilProvider;

  private final Provider<LoginDeviceIdManager> loginDeviceIdManagerProvider;

  private final Provider<LanguageIdentifierService> languageIdentifierServiceProvider;

  private final Provider<TranslatorNetworkClient> translatorNetworkClientProvider;

  public TranslatorRepository_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider,
      Provider<FirebaseUtil> firebaseUtilProvider,
      Provider<LoginDeviceIdManager> loginDeviceIdManagerProvider,
      Provider<LanguageIdentifierService> languageIdentifierServiceProvider,
      Provider<TranslatorNetworkClient> translatorNetworkClientProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.localTranslatorRepositoryProvider = localTranslatorRepositoryProvider;
    this.firebaseUtilProvider = firebaseUtilProvider;
    this.loginDeviceIdManagerProvider = loginDeviceIdManagerProvider;
    this.languageIdentifierServiceProvider = languageIdentifierServiceProvider;
    this.translatorNetworkClientProvider = translatorNetworkClientProvider;
  }

  /**
   * All eight providers are called in constructor order, one call each. If one throws, the later
   * ones are skipped, no repository is created, and values already produced by earlier providers
   * are simply dropped.
   */
  @Override
  public TranslatorRepository get() {
    return newInstance(preferencesManagerProvider.get(), appDispatchersProvider.get(), historyDaoProvider.get(), localTranslatorRepositoryProvider.get(), firebaseUtilProvider.get(), loginDeviceIdManagerProvider.get(), languageIdentifierServiceProvider.get(), translatorNetworkClientProvider.get());
  }

  /**
   * This static method does nothing beyond the constructor. Every provider is stored unresolved
   * until get() runs.
   */
  public static TranslatorRepository_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider,
      Provider<FirebaseUtil> firebaseUtilProvider,
      Provider<LoginDeviceIdManager> loginDeviceIdManagerProvider,
      Provider<LanguageIdentifierService> languageIdentifierServiceProvider,
      Provider<TranslatorNetworkClient> translatorNetworkClientProvider) {
    return new TranslatorRepository_Factory(preferencesManagerProvider, appDispatchersProvider, historyDaoProvider, localTranslatorRepositoryProvider, firebaseUtilProvider, loginDeviceIdManagerProvider, languageIdentifierServiceProvider, translatorNetworkClientProvider);
  }

  /**
   * This method builds the repository directly from ready values, without providers. The argument
   * order must follow the TranslatorRepository constructor. AppDispatchers and PreferencesManager
   * differ in type, so a mix-up among these eight arguments fails to compile.
   */
  public static TranslatorRepository newInstance(PreferencesManager preferencesManager,
      AppDispatchers appDispatchers, HistoryDao historyDao,
      LocalTranslatorRepository localTranslatorRepository, FirebaseUtil firebaseUtil,
      LoginDeviceIdManager loginDeviceIdManager,
      LanguageIdentifierService languageIdentifierService,
      TranslatorNetworkClient translatorNetworkClient) {
    return new TranslatorRepository(preferencesManager, appDispatchers, historyDao, localTranslatorRepository, firebaseUtil, loginDeviceIdManager, languageIdentifierService, translatorNetworkClient);
  }
}
