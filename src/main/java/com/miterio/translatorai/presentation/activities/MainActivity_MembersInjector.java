/*
 * Populates eleven MainActivity fields, each from its own provider. The field types cover
 * preferences, toolbar helpers, ads, billing, file and translator repositories, review, speech
 * recognition, trial limits and snackbars. The constructor and create only store the eleven
 * providers, in one fixed order shared by both parameter lists. injectMembers resolves each
 * provider once and hands the value to a matching static setter that assigns the field directly,
 * so those fields must be non-private and visible in this package. Nothing is checked or cached,
 * and calling injectMembers again replaces every field with whatever the providers return at that
 * time.
 */
package com.miterio.translatorai.presentation.activities;

import com.miterio.translatorai.admob.admob.AdmobAdManager;
import com.miterio.translatorai.appraiting.manager.ReviewAppManager;
import com.miterio.translatorai.billing.BillingAppManager;
import com.miterio.translatorai.core.repository.FilesRepository;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.manager.SpeechRecognitionManager;
import com.miterio.translatorai.premium.TrialLimitsManager;
import com.miterio.translatorai.presentation.helper.SnackbarHelper;
import com.miterio.translatorai.presentation.helper.ToolbarHelperFactory;
import com.miterio.translatorai.repository.LocalTranslatorRepository;
import com.miterio.translatorai.repository.TranslatorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The provider fields are final and set once in the constructor. Their declaration order matches
   * the constructor, create and injectMembers.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ToolbarHelperFactory> toolbarHelperFactoryProvider;

  private final Provider<AdmobAdManager> admobAdManagerProvider;

  private final Provider<BillingAppManager> billingAppManagerProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider;

  private final Provider<ReviewAppManager> reviewAppManagerProvider;

  /**
   * If this provider is a SpeechRecognitionManager_Factory, each injection gets a new manager,
   * because that factory caches nothing.
   */
  private final Provider<SpeechRecognitionManager> speechRecognitionManagerProvider;

  /**
   * Likewise, a TrialLimitsManager_Factory supplied here would create a new TrialLimitsManager for
   * each injectMembers call.
   */
  private final Provider<TrialLimitsManager> trialLimitsManagerProvider;

  private final Provider<SnackbarHelper> snackbarHelperProvider;

  private final Provider<TranslatorRepository> translatorRepositoryProvider;

  /**
   * The parameters are stored without null checks. A null provider fails only later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public MainActivity_MembersInjector(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ToolbarHelperFactory> toolbarHelperFactoryProvider,
      Provider<AdmobAdManager> admobAdManagerProvider,
      Provider<BillingAppManager> billingAppManagerProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider,
      Provider<ReviewAppManager> reviewAppManagerProvider,
      Provider<SpeechRecognitionManager> speechRecognitionManagerProvider,
      Provider<TrialLimitsManager> trialLimitsManagerProvider,
      Provider<SnackbarHelper> snackbarHelperProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.toolbarHelperFactoryProvider = toolbarHelperFactoryProvider;
    this.admobAdManagerProvider = admobAdManagerProvider;
    this.billingAppManagerProvider = billingAppManagerProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.localTranslatorRepositoryProvider = localTranslatorRepositoryProvider;
    this.reviewAppManagerProvider = reviewAppManagerProvider;
    this.speechRecognitionManagerProvider = speechRecognitionManagerProvider;
    this.trialLimitsManagerProvider = trialLimitsManagerProvider;
    this.snackbarHelperProvider = snackbarHelperProvider;
    this.translatorRepositoryProvider = translatorRepositoryProvider;
  }

  /**
   * This is the static equivalent of the constructor. Because every parameter has a distinct
   * Provider type, the compiler rejects any reordered call.
   */
  public static MembersInjector<MainActivity> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ToolbarHelperFactory> toolbarHelperFactoryProvider,
      Provider<AdmobAdManager> admobAdManagerProvider,
      Provider<BillingAppManager> billingAppManagerProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider,
      Provider<ReviewAppManager> reviewAppManagerProvider,
      Provider<SpeechRecognitionManager> speechRecognitionManagerProvider,
      Provider<TrialLimitsManager> trialLimitsManagerProvider,
      Provider<SnackbarHelper> snackbarHelperProvider,
      Provider<TranslatorRepository> translatorRepositoryProvider) {
    return new MainActivity_MembersInjector(preferencesManagerProvider, toolbarHelperFactoryProvider, admobAdManagerProvider, billingAppManagerProvider, filesRepositoryProvider, localTranslatorRepositoryProvider, reviewAppManagerProvider, speechRecognitionManagerProvider, trialLimitsManagerProvider, snackbarHelperProvider, translatorRepositoryProvider);
  }

  /**
   * Fields are set in a fixed order: preferences, toolbar factory, ads, billing, files, local
   * translator, review, speech recognition, trial limits, snackbar, translator. If a provider
   * throws part way, say the sixth (localTranslatorRepository), the first five fields are already
   * assigned. The last six fields keep their old values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectToolbarHelperFactory(instance, toolbarHelperFactoryProvider.get());
    injectAdmobAdManager(instance, admobAdManagerProvider.get());
    injectBillingAppManager(instance, billingAppManagerProvider.get());
    injectFilesRepository(instance, filesRepositoryProvider.get());
    injectLocalTranslatorRepository(instance, localTranslatorRepositoryProvider.get());
    injectReviewAppManager(instance, reviewAppManagerProvider.get());
    injectSpeechRecognitionManager(instance, speechRecognitionManagerProvider.get());
    injectTrialLimitsManager(instance, trialLimitsManagerProvider.get());
    injectSnackbarHelper(instance, snackbarHelperProvider.get());
    injectTranslatorRepository(instance, translatorRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field and nothing else. A single dependency can therefore be
   * replaced on an existing activity without touching the other ten.
   */
  public static void injectPreferencesManager(MainActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectToolbarHelperFactory(MainActivity instance,
      ToolbarHelperFactory toolbarHelperFactory) {
    instance.toolbarHelperFactory = toolbarHelperFactory;
  }

  /**
   * Here the field is named admobAdManager, while PremiumViewModel_Factory calls the same
   * AdmobAdManager type adsManager. Both names refer to the same class.
   */
  public static void injectAdmobAdManager(MainActivity instance, AdmobAdManager admobAdManager) {
    instance.admobAdManager = admobAdManager;
  }

  public static void injectBillingAppManager(MainActivity instance,
      BillingAppManager billingAppManager) {
    instance.billingAppManager = billingAppManager;
  }

  public static void injectFilesRepository(MainActivity instance, FilesRepository filesRepository) {
    instance.filesRepository = filesRepository;
  }

  public static void injectLocalTranslatorRepository(MainActivity instance,
      LocalTranslatorRepository localTranslatorRepository) {
    instance.localTranslatorRepository = localTranslatorRepository;
  }

  public static void injectReviewAppManager(MainActivity instance,
      ReviewAppManager reviewAppManager) {
    instance.reviewAppManager = reviewAppManager;
  }

  public static void injectSpeechRecognitionManager(MainActivity instance,
      SpeechRecognitionManager speechRecognitionManager) {
    instance.speechRecognitionManager = speechRecognitionManager;
  }

  public static void injectTrialLimitsManager(MainActivity instance,
      TrialLimitsManager trialLimitsManager) {
    instance.trialLimitsManager = trialLimitsManager;
  }

  public static void injectSnackbarHelper(MainActivity instance, SnackbarHelper snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  public static void injectTranslatorRepository(MainActivity instance,
      TranslatorRepository translatorRepository) {
    // translatorRepository is set last, after localTranslatorRepository. The two are separate
    // fields with separate providers.
    instance.translatorRepository = translatorRepository;
  }
}
