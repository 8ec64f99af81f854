/*
 * Wires the app's object graph as a tree of components. One application-wide component holds
 * long-lived services, and activity, fragment, view, view-model and service components are built
 * from it on demand. Each child keeps references to its ancestors so it can read their providers.
 * Every component stores one memoizing provider per shared type, and a SwitchingProvider whose
 * integer id picks the constructor or module method that builds that type; it fetches its
 * dependencies from sibling and ancestor providers only when it first runs. Components must be
 * built top-down: the singleton through builder(), then a retained component, then an activity
 * component, then fragment or view components. The inject methods then fill the fields of the
 * application, activities and fragments.
 */
package com.miterio.translatorai;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.miterio.translatorai.admob.admob.AdmobAdInterstitialHelper;
import com.miterio.translatorai.admob.admob.AdmobAdManager;
import com.miterio.translatorai.admob.admob.AdmobAdNativeHelper;
import com.miterio.translatorai.admob.admob.AdmobAdOpenHelper;
import com.miterio.translatorai.admob.admob.AdmobBannerHelper;
import com.miterio.translatorai.admob.module.AdmobModule;
import com.miterio.translatorai.admob.module.AdmobModule_ProvideAdmobAdInterstitialHelperFactory;
import com.miterio.translatorai.admob.module.AdmobModule_ProvideAdmobAdManagerFactory;
import com.miterio.translatorai.admob.module.AdmobModule_ProvideAdmobAdOpenHelperFactory;
import com.miterio.translatorai.admob.module.AdmobModule_ProvideAdmobBannerHelperFactory;
import com.miterio.translatorai.analyzer.TextAnalyzer;
import com.miterio.translatorai.appraiting.manager.ReviewAppManager;
import com.miterio.translatorai.appraiting.presentation.AppRatingBottomSheet;
import com.miterio.translatorai.appraiting.presentation.AppRatingBottomSheet_MembersInjector;
import com.miterio.translatorai.appraiting.presentation.viewmodel.AppRatingViewModel;
import com.miterio.translatorai.billing.BillingAppManager;
import com.miterio.translatorai.billing.BillingClientLifecycle;
import com.miterio.translatorai.billing.BillingUtils;
import com.miterio.translatorai.billing.di.BillingModule;
import com.miterio.translatorai.billing.di.BillingModule_ProvideBillingClientFactory;
import com.miterio.translatorai.billing.di.BillingModule_ProvideBillingUpdateListenersManagerFactory;
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager;
import com.miterio.translatorai.core.di.CoreModule;
import com.miterio.translatorai.core.di.CoreModule_ProvideAppDispatchersFactory;
import com.miterio.translatorai.core.di.CoreModule_ProvideGsonFactory;
import com.miterio.translatorai.core.helpers.DialogHelper;
import com.miterio.translatorai.core.helpers.ToastHelper;
import com.miterio.translatorai.core.managers.IntentManager;
import com.miterio.translatorai.core.managers.LoginDeviceIdManager;
import com.miterio.translatorai.core.managers.PermissionsManager;
import com.miterio.translatorai.core.network.translator.TranslatorNetworkClient;
import com.miterio.translatorai.core.repository.FilesRepository;
import com.miterio.translatorai.core.repository.TextToSpeechRepository;
import com.miterio.translatorai.core.services.LanguageIdentifierService;
import com.miterio.translatorai.core.ui.DocumentScannerActivity;
import com.miterio.translatorai.core.utils.AppDispatchers;
import com.miterio.translatorai.core.utils.AppInitializer;
import com.miterio.translatorai.core.utils.AppInitializers;
import com.miterio.translatorai.core.utils.FileManager;
import com.miterio.translatorai.core.utils.FirebaseUtil;
import com.miterio.translatorai.core.utils.ObjectToStringConverter;
import com.miterio.translatorai.core.utils.PreferencesManager;
import com.miterio.translatorai.core.utils.ResourceProvider;
import com.miterio.translatorai.core.utils.SoundManager;
import com.miterio.translatorai.core.utils.image.ImageConverter;
import com.miterio.translatorai.data.dao.HistoryDao;
import com.miterio.translatorai.data.dao.OfflineLanguageDao;
import com.miterio.translatorai.di.HistoryModule;
import com.miterio.translatorai.di.HistoryModule_ProvideHistoryDaoFactory;
import com.miterio.translatorai.di.OfflineLanguageModule;
import com.miterio.translatorai.di.OfflineLanguageModule_ProvideOfflineLanguageDaoFactory;
import com.miterio.translatorai.features.toolbar.databinding.ToolBarBinding;
import com.miterio.translatorai.limit.LimitDialogFragment;
import com.miterio.translatorai.limit.LimitDialogFragment_MembersInjector;
import com.miterio.translatorai.manager.SpeechRecognitionManager;
import com.miterio.translatorai.onboarding.OnboardingFragment;
import com.miterio.translatorai.onboarding.OnboardingFragment_MembersInjector;
import com.miterio.translatorai.onboarding.OnboardingViewModel;
import com.miterio.translatorai.premium.PremiumFragment;
import com.miterio.translatorai.premium.PremiumFragment_MembersInjector;
import com.miterio.translatorai.premium.PremiumViewModel;
import com.miterio.translatorai.premium.TrialLimitsManager;
import com.miterio.translatorai.presentation.activities.CameraActivity;
import com.miterio.translatorai.presentation.activities.CameraActivity_MembersInjector;
import com.miterio.translatorai.presentation.activities.MainActivity;
import com.miterio.translatorai.presentation.activities.MainActivity_MembersInjector;
import com.miterio.translatorai.presentation.fragments.aiassistant.AiAssistantFragment;
import com.miterio.translatorai.presentation.fragments.aiassistant.AiAssistantFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.aiassistant.repository.ChatRepository;
import com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel.AiAssistantViewModel;
import com.miterio.translatorai.presentation.fragments.ar.ARFragment;
import com.miterio.translatorai.presentation.fragments.ar.ARFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.ar.objectdetector.ObjectDetectorProcessor;
import com.miterio.translatorai.presentation.fragments.ar.viewmodel.ArViewModel;
import com.miterio.translatorai.presentation.fragments.camera.CameraFragment;
import com.miterio.translatorai.presentation.fragments.camera.CameraFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.camera.viewmodel.CameraViewModel;
import com.miterio.translatorai.presentation.fragments.close.CloseBottomSheetFragment;
import com.miterio.translatorai.presentation.fragments.close.CloseBottomSheetFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.dialogue.DialogueFragment;
import com.miterio.translatorai.presentation.fragments.dialogue.DialogueFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.dialogue.viewmodel.DialogueViewModel;
import com.miterio.translatorai.presentation.fragments.fullscreen.FullScreenFragment;
import com.miterio.translatorai.presentation.fragments.fullscreen.FullScreenFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.fullscreen.viewmodel.FullScreenViewModel;
import com.miterio.translatorai.presentation.fragments.image.ImageFragment;
import com.miterio.translatorai.presentation.fragments.image.ImageFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.image.viewmodel.ImageViewModel;
import com.miterio.translatorai.presentation.fragments.note.NoteFragment;
import com.miterio.translatorai.presentation.fragments.note.NoteFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.note.viewmodel.NoteViewModel;
import com.miterio.translatorai.presentation.fragments.player.PlayerFragment;
import com.miterio.translatorai.presentation.fragments.player.PlayerFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.recent.FilesContainerFragment;
import com.miterio.translatorai.presentation.fragments.recent.FilesContainerFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.recent.FilesEditFragment;
import com.miterio.translatorai.presentation.fragments.recent.FilesEditFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.recent.FilesFragment;
import com.miterio.translatorai.presentation.fragments.recent.FilesFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.resultcamera.ResultCameraFragment;
import com.miterio.translatorai.presentation.fragments.resultcamera.ResultCameraFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.resultcamera.repository.ResultCameraRepository;
import com.miterio.translatorai.presentation.fragments.resultcamera.viewmodel.ResultCameraViewModel;
import com.miterio.translatorai.presentation.fragments.selectlanguage.SelectLanguageFragment;
import com.miterio.translatorai.presentation.fragments.selectlanguage.SelectLanguageFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.selectlanguage.viewmodel.SelectLanguageViewModel;
import com.miterio.translatorai.presentation.fragments.settings.SettingsFragment;
import com.miterio.translatorai.presentation.fragments.settings.SettingsFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.settings.viewmodel.SettingsViewModel;
import com.miterio.translatorai.presentation.fragments.subscriptions.SubscriptionsFragment;
import com.miterio.translatorai.presentation.fragments.subscriptions.SubscriptionsFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.texttospeech.TextToSpeechFragment;
import com.miterio.translatorai.presentation.fragments.texttospeech.TextToSpeechFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.texttospeech.viewmodel.TextToSpeechViewModel;
import com.miterio.translatorai.presentation.fragments.translate.TranslateFragment;
import com.miterio.translatorai.presentation.fragments.translate.TranslateFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.translate.viewmodel.TranslateViewModel;
import com.miterio.translatorai.presentation.fragments.translator.TranslatorFragment;
import com.miterio.translatorai.presentation.fragments.translator.TranslatorFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.translator.viewmodel.TranslatorViewModel;
import com.miterio.translatorai.presentation.fragments.voice.VoiceFragment;
import com.miterio.translatorai.presentation.fragments.voice.VoiceFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.voicespeed.VoiceSpeedFragment;
import com.miterio.translatorai.presentation.fragments.voicespeed.VoiceSpeedFragment_MembersInjector;
import com.miterio.translatorai.presentation.fragments.voicespeed.viewmodel.VoiceSpeedViewModel;
import com.miterio.translatorai.presentation.helper.SnackbarHelper;
import com.miterio.translatorai.presentation.helper.ToolbarHelper;
import com.miterio.translatorai.presentation.helper.ToolbarHelperFactory;
import com.miterio.translatorai.recent.presentation.ui.viewmodel.FilesEditViewModel;
import com.miterio.translatorai.recent.presentation.ui.viewmodel.FilesViewModel;
import com.miterio.translatorai.repository.LocalTranslatorRepository;
import com.miterio.translatorai.repository.SettingsRepository;
import com.miterio.translatorai.repository.TranslatorRepository;
import com.lannorex.translatorai.ai_assistant.repository.ChatBotRepository;
import com.lannorex.translatorai.prompts.PromptsFragment;
import com.lannorex.translatorai.prompts.PromptsFragment_MembersInjector;
import com.lannorex.translatorai.prompts.repository.PromptsRepository;
import com.lannorex.translatorai.prompts.viewmodel.PromptsViewmodel;
import com.lannorex.translatorai.voice.data.VoiceTagDao;
import com.lannorex.translatorai.voice.di.VoiceModule;
import com.lannorex.translatorai.voice.di.VoiceModule_ProvideVoiceTagDaoFactory;
import com.lannorex.translatorai.voice.fragments.playvoice.viewModel.PlayerViewModel;
import com.lannorex.translatorai.voice.fragments.voice.viewmodel.VoiceViewModel;
import com.lannorex.translatorai.voice.helpers.PopupHelpers;
import com.lannorex.translatorai.voice.managers.CacheAnimationManager;
import com.lannorex.translatorai.voice.managers.ConverterManager;
import com.lannorex.translatorai.voice.models.PlayerRepository;
import com.lannorex.translatorai.voice.network.GoogleCloudSTTClient;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the graph's builder and component classes. The class cannot be instantiated, and the only
 * public way in is builder(), which leads to the singleton component that everything else hangs
 * from.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerTranslatorApp_HiltComponents_SingletonC {
  private DaggerTranslatorApp_HiltComponents_SingletonC() {
  }

  // Each call returns a fresh Builder. Building twice yields two independent singleton graphs, and
  // "singleton" objects are single only within one graph, so two graphs would each own their own
  // PreferencesManager, AdmobAdManager, TrialLimitsManager and so on.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before build(). Each setter rejects null through checkNotNull, which
  // throws NullPointerException. A module can therefore be left unset and receive a default, but
  // it can never be set explicitly to null.
  public static final class Builder {
    private AdmobModule admobModule;

    /**
     * The only module without a default. Most singleton constructors below receive the application
     * Context through ApplicationContextModule_ProvideContextFactory, so the graph cannot be built
     * without it.
     */
    private ApplicationContextModule applicationContextModule;

    private BillingModule billingModule;

    private CoreModule coreModule;

    private HistoryModule historyModule;

    private OfflineLanguageModule offlineLanguageModule;

    private VoiceModule voiceModule;

    private Builder() {
    }

    /**
     * Supplying a module replaces the default instance that build() would otherwise create.
     * Calling the same setter twice keeps the last value, and each setter returns this so calls
     * can be chained.
     */
    public Builder admobModule(AdmobModule admobModule) {
      this.admobModule = Preconditions.checkNotNull(admobModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder historyModule(HistoryModule historyModule) {
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    public Builder offlineLanguageModule(OfflineLanguageModule offlineLanguageModule) {
      this.offlineLanguageModule = Preconditions.checkNotNull(offlineLanguageModule);
      return this;
    }

    public Builder voiceModule(VoiceModule voiceModule) {
      this.voiceModule = Preconditions.checkNotNull(voiceModule);
      return this;
    }

    /**
     * Fills every unset module with a new default instance, except ApplicationContextModule, which
     * must have been supplied. For example, a builder given only applicationContextModule reaches
     * SingletonCImpl with six freshly created default modules plus that one. No service object is
     * created here; the singleton component only sets up lazy providers.
     */
    public TranslatorApp_HiltComponents.SingletonC build() {
      if (admobModule == null) {
        this.admobModule = new AdmobModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // the setter was never called. The default modules assigned before this line stay inside the
      // discarded builder, so a failed build has no other effect.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      if (historyModule == null) {
        this.historyModule = new HistoryModule();
      }
      if (offlineLanguageModule == null) {
        this.offlineLanguageModule = new OfflineLanguageModule();
      }
      if (voiceModule == null) {
        this.voiceModule = new VoiceModule();
      }
      // Passes the seven modules to SingletonCImpl, whose constructor stores them and installs all
      // providers. It returns the only singleton graph this builder produces; calling build()
      // again on the same builder would create a second graph that reuses the same module objects.
      return new SingletonCImpl(admobModule, applicationContextModule, billingModule, coreModule, historyModule, offlineLanguageModule, voiceModule);
    }
  }

  // Builds the activity-retained component, reached through
  // SingletonCImpl.retainedComponentBuilder(). A SavedStateHandleHolder must be supplied before
  // build(), and the resulting component is the parent for both activity components and view-model
  // components.
  private static final class ActivityRetainedCBuilder implements TranslatorApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public TranslatorApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder() was never called. The holder
      // goes into ActivityRetainedCImpl's constructor.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds the per-activity component. The Activity given here becomes the source for
  // activity-bound objects such as DialogHelper, IntentManager, SnackbarHelper and PopupHelpers,
  // so each activity instance needs its own component, and those helpers are never shared across
  // activities.
  private static final class ActivityCBuilder implements TranslatorApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TranslatorApp_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException if activity() was not called. The check runs before
      // ActivityCImpl exists, so no providers are installed for a missing activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds a fragment component. Every FragmentCImpl owns its own memoizing view-model providers,
  // so a new component per fragment means that fragment gets fresh view models, except those taken
  // from the activity or singleton components.
  private static final class FragmentCBuilder implements TranslatorApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public TranslatorApp_HiltComponents.FragmentC build() {
      // Fails with IllegalStateException if fragment() was not called. FragmentCImpl receives the
      // fragment only as an initialize() argument.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the component for a View nested under a fragment. It carries the whole chain of
  // ancestors (singleton, retained, activity and fragment), and its product declares no bindings
  // of its own.
  private static final class ViewWithFragmentCBuilder implements TranslatorApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TranslatorApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds the component for a View attached directly to an activity. Unlike the fragment variant,
  // it knows no FragmentCImpl, so fragment-level providers are out of its reach.
  private static final class ViewCBuilder implements TranslatorApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TranslatorApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Requires both a SavedStateHandle and a ViewModelLifecycle. build() checks them in that order,
  // so when both are missing the exception names SavedStateHandle. It is created by ActivityCImpl
  // each time a view-model factory or view-model component builder is requested.
  private static final class ViewModelCBuilder implements TranslatorApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TranslatorApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service components hang directly off the singleton component and receive no
  // ActivityRetainedCImpl or ActivityCImpl. Activity-scoped helpers such as DialogHelper or
  // PermissionsManager are therefore unreachable from services.
  private static final class ServiceCBuilder implements TranslatorApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TranslatorApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Keeps references to every ancestor component. It declares no providers and no inject methods
  // of its own.
  private static final class ViewWithFragmentCImpl extends TranslatorApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Per-fragment component. It owns seventeen memoized providers, one for each view model or
  // fragment-level helper, ids 0 to 16. Its inject methods fill each fragment type's fields by
  // mixing those providers with activity-scoped and singleton-scoped ones from its ancestors.
  private static final class FragmentCImpl extends TranslatorApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Initialized with the other field initializers, before the constructor body runs.
     * initialize() can therefore hand this component to every SwitchingProvider it creates.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Each of these providers is wrapped in DoubleCheck. Within one FragmentCImpl, the first get()
     * builds the object and later calls return that same instance under a lock; a different
     * fragment component builds its own.
     */
    private dagger.internal.Provider<DialogueViewModel> dialogueViewModelProvider;

    private dagger.internal.Provider<FilesEditViewModel> filesEditViewModelProvider;

    private dagger.internal.Provider<FullScreenViewModel> fullScreenViewModelProvider;

    private dagger.internal.Provider<ImageViewModel> imageViewModelProvider;

    private dagger.internal.Provider<NoteViewModel> noteViewModelProvider;

    private dagger.internal.Provider<ObjectDetectorProcessor> objectDetectorProcessorProvider;

    private dagger.internal.Provider<PlayerViewModel> playerViewModelProvider;

    private dagger.internal.Provider<PremiumViewModel> premiumViewModelProvider;

    private dagger.internal.Provider<PromptsViewmodel> promptsViewmodelProvider;

    private dagger.internal.Provider<ResultCameraViewModel> resultCameraViewModelProvider;

    private dagger.internal.Provider<SelectLanguageViewModel> selectLanguageViewModelProvider;

    private dagger.internal.Provider<SettingsViewModel> settingsViewModelProvider;

    private dagger.internal.Provider<TextToSpeechViewModel> textToSpeechViewModelProvider;

    private dagger.internal.Provider<TranslateViewModel> translateViewModelProvider;

    private dagger.internal.Provider<TranslatorViewModel> translatorViewModelProvider;

    private dagger.internal.Provider<VoiceViewModel> voiceViewModelProvider;

    private dagger.internal.Provider<VoiceSpeedViewModel> voiceSpeedViewModelProvider;

    /**
     * Ancestors are stored before initialize() installs the providers. Providers read ancestor
     * fields only inside get(), and get() cannot be called until this constructor has returned, so
     * every field is set by then.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      initialize(fragmentParam);

    }

    /**
     * Assignment order does not follow the ids; the id alone picks the switch case. For example,
     * premiumViewModelProvider is assigned first with id 0, so its get() runs case 0 and
     * constructs PremiumViewModel. Changing an id here without changing the matching case would
     * route the provider to another type.
     */
    private void initialize(final Fragment fragmentParam) {
      // Used by both PremiumFragment and SubscriptionsFragment. They receive the same
      // PremiumViewModel only when both are injected through this same FragmentCImpl; otherwise
      // each component builds its own.
      this.premiumViewModelProvider = DoubleCheck.provider(new SwitchingProvider<PremiumViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      // ObjectDetectorProcessor is memoized per fragment component, unlike ArViewModel, which
      // ARFragment gets from the singleton graph. A new ARFragment component therefore gets a new
      // processor but keeps the same view model.
      this.objectDetectorProcessorProvider = DoubleCheck.provider(new SwitchingProvider<ObjectDetectorProcessor>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.dialogueViewModelProvider = DoubleCheck.provider(new SwitchingProvider<DialogueViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.fullScreenViewModelProvider = DoubleCheck.provider(new SwitchingProvider<FullScreenViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.imageViewModelProvider = DoubleCheck.provider(new SwitchingProvider<ImageViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      this.noteViewModelProvider = DoubleCheck.provider(new SwitchingProvider<NoteViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.playerViewModelProvider = DoubleCheck.provider(new SwitchingProvider<PlayerViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.filesEditViewModelProvider = DoubleCheck.provider(new SwitchingProvider<FilesEditViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.resultCameraViewModelProvider = DoubleCheck.provider(new SwitchingProvider<ResultCameraViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.selectLanguageViewModelProvider = DoubleCheck.provider(new SwitchingProvider<SelectLanguageViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.settingsViewModelProvider = DoubleCheck.provider(new SwitchingProvider<SettingsViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.textToSpeechViewModelProvider = DoubleCheck.provider(new SwitchingProvider<TextToSpeechViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.translateViewModelProvider = DoubleCheck.provider(new SwitchingProvider<TranslateViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      this.translatorViewModelProvider = DoubleCheck.provider(new SwitchingProvider<TranslatorViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13));
      this.voiceViewModelProvider = DoubleCheck.provider(new SwitchingProvider<VoiceViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14));
      this.voiceSpeedViewModelProvider = DoubleCheck.provider(new SwitchingProvider<VoiceSpeedViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      this.promptsViewmodelProvider = DoubleCheck.provider(new SwitchingProvider<PromptsViewmodel>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16));
    }

    /**
     * Each public inject method forwards to a private helper that fills the fields and returns the
     * instance. The returned value is discarded here, and the fragment passed in is mutated in
     * place.
     */
    @Override
    public void injectAppRatingBottomSheet(AppRatingBottomSheet appRatingBottomSheet) {
      injectAppRatingBottomSheet2(appRatingBottomSheet);
    }

    @Override
    public void injectLimitDialogFragment(LimitDialogFragment limitDialogFragment) {
      injectLimitDialogFragment2(limitDialogFragment);
    }

    @Override
    public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
      injectOnboardingFragment2(onboardingFragment);
    }

    @Override
    public void injectPremiumFragment(PremiumFragment premiumFragment) {
      injectPremiumFragment2(premiumFragment);
    }

    @Override
    public void injectAiAssistantFragment(AiAssistantFragment aiAssistantFragment) {
      injectAiAssistantFragment2(aiAssistantFragment);
    }

    @Override
    public void injectARFragment(ARFragment arFragment) {
      injectARFragment2(arFragment);
    }

    @Override
    public void injectCameraFragment(CameraFragment cameraFragment) {
      injectCameraFragment2(cameraFragment);
    }

    @Override
    public void injectCloseBottomSheetFragment(
        CloseBottomSheetFragment closeBottomSheetFragment) {
      injectCloseBottomSheetFragment2(closeBottomSheetFragment);
    }

    @Override
    public void injectDialogueFragment(DialogueFragment dialogueFragment) {
      injectDialogueFragment2(dialogueFragment);
    }

    @Override
    public void injectFullScreenFragment(FullScreenFragment fullScreenFragment) {
      injectFullScreenFragment2(fullScreenFragment);
    }

    @Override
    public void injectImageFragment(ImageFragment imageFragment) {
      injectImageFragment2(imageFragment);
    }

    @Override
    public void injectNoteFragment(NoteFragment noteFragment) {
      injectNoteFragment2(noteFragment);
    }

    @Override
    public void injectPlayerFragment(PlayerFragment playerFragment) {
      injectPlayerFragment2(playerFragment);
    }

    @Override
    public void injectFilesContainerFragment(FilesContainerFragment filesContainerFragment) {
      injectFilesContainerFragment2(filesContainerFragment);
    }

    @Override
    public void injectFilesEditFragment(FilesEditFragment filesEditFragment) {
      injectFilesEditFragment2(filesEditFragment);
    }

    @Override
    public void injectFilesFragment(FilesFragment filesFragment) {
      injectFilesFragment2(filesFragment);
    }

    @Override
    public void injectResultCameraFragment(ResultCameraFragment resultCameraFragment) {
      injectResultCameraFragment2(resultCameraFragment);
    }

    @Override
    public void injectSelectLanguageFragment(SelectLanguageFragment selectLanguageFragment) {
      injectSelectLanguageFragment2(selectLanguageFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectSubscriptionsFragment(SubscriptionsFragment subscriptionsFragment) {
      injectSubscriptionsFragment2(subscriptionsFragment);
    }

    @Override
    public void injectTextToSpeechFragment(TextToSpeechFragment textToSpeechFragment) {
      injectTextToSpeechFragment2(textToSpeechFragment);
    }

    @Override
    public void injectTranslateFragment(TranslateFragment translateFragment) {
      injectTranslateFragment2(translateFragment);
    }

    @Override
    public void injectTranslatorFragment(TranslatorFragment translatorFragment) {
      injectTranslatorFragment2(translatorFragment);
    }

    @Override
    public void injectVoiceFragment(VoiceFragment voiceFragment) {
      injectVoiceFragment2(voiceFragment);
    }

    @Override
    public void injectVoiceSpeedFragment(VoiceSpeedFragment voiceSpeedFragment) {
      injectVoiceSpeedFragment2(voiceSpeedFragment);
    }

    @Override
    public void injectPromptsFragment(PromptsFragment promptsFragment) {
      injectPromptsFragment2(promptsFragment);
    }

    /**
     * Delegates to the activity component. A fragment's view-model factory is therefore built from
     * the activity's empty key map and a ViewModelCBuilder rooted at the same retained component
     * the activity uses.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call creates a new builder bound to this fragment component. Views under the same
     * fragment share its ancestors but each build() produces a separate ViewWithFragmentCImpl.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * AppRatingViewModel is created with new, not through a provider, so every injection gets a
     * fresh instance with no shared state. ReviewAppManager and PreferencesManager come from the
     * singleton graph and are the same instances used by SettingsFragment, TranslatorFragment and
     * MainActivity.
     */
    private AppRatingBottomSheet injectAppRatingBottomSheet2(
        AppRatingBottomSheet instance) {
      AppRatingBottomSheet_MembersInjector.injectViewModel(instance, new AppRatingViewModel());
      AppRatingBottomSheet_MembersInjector.injectReviewAppManager(instance, singletonCImpl.reviewAppManagerProvider.get());
      AppRatingBottomSheet_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * Both dependencies are singleton-scoped. This dialog therefore sees the same AdmobAdManager
     * and TrialLimitsManager instances as MainActivity and the other screens that take them.
     */
    private LimitDialogFragment injectLimitDialogFragment2(LimitDialogFragment instance) {
      LimitDialogFragment_MembersInjector.injectAdmobAdManager(instance, singletonCImpl.provideAdmobAdManagerProvider.get());
      LimitDialogFragment_MembersInjector.injectLimitsManager(instance, singletonCImpl.trialLimitsManagerProvider.get());
      return instance;
    }

    /**
     * OnboardingViewModel is constructed directly, so a new instance is created on each injection.
     * PreferencesManager is the shared singleton.
     */
    private OnboardingFragment injectOnboardingFragment2(OnboardingFragment instance) {
      OnboardingFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      OnboardingFragment_MembersInjector.injectViewModel(instance, new OnboardingViewModel());
      return instance;
    }

    /**
     * PremiumViewModel comes from this fragment component's memoized provider, id 0. Its first
     * get() also pulls BillingAppManager, BillingUpdateListenersManager, ResourceProvider and
     * AdmobAdManager from the singleton graph.
     */
    private PremiumFragment injectPremiumFragment2(PremiumFragment instance) {
      PremiumFragment_MembersInjector.injectViewModel(instance, premiumViewModelProvider.get());
      PremiumFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      PremiumFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * AiAssistantViewModel comes from the singleton component, not from this fragment's providers.
     * One instance and its state are therefore shared by every AiAssistantFragment injected from
     * this graph. The four helpers and PermissionsManager are per activity.
     */
    private AiAssistantFragment injectAiAssistantFragment2(AiAssistantFragment instance) {
      AiAssistantFragment_MembersInjector.injectViewModel(instance, singletonCImpl.aiAssistantViewModelProvider.get());
      AiAssistantFragment_MembersInjector.injectIntentManager(instance, activityCImpl.intentManagerProvider.get());
      AiAssistantFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      AiAssistantFragment_MembersInjector.injectToastHelper(instance, activityCImpl.toastHelperProvider.get());
      AiAssistantFragment_MembersInjector.injectPopupHelpers(instance, activityCImpl.popupHelpersProvider.get());
      AiAssistantFragment_MembersInjector.injectPermissionsManager(instance, activityCImpl.permissionsManagerProvider.get());
      AiAssistantFragment_MembersInjector.injectTrialLimitsManager(instance, singletonCImpl.trialLimitsManagerProvider.get());
      return instance;
    }

    /**
     * Combines three scopes: ArViewModel is app-wide, ObjectDetectorProcessor is per fragment
     * component, and PermissionsManager and DialogHelper are per activity. Fetching the
     * PermissionsManager first creates the activity's DialogHelper and IntentManager if they do
     * not yet exist.
     */
    private ARFragment injectARFragment2(ARFragment instance) {
      ARFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      ARFragment_MembersInjector.injectViewModel(instance, singletonCImpl.arViewModelProvider.get());
      ARFragment_MembersInjector.injectObjectDetector(instance, objectDetectorProcessorProvider.get());
      ARFragment_MembersInjector.injectPermissionsManager(instance, activityCImpl.permissionsManagerProvider.get());
      ARFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      return instance;
    }

    /**
     * CameraViewModel and TextAnalyzer are both singletons, and CameraViewModel's own constructor
     * receives that same TextAnalyzer. The fragment and its view model therefore work with a
     * single analyzer, which ImageFragment and ImageViewModel share as well.
     */
    private CameraFragment injectCameraFragment2(CameraFragment instance) {
      CameraFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      CameraFragment_MembersInjector.injectIntentManager(instance, activityCImpl.intentManagerProvider.get());
      CameraFragment_MembersInjector.injectLimitManager(instance, singletonCImpl.trialLimitsManagerProvider.get());
      CameraFragment_MembersInjector.injectTextAnalyzer(instance, singletonCImpl.textAnalyzerProvider.get());
      CameraFragment_MembersInjector.injectViewModel(instance, singletonCImpl.cameraViewModelProvider.get());
      CameraFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      CameraFragment_MembersInjector.injectPermissionsManager(instance, activityCImpl.permissionsManagerProvider.get());
      return instance;
    }

    /**
     * Needs only the singleton AdmobAdManager. Its first get() may construct the ad manager
     * together with its four helper objects.
     */
    private CloseBottomSheetFragment injectCloseBottomSheetFragment2(
        CloseBottomSheetFragment instance) {
      CloseBottomSheetFragment_MembersInjector.injectAdmobAdManager(instance, singletonCImpl.provideAdmobAdManagerProvider.get());
      return instance;
    }

    /**
     * SpeechRecognitionManager and SnackbarHelper are activity-scoped. This fragment,
     * TranslatorFragment and MainActivity receive the same instances when they run under the same
     * ActivityCImpl, and the speech manager was itself built with that SnackbarHelper.
     */
    private DialogueFragment injectDialogueFragment2(DialogueFragment instance) {
      DialogueFragment_MembersInjector.injectViewModel(instance, dialogueViewModelProvider.get());
      DialogueFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      DialogueFragment_MembersInjector.injectSnackbarHelper(instance, activityCImpl.snackbarHelperProvider.get());
      DialogueFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      DialogueFragment_MembersInjector.injectPermissionsManager(instance, activityCImpl.permissionsManagerProvider.get());
      DialogueFragment_MembersInjector.injectLimitsManager(instance, singletonCImpl.trialLimitsManagerProvider.get());
      DialogueFragment_MembersInjector.injectSpeechRecognitionManager(instance, activityCImpl.speechRecognitionManagerProvider.get());
      return instance;
    }

    /**
     * FullScreenViewModel is memoized per fragment component and built from the singleton
     * TranslatorRepository only.
     */
    private FullScreenFragment injectFullScreenFragment2(FullScreenFragment instance) {
      FullScreenFragment_MembersInjector.injectViewModel(instance, fullScreenViewModelProvider.get());
      return instance;
    }

    /**
     * imageConverterProvider2 supplies
     * com.miterio.translatorai.presentation.helper.ImageConverter. It is a different type from
     * core.utils.image.ImageConverter, which only ChatRepository receives, and mixing up the two
     * providers would bind the wrong class.
     */
    private ImageFragment injectImageFragment2(ImageFragment instance) {
      ImageFragment_MembersInjector.injectImageViewModel(instance, imageViewModelProvider.get());
      ImageFragment_MembersInjector.injectTextAnalyzer(instance, singletonCImpl.textAnalyzerProvider.get());
      ImageFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      ImageFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      ImageFragment_MembersInjector.injectImageConverter(instance, singletonCImpl.imageConverterProvider2.get());
      ImageFragment_MembersInjector.injectPermissionsManager(instance, activityCImpl.permissionsManagerProvider.get());
      return instance;
    }

    /**
     * NoteViewModel is per fragment component. The dialog, snackbar and permission helpers are
     * shared with other fragments in the same activity, and TrialLimitsManager is shared app-wide.
     */
    private NoteFragment injectNoteFragment2(NoteFragment instance) {
      NoteFragment_MembersInjector.injectNoteViewModel(instance, noteViewModelProvider.get());
      NoteFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      NoteFragment_MembersInjector.injectPermissionsManager(instance, activityCImpl.permissionsManagerProvider.get());
      NoteFragment_MembersInjector.injectSnackBarHelper(instance, activityCImpl.snackbarHelperProvider.get());
      NoteFragment_MembersInjector.injectTrialLimitsManager(instance, singletonCImpl.trialLimitsManagerProvider.get());
      return instance;
    }

    /**
     * PlayerViewModel is memoized here, while PopupHelpers, DialogHelper, IntentManager and
     * PermissionsManager are per activity. SoundManager is a singleton built from the application
     * context.
     */
    private PlayerFragment injectPlayerFragment2(PlayerFragment instance) {
      PlayerFragment_MembersInjector.injectPopupHelpers(instance, activityCImpl.popupHelpersProvider.get());
      PlayerFragment_MembersInjector.injectViewModel(instance, playerViewModelProvider.get());
      PlayerFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      PlayerFragment_MembersInjector.injectSoundManager(instance, singletonCImpl.soundManagerProvider.get());
      PlayerFragment_MembersInjector.injectIntentManager(instance, activityCImpl.intentManagerProvider.get());
      PlayerFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      PlayerFragment_MembersInjector.injectPermissionsManager(instance, activityCImpl.permissionsManagerProvider.get());
      return instance;
    }

    /**
     * FilesViewModel comes from the activity component, not from a fragment provider.
     * FilesContainerFragment and FilesFragment under the same activity therefore share one
     * FilesViewModel instance and whatever state it holds.
     */
    private FilesContainerFragment injectFilesContainerFragment2(
        FilesContainerFragment instance) {
      FilesContainerFragment_MembersInjector.injectViewModel(instance, activityCImpl.filesViewModelProvider.get());
      FilesContainerFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      FilesContainerFragment_MembersInjector.injectIntentManager(instance, activityCImpl.intentManagerProvider.get());
      FilesContainerFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      return instance;
    }

    /**
     * Uses the fragment-scoped FilesEditViewModel, id 7, rather than the activity-wide
     * FilesViewModel. Edits held in that view model are not seen by FilesFragment through a shared
     * instance.
     */
    private FilesEditFragment injectFilesEditFragment2(FilesEditFragment instance) {
      FilesEditFragment_MembersInjector.injectViewModel(instance, filesEditViewModelProvider.get());
      FilesEditFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      FilesEditFragment_MembersInjector.injectIntentManager(instance, activityCImpl.intentManagerProvider.get());
      return instance;
    }

    /**
     * Shares the activity-scoped FilesViewModel with FilesContainerFragment. Injecting either
     * fragment first creates the view model, and the other reuses it.
     */
    private FilesFragment injectFilesFragment2(FilesFragment instance) {
      FilesFragment_MembersInjector.injectViewModel(instance, activityCImpl.filesViewModelProvider.get());
      FilesFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      FilesFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      FilesFragment_MembersInjector.injectIntentManager(instance, activityCImpl.intentManagerProvider.get());
      return instance;
    }

    /**
     * ResultCameraViewModel is built from the singleton ResultCameraRepository and memoized for
     * this fragment component.
     */
    private ResultCameraFragment injectResultCameraFragment2(ResultCameraFragment instance) {
      ResultCameraFragment_MembersInjector.injectViewModel(instance, resultCameraViewModelProvider.get());
      return instance;
    }

    /**
     * Getting SelectLanguageViewModel may create many singletons at once: TranslatorRepository,
     * ConverterManager, PlayerRepository, FileManager and LocalTranslatorRepository. It also takes
     * activity-level DialogHelper and PermissionsManager.
     */
    private SelectLanguageFragment injectSelectLanguageFragment2(
        SelectLanguageFragment instance) {
      SelectLanguageFragment_MembersInjector.injectViewModel(instance, selectLanguageViewModelProvider.get());
      SelectLanguageFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      SelectLanguageFragment_MembersInjector.injectSnackbarHelper(instance, activityCImpl.snackbarHelperProvider.get());
      return instance;
    }

    /**
     * SettingsViewModel is memoized per fragment. BillingAppManager and ReviewAppManager are the
     * app-wide instances also injected into MainActivity.
     */
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectViewModel(instance, settingsViewModelProvider.get());
      SettingsFragment_MembersInjector.injectBillingAppManager(instance, singletonCImpl.billingAppManagerProvider.get());
      SettingsFragment_MembersInjector.injectReviewAppManager(instance, singletonCImpl.reviewAppManagerProvider.get());
      SettingsFragment_MembersInjector.injectIntentManager(instance, activityCImpl.intentManagerProvider.get());
      return instance;
    }

    /**
     * Reuses premiumViewModelProvider, so SubscriptionsFragment gets a PremiumViewModel and shares
     * the instance with a PremiumFragment injected through the same FragmentCImpl.
     */
    private SubscriptionsFragment injectSubscriptionsFragment2(
        SubscriptionsFragment instance) {
      SubscriptionsFragment_MembersInjector.injectViewModel(instance, premiumViewModelProvider.get());
      return instance;
    }

    /**
     * TextToSpeechViewModel is memoized per fragment component, and DialogHelper comes from the
     * activity component.
     */
    private TextToSpeechFragment injectTextToSpeechFragment2(TextToSpeechFragment instance) {
      TextToSpeechFragment_MembersInjector.injectViewModel(instance, textToSpeechViewModelProvider.get());
      TextToSpeechFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      return instance;
    }

    /**
     * TranslateViewModel's constructor also receives the activity's IntentManager and
     * PermissionsManager. The view model therefore holds the same activity-bound helpers that this
     * fragment receives directly.
     */
    private TranslateFragment injectTranslateFragment2(TranslateFragment instance) {
      TranslateFragment_MembersInjector.injectViewModel(instance, translateViewModelProvider.get());
      TranslateFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      TranslateFragment_MembersInjector.injectLimitsManager(instance, singletonCImpl.trialLimitsManagerProvider.get());
      TranslateFragment_MembersInjector.injectPermissionsManager(instance, activityCImpl.permissionsManagerProvider.get());
      TranslateFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      return instance;
    }

    /**
     * Eight members from three scopes. The view model is per fragment; DialogHelper,
     * SnackbarHelper, SpeechRecognitionManager and PermissionsManager are per activity;
     * ReviewAppManager, TrialLimitsManager and PreferencesManager are app-wide.
     */
    private TranslatorFragment injectTranslatorFragment2(TranslatorFragment instance) {
      TranslatorFragment_MembersInjector.injectViewModel(instance, translatorViewModelProvider.get());
      TranslatorFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      TranslatorFragment_MembersInjector.injectSnackbarHelper(instance, activityCImpl.snackbarHelperProvider.get());
      TranslatorFragment_MembersInjector.injectReviewAppManager(instance, singletonCImpl.reviewAppManagerProvider.get());
      TranslatorFragment_MembersInjector.injectLimitsManager(instance, singletonCImpl.trialLimitsManagerProvider.get());
      TranslatorFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      TranslatorFragment_MembersInjector.injectSpeechRecognize(instance, activityCImpl.speechRecognitionManagerProvider.get());
      TranslatorFragment_MembersInjector.injectPermissionsManager(instance, activityCImpl.permissionsManagerProvider.get());
      return instance;
    }

    /**
     * VoiceViewModel is per fragment. FileManager and PreferencesManager are singletons, and the
     * popup, intent, dialog and permission helpers are shared within the activity.
     */
    private VoiceFragment injectVoiceFragment2(VoiceFragment instance) {
      VoiceFragment_MembersInjector.injectViewModel(instance, voiceViewModelProvider.get());
      VoiceFragment_MembersInjector.injectFileManager(instance, singletonCImpl.fileManagerProvider.get());
      VoiceFragment_MembersInjector.injectPopupHelpers(instance, activityCImpl.popupHelpersProvider.get());
      VoiceFragment_MembersInjector.injectIntentManager(instance, activityCImpl.intentManagerProvider.get());
      VoiceFragment_MembersInjector.injectDialogHelper(instance, activityCImpl.dialogHelperProvider.get());
      VoiceFragment_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      VoiceFragment_MembersInjector.injectPermissionsManager(instance, activityCImpl.permissionsManagerProvider.get());
      return instance;
    }

    /**
     * VoiceSpeedViewModel is memoized per fragment and depends only on the singleton
     * TranslatorRepository.
     */
    private VoiceSpeedFragment injectVoiceSpeedFragment2(VoiceSpeedFragment instance) {
      VoiceSpeedFragment_MembersInjector.injectViewModel(instance, voiceSpeedViewModelProvider.get());
      return instance;
    }

    /**
     * PromptsViewmodel is memoized per fragment. It is built from the singleton PromptsRepository,
     * which AiAssistantViewModel also receives.
     */
    private PromptsFragment injectPromptsFragment2(PromptsFragment instance) {
      PromptsFragment_MembersInjector.injectViewmodel(instance, promptsViewmodelProvider.get());
      return instance;
    }

    /**
     * One class builds all seventeen fragment-level types; the int id given in initialize()
     * selects the case. Each get() constructs a new object, and sharing comes only from the
     * DoubleCheck wrapper placed around it.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
       * Must match one of the cases below. The cast to T is unchecked, so a wrong id would still
       * compile and would only fail with ClassCastException where the returned value is used.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case reads its dependencies through ancestor providers at this moment, so the
        // first get() of a view model can trigger creation of singletons and activity helpers that
        // did not exist before.
        switch (id) {
          case 0: // com.miterio.translatorai.premium.PremiumViewModel 
          // BillingUpdateListenersManager here is the same singleton that feeds
          // BillingClientLifecycle and AdmobAdManager, so this view model, the billing client and
          // the ad manager all share it.
          return (T) new PremiumViewModel(singletonCImpl.billingAppManagerProvider.get(), singletonCImpl.provideBillingUpdateListenersManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAdmobAdManagerProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          case 1: // com.miterio.translatorai.presentation.fragments.ar.objectdetector.ObjectDetectorProcessor 
          // Receives the application Context rather than the fragment or activity. Its other
          // inputs are app-wide singletons, so only the processor itself is fragment-scoped.
          return (T) new ObjectDetectorProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.translatorRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideAppDispatchersProvider.get());

          case 2: // com.miterio.translatorai.presentation.fragments.dialogue.viewmodel.DialogueViewModel 
          return (T) new DialogueViewModel(singletonCImpl.translatorRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          case 3: // com.miterio.translatorai.presentation.fragments.fullscreen.viewmodel.FullScreenViewModel 
          return (T) new FullScreenViewModel(singletonCImpl.translatorRepositoryProvider.get());

          case 4: // com.miterio.translatorai.presentation.fragments.image.viewmodel.ImageViewModel 
          // Combines singleton inputs with the activity's PermissionsManager and DialogHelper,
          // both of which were built from the Activity. Fetching the PermissionsManager first may
          // create the FragmentActivity binding, DialogHelper and IntentManager in the activity
          // component.
          return (T) new ImageViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.textAnalyzerProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.translatorRepositoryProvider.get(), singletonCImpl.imageConverterProvider2.get(), activityCImpl.permissionsManagerProvider.get(), activityCImpl.dialogHelperProvider.get(), singletonCImpl.localTranslatorRepositoryProvider.get());

          case 5: // com.miterio.translatorai.presentation.fragments.note.viewmodel.NoteViewModel 
          return (T) new NoteViewModel(singletonCImpl.textToSpeechRepositoryProvider.get(), singletonCImpl.translatorRepositoryProvider.get(), singletonCImpl.fileManagerProvider.get());

          case 6: // com.lannorex.translatorai.voice.fragments.playvoice.viewModel.PlayerViewModel 
          // PlayerViewModel's eight inputs are all singletons. Building it can create
          // FilesRepository, FileManager, PlayerRepository, the VoiceTagDao from VoiceModule and
          // CacheAnimationManager on first use.
          return (T) new PlayerViewModel(singletonCImpl.filesRepositoryProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.textToSpeechRepositoryProvider.get(), singletonCImpl.playerRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideVoiceTagDaoProvider.get(), singletonCImpl.cacheAnimationManagerProvider.get(), singletonCImpl.resourceProvider.get());

          case 7: // com.miterio.translatorai.recent.presentation.ui.viewmodel.FilesEditViewModel 
          return (T) new FilesEditViewModel(singletonCImpl.filesRepositoryProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          case 8: // com.miterio.translatorai.presentation.fragments.resultcamera.viewmodel.ResultCameraViewModel 
          return (T) new ResultCameraViewModel(singletonCImpl.resultCameraRepositoryProvider.get());

          case 9: // com.miterio.translatorai.presentation.fragments.selectlanguage.viewmodel.SelectLanguageViewModel 
          // Nine arguments. Argument order must match the constructor: DialogHelper sits fifth and
          // PermissionsManager eighth, both taken from the activity component.
          return (T) new SelectLanguageViewModel(singletonCImpl.translatorRepositoryProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.converterManagerProvider.get(), singletonCImpl.playerRepositoryProvider.get(), activityCImpl.dialogHelperProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.fileManagerProvider.get(), activityCImpl.permissionsManagerProvider.get(), singletonCImpl.localTranslatorRepositoryProvider.get());

          case 10: // com.miterio.translatorai.presentation.fragments.settings.viewmodel.SettingsViewModel 
          return (T) new SettingsViewModel(singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          case 11: // com.miterio.translatorai.presentation.fragments.texttospeech.viewmodel.TextToSpeechViewModel 
          return (T) new TextToSpeechViewModel(singletonCImpl.textToSpeechRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.converterManagerProvider.get(), singletonCImpl.fileManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.translatorRepositoryProvider.get());

          case 12: // com.miterio.translatorai.presentation.fragments.translate.viewmodel.TranslateViewModel 
          return (T) new TranslateViewModel(singletonCImpl.textToSpeechRepositoryProvider.get(), singletonCImpl.translatorRepositoryProvider.get(), singletonCImpl.fileManagerProvider.get(), activityCImpl.intentManagerProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.localTranslatorRepositoryProvider.get(), activityCImpl.permissionsManagerProvider.get());

          case 13: // com.miterio.translatorai.presentation.fragments.translator.viewmodel.TranslatorViewModel 
          return (T) new TranslatorViewModel(singletonCImpl.translatorRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), activityCImpl.permissionsManagerProvider.get(), singletonCImpl.localTranslatorRepositoryProvider.get());

          case 14: // com.lannorex.translatorai.voice.fragments.voice.viewmodel.VoiceViewModel 
          // The same memoized AppDispatchers instance is passed in both the fourth and the last
          // argument position. Both values are therefore identical objects.
          return (T) new VoiceViewModel(singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.fileManagerProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.playerRepositoryProvider.get(), singletonCImpl.trialLimitsManagerProvider.get(), singletonCImpl.provideVoiceTagDaoProvider.get(), singletonCImpl.provideAppDispatchersProvider.get());

          case 15: // com.miterio.translatorai.presentation.fragments.voicespeed.viewmodel.VoiceSpeedViewModel 
          return (T) new VoiceSpeedViewModel(singletonCImpl.translatorRepositoryProvider.get());

          case 16: // com.lannorex.translatorai.prompts.viewmodel.PromptsViewmodel 
          return (T) new PromptsViewmodel(singletonCImpl.promptsRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          // Reached only when a provider was installed with an id that has no case here. The
          // AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // View component under an activity. It stores its three ancestors and declares no providers or
  // inject methods of its own.
  private static final class ViewCImpl extends TranslatorApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-activity component. It memoizes helpers bound to the given Activity, plus FilesViewModel,
  // and injects MainActivity and CameraActivity. Fragment and view components built from it read
  // these providers directly, which is how fragments in one activity share these helpers.
  private static final class ActivityCImpl extends TranslatorApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Kept so SwitchingProvider cases can construct helpers around this exact Activity. Cases 1,
     * 3, 4, 5, 6 and 7 read it.
     */
    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    private dagger.internal.Provider<DialogHelper> dialogHelperProvider;

    private dagger.internal.Provider<IntentManager> intentManagerProvider;

    private dagger.internal.Provider<PermissionsManager> permissionsManagerProvider;

    private dagger.internal.Provider<PopupHelpers> popupHelpersProvider;

    private dagger.internal.Provider<SnackbarHelper> snackbarHelperProvider;

    private dagger.internal.Provider<SpeechRecognitionManager> speechRecognitionManagerProvider;

    private dagger.internal.Provider<ToastHelper> toastHelperProvider;

    private dagger.internal.Provider<ToolbarHelperFactory> toolbarHelperFactoryProvider;

    private dagger.internal.Provider<FilesViewModel> filesViewModelProvider;

    private dagger.internal.Provider<FragmentActivity> provideFragmentActivityProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      initialize(activityParam);

    }

    /**
     * The FragmentActivity and ToolbarHelperFactory providers use SingleCheck, which memoizes
     * without locking and can build twice if get() races across threads. The rest use DoubleCheck,
     * which locks so exactly one instance exists per activity component. Ids again differ from
     * assignment order; for example, toolbarHelperFactoryProvider uses id 0.
     */
    private void initialize(final Activity activityParam) {
      this.provideFragmentActivityProvider = SingleCheck.provider(new SwitchingProvider<FragmentActivity>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.toolbarHelperFactoryProvider = SingleCheck.provider(new SwitchingProvider<ToolbarHelperFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.snackbarHelperProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.speechRecognitionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SpeechRecognitionManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      this.intentManagerProvider = DoubleCheck.provider(new SwitchingProvider<IntentManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
      this.dialogHelperProvider = DoubleCheck.provider(new SwitchingProvider<DialogHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
      this.toastHelperProvider = DoubleCheck.provider(new SwitchingProvider<ToastHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 6));
      this.popupHelpersProvider = DoubleCheck.provider(new SwitchingProvider<PopupHelpers>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7));
      this.permissionsManagerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionsManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 8));
      this.filesViewModelProvider = DoubleCheck.provider(new SwitchingProvider<FilesViewModel>(singletonCImpl, activityRetainedCImpl, activityCImpl, 9));
    }

    /**
     * Forwards to injectCameraActivity2, which sets only the toolbar factory.
     */
    @Override
    public void injectCameraActivity(CameraActivity cameraActivity) {
      injectCameraActivity2(cameraActivity);
    }

    /**
     * The body is empty, so a DocumentScannerActivity receives no fields from this component.
     */
    @Override
    public void injectDocumentScannerActivity(DocumentScannerActivity documentScannerActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Each call builds a new factory object from an empty key map and a new ViewModelCBuilder.
     * Nothing is cached, so repeated calls return distinct factories with the same contents.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns an empty immutable map. No view model class is registered through this component;
     * view models here reach their screens through the inject methods instead.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return ImmutableMap.<Class<?>, Boolean>of();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call, rooted at this activity's retained component rather than at the
      // activity itself.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder per call. Every fragment component built from it shares this activity
      // component and its memoized helpers.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new builder per call. Views built through it see the activity's providers but no
      // fragment-level providers.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets eleven members. SpeechRecognitionManager, SnackbarHelper and ToolbarHelperFactory are
     * activity-scoped, and the rest are singletons. Fetching TranslatorRepository may construct
     * its whole chain: HistoryDao, LocalTranslatorRepository, FirebaseUtil, LoginDeviceIdManager,
     * LanguageIdentifierService and TranslatorNetworkClient.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectPreferencesManager(instance, singletonCImpl.preferencesManagerProvider.get());
      MainActivity_MembersInjector.injectToolbarHelperFactory(instance, toolbarHelperFactoryProvider.get());
      MainActivity_MembersInjector.injectAdmobAdManager(instance, singletonCImpl.provideAdmobAdManagerProvider.get());
      MainActivity_MembersInjector.injectBillingAppManager(instance, singletonCImpl.billingAppManagerProvider.get());
      MainActivity_MembersInjector.injectFilesRepository(instance, singletonCImpl.filesRepositoryProvider.get());
      MainActivity_MembersInjector.injectLocalTranslatorRepository(instance, singletonCImpl.localTranslatorRepositoryProvider.get());
      MainActivity_MembersInjector.injectReviewAppManager(instance, singletonCImpl.reviewAppManagerProvider.get());
      MainActivity_MembersInjector.injectSpeechRecognitionManager(instance, speechRecognitionManagerProvider.get());
      MainActivity_MembersInjector.injectTrialLimitsManager(instance, singletonCImpl.trialLimitsManagerProvider.get());
      MainActivity_MembersInjector.injectSnackbarHelper(instance, snackbarHelperProvider.get());
      MainActivity_MembersInjector.injectTranslatorRepository(instance, singletonCImpl.translatorRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives only the toolbar factory. It shares the SingleCheck-memoized factory instance with
     * MainActivity only when both run under the same activity component.
     */
    private CameraActivity injectCameraActivity2(CameraActivity instance) {
      CameraActivity_MembersInjector.injectToolbarHelperFactory(instance, toolbarHelperFactoryProvider.get());
      return instance;
    }

    /**
     * Builds the ten activity-level types, ids 0 to 9, for this component. Constructed objects are
     * memoized by the wrappers installed in initialize(), not here.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.miterio.translatorai.presentation.helper.ToolbarHelperFactory 
          // The returned factory is memoized, but each create() call builds a new ToolbarHelper
          // around the given binding. The FragmentActivity and PreferencesManager providers are
          // read at create() time, so every helper from one factory shares those two instances.
          return (T) new ToolbarHelperFactory() {
              @Override
            public ToolbarHelper create(ToolBarBinding binding) {
                return new ToolbarHelper(binding, activityCImpl.provideFragmentActivityProvider.get(), singletonCImpl.preferencesManagerProvider.get());
              }};

          case 1: // androidx.fragment.app.FragmentActivity 
          // Passes this component's Activity to Hilt's activity module to obtain its
          // FragmentActivity binding. PermissionsManager and every ToolbarHelper consume it.
          return (T) ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activityCImpl.activity);

          case 2: // com.miterio.translatorai.manager.SpeechRecognitionManager 
          // Built with the application Context, singletons and the activity's SnackbarHelper.
          // Requesting this manager therefore creates the SnackbarHelper first if it does not yet
          // exist.
          return (T) new SpeechRecognitionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.converterManagerProvider.get(), singletonCImpl.preferencesManagerProvider.get(), activityCImpl.snackbarHelperProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.fileManagerProvider.get());

          case 3: // com.miterio.translatorai.presentation.helper.SnackbarHelper 
          // Built around the Activity, so the snackbar helper is tied to that activity and not
          // shared across activities.
          return (T) new SnackbarHelper(activityCImpl.activity, singletonCImpl.preferencesManagerProvider.get());

          case 4: // com.miterio.translatorai.core.helpers.DialogHelper 
          // Depends on IntentManager, so the first DialogHelper request also creates the
          // activity's IntentManager. The dialog helper and fragments that inject both therefore
          // hold the same IntentManager.
          return (T) new DialogHelper(activityCImpl.activity, activityCImpl.intentManagerProvider.get());

          case 5: // com.miterio.translatorai.core.managers.IntentManager 
          return (T) new IntentManager(activityCImpl.activity);

          case 6: // com.miterio.translatorai.core.helpers.ToastHelper 
          // Receives both the application Context and the Activity, in that order.
          return (T) new ToastHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), activityCImpl.activity);

          case 7: // com.lannorex.translatorai.voice.helpers.PopupHelpers 
          return (T) new PopupHelpers(activityCImpl.activity, singletonCImpl.preferencesManagerProvider.get());

          case 8: // com.miterio.translatorai.core.managers.PermissionsManager 
          // Depends on FragmentActivity, AppDispatchers, the application Context and DialogHelper.
          // Trace of a first request: case 8 calls case 1 for the FragmentActivity, singleton case
          // 10 for dispatchers, then case 4, which calls case 5 for IntentManager before building
          // DialogHelper.
          return (T) new PermissionsManager(activityCImpl.provideFragmentActivityProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), activityCImpl.dialogHelperProvider.get());

          case 9: // com.miterio.translatorai.recent.presentation.ui.viewmodel.FilesViewModel 
          // Activity-scoped view model built from singletons plus this activity's
          // PermissionsManager. A new activity component gets a new FilesViewModel.
          return (T) new FilesViewModel(singletonCImpl.filesRepositoryProvider.get(), singletonCImpl.textToSpeechRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.playerRepositoryProvider.get(), activityCImpl.permissionsManagerProvider.get());

          // Reached only when an activity-level provider carries an id with no case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Built per view model with a SavedStateHandle and a ViewModelLifecycle. Both maps it returns
  // are empty, so no view model is produced through this component.
  private static final class ViewModelCImpl extends TranslatorApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Returns an empty immutable map, so no view model class maps to a provider here.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<Class<?>, Provider<ViewModel>>of();
    }

    /**
     * Also returns an empty immutable map, so there are no assisted view-model factories.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }
  }

  // Service component that stores only the singleton component. It declares no providers or inject
  // methods.
  private static final class ServiceCImpl extends TranslatorApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Application-wide component. It keeps the seven modules and forty-four memoized providers (ids
  // 0 to 43), hands out child component builders, and injects TranslatorApp. Every other component
  // reaches app-wide objects through its singletonCImpl reference to this instance.
  private static final class SingletonCImpl extends TranslatorApp_HiltComponents.SingletonC {
    /**
     * Modules are kept because SwitchingProvider cases call module methods with them at get()
     * time, not during construction.
     */
    private final ApplicationContextModule applicationContextModule;

    private final BillingModule billingModule;

    private final HistoryModule historyModule;

    private final AdmobModule admobModule;

    private final OfflineLanguageModule offlineLanguageModule;

    private final VoiceModule voiceModule;

    private final CoreModule coreModule;

    /**
     * Initialized before the constructor body runs, so initialize() can give every
     * SwitchingProvider this component.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every provider below is wrapped in DoubleCheck during initialize(). Each type therefore has
     * exactly one instance per SingletonCImpl, created on the first get() and returned unchanged
     * afterward.
     */
    private dagger.internal.Provider<AdmobAdManager> provideAdmobAdManagerProvider;

    private dagger.internal.Provider<AiAssistantViewModel> aiAssistantViewModelProvider;

    private dagger.internal.Provider<AppInitializers> appInitializersProvider;

    private dagger.internal.Provider<ArViewModel> arViewModelProvider;

    private dagger.internal.Provider<BillingAppManager> billingAppManagerProvider;

    private dagger.internal.Provider<CacheAnimationManager> cacheAnimationManagerProvider;

    private dagger.internal.Provider<CameraViewModel> cameraViewModelProvider;

    private dagger.internal.Provider<FileManager> fileManagerProvider;

    private dagger.internal.Provider<FilesRepository> filesRepositoryProvider;

    private dagger.internal.Provider<LoginDeviceIdManager> loginDeviceIdManagerProvider;

    private dagger.internal.Provider<BillingUpdateListenersManager> provideBillingUpdateListenersManagerProvider;

    private dagger.internal.Provider<AppDispatchers> provideAppDispatchersProvider;

    private dagger.internal.Provider<BillingClientLifecycle> provideBillingClientProvider;

    private dagger.internal.Provider<ChatBotRepository> chatBotRepositoryProvider;

    private dagger.internal.Provider<ChatRepository> chatRepositoryProvider;

    private dagger.internal.Provider<GoogleCloudSTTClient> googleCloudSTTClientProvider;

    /**
     * Supplies core.utils.image.ImageConverter, used only by ChatRepository. It is not
     * interchangeable with imageConverterProvider2, which supplies a class of the same simple
     * name.
     */
    private dagger.internal.Provider<ImageConverter> imageConverterProvider;

    /**
     * Supplies presentation.helper.ImageConverter, used by ImageFragment and ImageViewModel. It is
     * fully qualified because ImageConverter is already imported from another package.
     */
    private dagger.internal.Provider<com.miterio.translatorai.presentation.helper.ImageConverter> imageConverterProvider2;

    private dagger.internal.Provider<LanguageIdentifierService> languageIdentifierServiceProvider;

    private dagger.internal.Provider<LocalTranslatorRepository> localTranslatorRepositoryProvider;

    private dagger.internal.Provider<FirebaseUtil> firebaseUtilProvider;

    private dagger.internal.Provider<ObjectToStringConverter> objectToStringConverterProvider;

    private dagger.internal.Provider<PlayerRepository> playerRepositoryProvider;

    /**
     * PreferencesManager is the dependency shared by the most consumers in this graph, so all of
     * them read and write the same instance.
     */
    private dagger.internal.Provider<PreferencesManager> preferencesManagerProvider;

    private dagger.internal.Provider<PromptsRepository> promptsRepositoryProvider;

    private dagger.internal.Provider<AdmobAdOpenHelper> provideAdmobAdOpenHelperProvider;

    private dagger.internal.Provider<AdmobBannerHelper> provideAdmobBannerHelperProvider;

    private dagger.internal.Provider<AdmobAdInterstitialHelper> provideAdmobAdInterstitialHelperProvider;

    private dagger.internal.Provider<AdmobAdNativeHelper> admobAdNativeHelperProvider;

    private dagger.internal.Provider<Gson> provideGsonProvider;

    private dagger.internal.Provider<HistoryDao> provideHistoryDaoProvider;

    private dagger.internal.Provider<OfflineLanguageDao> provideOfflineLanguageDaoProvider;

    private dagger.internal.Provider<VoiceTagDao> provideVoiceTagDaoProvider;

    private dagger.internal.Provider<ResourceProvider> resourceProvider;

    private dagger.internal.Provider<ResultCameraRepository> resultCameraRepositoryProvider;

    private dagger.internal.Provider<ReviewAppManager> reviewAppManagerProvider;

    private dagger.internal.Provider<SettingsRepository> settingsRepositoryProvider;

    private dagger.internal.Provider<SoundManager> soundManagerProvider;

    private dagger.internal.Provider<TextAnalyzer> textAnalyzerProvider;

    private dagger.internal.Provider<TextToSpeechRepository> textToSpeechRepositoryProvider;

    private dagger.internal.Provider<TranslatorNetworkClient> translatorNetworkClientProvider;

    private dagger.internal.Provider<TranslatorRepository> translatorRepositoryProvider;

    private dagger.internal.Provider<TrialLimitsManager> trialLimitsManagerProvider;

    private dagger.internal.Provider<ConverterManager> converterManagerProvider;

    /**
     * Stores the modules, then installs all providers. No service object is built until something
     * calls get().
     */
    private SingletonCImpl(AdmobModule admobModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        BillingModule billingModuleParam, CoreModule coreModuleParam,
        HistoryModule historyModuleParam, OfflineLanguageModule offlineLanguageModuleParam,
        VoiceModule voiceModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.billingModule = billingModuleParam;
      this.historyModule = historyModuleParam;
      this.admobModule = admobModuleParam;
      this.offlineLanguageModule = offlineLanguageModuleParam;
      this.voiceModule = voiceModuleParam;
      this.coreModule = coreModuleParam;

      initialize(admobModuleParam, applicationContextModuleParam, billingModuleParam, coreModuleParam, historyModuleParam, offlineLanguageModuleParam, voiceModuleParam);

    }

    /**
     * Order only matters in that every field must be set before the first get(), which the
     * constructor ensures. A single request can still trigger a long chain. For example,
     * trialLimitsManagerProvider.get() runs case 12, which needs PreferencesManager (case 4) and
     * AdmobAdManager (case 13), and that in turn builds cases 14 to 17 and the listener manager
     * (case 3).
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AdmobModule admobModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final BillingModule billingModuleParam, final CoreModule coreModuleParam,
        final HistoryModule historyModuleParam,
        final OfflineLanguageModule offlineLanguageModuleParam, final VoiceModule voiceModuleParam) {
      this.provideBillingUpdateListenersManagerProvider = DoubleCheck.provider(new SwitchingProvider<BillingUpdateListenersManager>(singletonCImpl, 3));
      this.provideBillingClientProvider = DoubleCheck.provider(new SwitchingProvider<BillingClientLifecycle>(singletonCImpl, 2));
      this.preferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesManager>(singletonCImpl, 4));
      this.resourceProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(singletonCImpl, 5));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 7));
      this.objectToStringConverterProvider = DoubleCheck.provider(new SwitchingProvider<ObjectToStringConverter>(singletonCImpl, 6));
      this.billingAppManagerProvider = DoubleCheck.provider(new SwitchingProvider<BillingAppManager>(singletonCImpl, 1));
      this.provideOfflineLanguageDaoProvider = DoubleCheck.provider(new SwitchingProvider<OfflineLanguageDao>(singletonCImpl, 9));
      this.provideAppDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<AppDispatchers>(singletonCImpl, 10));
      this.languageIdentifierServiceProvider = DoubleCheck.provider(new SwitchingProvider<LanguageIdentifierService>(singletonCImpl, 11));
      this.localTranslatorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalTranslatorRepository>(singletonCImpl, 8));
      this.provideAdmobAdOpenHelperProvider = DoubleCheck.provider(new SwitchingProvider<AdmobAdOpenHelper>(singletonCImpl, 14));
      this.provideAdmobBannerHelperProvider = DoubleCheck.provider(new SwitchingProvider<AdmobBannerHelper>(singletonCImpl, 15));
      this.provideAdmobAdInterstitialHelperProvider = DoubleCheck.provider(new SwitchingProvider<AdmobAdInterstitialHelper>(singletonCImpl, 16));
      this.admobAdNativeHelperProvider = DoubleCheck.provider(new SwitchingProvider<AdmobAdNativeHelper>(singletonCImpl, 17));
      this.provideAdmobAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<AdmobAdManager>(singletonCImpl, 13));
      this.trialLimitsManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrialLimitsManager>(singletonCImpl, 12));
      // Id 0. Its first get() builds the initializer set, which forces creation of
      // BillingAppManager, LocalTranslatorRepository and TrialLimitsManager with all their
      // dependencies.
      this.appInitializersProvider = DoubleCheck.provider(new SwitchingProvider<AppInitializers>(singletonCImpl, 0));
      this.firebaseUtilProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseUtil>(singletonCImpl, 18));
      this.fileManagerProvider = DoubleCheck.provider(new SwitchingProvider<FileManager>(singletonCImpl, 20));
      this.filesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FilesRepository>(singletonCImpl, 19));
      this.reviewAppManagerProvider = DoubleCheck.provider(new SwitchingProvider<ReviewAppManager>(singletonCImpl, 21));
      this.googleCloudSTTClientProvider = DoubleCheck.provider(new SwitchingProvider<GoogleCloudSTTClient>(singletonCImpl, 23));
      this.loginDeviceIdManagerProvider = DoubleCheck.provider(new SwitchingProvider<LoginDeviceIdManager>(singletonCImpl, 24));
      this.converterManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConverterManager>(singletonCImpl, 22));
      this.provideHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<HistoryDao>(singletonCImpl, 26));
      this.translatorNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<TranslatorNetworkClient>(singletonCImpl, 27));
      this.translatorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TranslatorRepository>(singletonCImpl, 25));
      this.chatBotRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatBotRepository>(singletonCImpl, 30));
      this.imageConverterProvider = DoubleCheck.provider(new SwitchingProvider<ImageConverter>(singletonCImpl, 31));
      this.chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatRepository>(singletonCImpl, 29));
      this.promptsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PromptsRepository>(singletonCImpl, 32));
      this.aiAssistantViewModelProvider = DoubleCheck.provider(new SwitchingProvider<AiAssistantViewModel>(singletonCImpl, 28));
      this.arViewModelProvider = DoubleCheck.provider(new SwitchingProvider<ArViewModel>(singletonCImpl, 33));
      this.textAnalyzerProvider = DoubleCheck.provider(new SwitchingProvider<TextAnalyzer>(singletonCImpl, 34));
      this.cameraViewModelProvider = DoubleCheck.provider(new SwitchingProvider<CameraViewModel>(singletonCImpl, 35));
      this.imageConverterProvider2 = DoubleCheck.provider(new SwitchingProvider<com.miterio.translatorai.presentation.helper.ImageConverter>(singletonCImpl, 36));
      this.textToSpeechRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TextToSpeechRepository>(singletonCImpl, 37));
      this.playerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerRepository>(singletonCImpl, 38));
      this.provideVoiceTagDaoProvider = DoubleCheck.provider(new SwitchingProvider<VoiceTagDao>(singletonCImpl, 39));
      this.cacheAnimationManagerProvider = DoubleCheck.provider(new SwitchingProvider<CacheAnimationManager>(singletonCImpl, 40));
      this.soundManagerProvider = DoubleCheck.provider(new SwitchingProvider<SoundManager>(singletonCImpl, 41));
      this.resultCameraRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ResultCameraRepository>(singletonCImpl, 42));
      this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonCImpl, 43));
    }

    /**
     * Forwards to injectTranslatorApp2. The instance passed in is filled in place.
     */
    @Override
    public void injectTranslatorApp(TranslatorApp translatorApp) {
      injectTranslatorApp2(translatorApp);
    }

    /**
     * An empty immutable set: no flag is contributed for this option, so Hilt's default behaviour
     * applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * A new builder per call. Every retained component built from it shares this singleton
     * component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call. Each service gets its own ServiceCImpl linked to this singleton
      // component.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Not memoized: each call builds a new BillingUtils from the memoized ResourceProvider and
     * ObjectToStringConverter. Only case 1 calls it, and that case runs once per graph.
     */
    private BillingUtils billingUtils() {
      return new BillingUtils(resourceProvider.get(), objectToStringConverterProvider.get());
    }

    /**
     * Guava's ImmutableSet.of keeps insertion order (billing, local translator, trial limits) and
     * would collapse duplicates. The three elements are distinct singletons, so the set has three
     * members. Calling this method forces all three to be created.
     */
    private Set<AppInitializer> setOfAppInitializer() {
      return ImmutableSet.<AppInitializer>of(billingAppManagerProvider.get(), localTranslatorRepositoryProvider.get(), trialLimitsManagerProvider.get());
    }

    /**
     * Requesting AppInitializers builds, through the initializer set, BillingAppManager (billing
     * client, listener manager, BillingUtils with Gson), LocalTranslatorRepository (offline DAO,
     * dispatchers, language identifier) and TrialLimitsManager (ad manager and helpers). Injecting
     * the application therefore creates much of the graph at once.
     */
    private TranslatorApp injectTranslatorApp2(TranslatorApp instance) {
      TranslatorApp_MembersInjector.injectAppInitializers(instance, appInitializersProvider.get());
      TranslatorApp_MembersInjector.injectFirebaseUtil(instance, firebaseUtilProvider.get());
      return instance;
    }

    /**
     * Builds the forty-four singleton types. It holds only the singleton component, so no
     * singleton can depend on activity or fragment objects.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case constructs a new object on every call. The DoubleCheck wrapper ensures each
        // case runs at most once per graph.
        switch (id) {
          case 0: // com.miterio.translatorai.core.utils.AppInitializers 
          // The set is built from three already memoized singletons, so AppInitializers holds
          // references to the same instances other consumers receive.
          return (T) new AppInitializers(singletonCImpl.setOfAppInitializer());

          case 1: // com.miterio.translatorai.billing.BillingAppManager 
          // Calls billingUtils() afresh, but this case runs only once per graph under DoubleCheck,
          // so exactly one BillingUtils ends up inside BillingAppManager.
          return (T) new BillingAppManager(singletonCImpl.provideBillingClientProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.billingUtils());

          case 2: // com.miterio.translatorai.billing.BillingClientLifecycle 
          // Built by BillingModule from the application Context and the shared
          // BillingUpdateListenersManager. Case 13 and PremiumViewModel receive that same listener
          // manager.
          return (T) BillingModule_ProvideBillingClientFactory.provideBillingClient(singletonCImpl.billingModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBillingUpdateListenersManagerProvider.get());

          case 3: // com.miterio.translatorai.billing.listener.BillingUpdateListenersManager 
          // A leaf: BillingModule creates it with no other dependency. It is the one instance
          // shared by the billing client, the ad manager and PremiumViewModel.
          return (T) BillingModule_ProvideBillingUpdateListenersManagerFactory.provideBillingUpdateListenersManager(singletonCImpl.billingModule);

          case 4: // com.miterio.translatorai.core.utils.PreferencesManager 
          // A leaf that needs only the application Context. Many other cases request it, so it is
          // typically among the first singletons created.
          return (T) new PreferencesManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.miterio.translatorai.core.utils.ResourceProvider 
          return (T) new ResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.miterio.translatorai.core.utils.ObjectToStringConverter 
          return (T) new ObjectToStringConverter(singletonCImpl.provideGsonProvider.get());

          case 7: // com.google.gson.Gson 
          return (T) CoreModule_ProvideGsonFactory.provideGson(singletonCImpl.coreModule);

          case 8: // com.miterio.translatorai.repository.LocalTranslatorRepository 
          // Needs the offline-language DAO, dispatchers and LanguageIdentifierService.
          // TranslatorRepository, several view models and MainActivity all receive this same
          // repository.
          return (T) new LocalTranslatorRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideOfflineLanguageDaoProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.languageIdentifierServiceProvider.get());

          case 9: // com.miterio.translatorai.data.dao.OfflineLanguageDao 
          // OfflineLanguageModule creates the DAO from the application Context. Under DoubleCheck
          // the module method runs once, so every holder shares one DAO.
          return (T) OfflineLanguageModule_ProvideOfflineLanguageDaoFactory.provideOfflineLanguageDao(singletonCImpl.offlineLanguageModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.miterio.translatorai.core.utils.AppDispatchers 
          return (T) CoreModule_ProvideAppDispatchersFactory.provideAppDispatchers(singletonCImpl.coreModule);

          case 11: // com.miterio.translatorai.core.services.LanguageIdentifierService 
          return (T) new LanguageIdentifierService();

          case 12: // com.miterio.translatorai.premium.TrialLimitsManager 
          // Depends on AdmobAdManager, so the first TrialLimitsManager request also builds the ad
          // manager and its four helpers.
          return (T) new TrialLimitsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideAdmobAdManagerProvider.get());

          case 13: // com.miterio.translatorai.admob.admob.AdmobAdManager 
          // Eight arguments, passed in the order the module method declares them. The four helpers
          // come from cases 14 to 17, and the listener manager is the billing-shared one from case
          // 3.
          return (T) AdmobModule_ProvideAdmobAdManagerFactory.provideAdmobAdManager(singletonCImpl.admobModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAdmobAdOpenHelperProvider.get(), singletonCImpl.provideAdmobBannerHelperProvider.get(), singletonCImpl.provideAdmobAdInterstitialHelperProvider.get(), singletonCImpl.admobAdNativeHelperProvider.get(), singletonCImpl.provideBillingUpdateListenersManagerProvider.get(), singletonCImpl.preferencesManagerProvider.get());

          case 14: // com.miterio.translatorai.admob.admob.AdmobAdOpenHelper 
          return (T) AdmobModule_ProvideAdmobAdOpenHelperFactory.provideAdmobAdOpenHelper(singletonCImpl.admobModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get());

          case 15: // com.miterio.translatorai.admob.admob.AdmobBannerHelper 
          return (T) AdmobModule_ProvideAdmobBannerHelperFactory.provideAdmobBannerHelper(singletonCImpl.admobModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get());

          case 16: // com.miterio.translatorai.admob.admob.AdmobAdInterstitialHelper 
          return (T) AdmobModule_ProvideAdmobAdInterstitialHelperFactory.provideAdmobAdInterstitialHelper(singletonCImpl.admobModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get());

          case 17: // com.miterio.translatorai.admob.admob.AdmobAdNativeHelper 
          // Unlike the other three ad helpers, this one is constructed directly instead of through
          // AdmobModule.
          return (T) new AdmobAdNativeHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get());

          case 18: // com.miterio.translatorai.core.utils.FirebaseUtil 
          return (T) new FirebaseUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.miterio.translatorai.core.repository.FilesRepository 
          // Depends on FileManager (case 20), so requesting FilesRepository first builds
          // FileManager if it does not exist.
          return (T) new FilesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.fileManagerProvider.get());

          case 20: // com.miterio.translatorai.core.utils.FileManager 
          return (T) new FileManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.resourceProvider.get());

          case 21: // com.miterio.translatorai.appraiting.manager.ReviewAppManager 
          return (T) new ReviewAppManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.provideAdmobAdManagerProvider.get());

          case 22: // com.lannorex.translatorai.voice.managers.ConverterManager 
          // Requesting ConverterManager builds FileManager, GoogleCloudSTTClient, FirebaseUtil and
          // LoginDeviceIdManager if they are not yet present.
          return (T) new ConverterManager(singletonCImpl.fileManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.googleCloudSTTClientProvider.get(), singletonCImpl.firebaseUtilProvider.get(), singletonCImpl.loginDeviceIdManagerProvider.get());

          case 23: // com.lannorex.translatorai.voice.network.GoogleCloudSTTClient 
          return (T) new GoogleCloudSTTClient();

          case 24: // com.miterio.translatorai.core.managers.LoginDeviceIdManager 
          return (T) new LoginDeviceIdManager(singletonCImpl.preferencesManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // com.miterio.translatorai.repository.TranslatorRepository 
          // TranslatorRepository depends on LocalTranslatorRepository and
          // LanguageIdentifierService. LocalTranslatorRepository itself takes that same identifier
          // service, so both repositories share one LanguageIdentifierService instance.
          return (T) new TranslatorRepository(singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideAppDispatchersProvider.get(), singletonCImpl.provideHistoryDaoProvider.get(), singletonCImpl.localTranslatorRepositoryProvider.get(), singletonCImpl.firebaseUtilProvider.get(), singletonCImpl.loginDeviceIdManagerProvider.get(), singletonCImpl.languageIdentifierServiceProvider.get(), singletonCImpl.translatorNetworkClientProvider.get());

          case 26: // com.miterio.translatorai.data.dao.HistoryDao 
          return (T) HistoryModule_ProvideHistoryDaoFactory.provideHistoryDao(singletonCImpl.historyModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // com.miterio.translatorai.core.network.translator.TranslatorNetworkClient 
          return (T) new TranslatorNetworkClient();

          case 28: // com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel.AiAssistantViewModel 
          // Singleton-scoped view model. Every AiAssistantFragment in the graph receives this
          // single instance, and its state persists as long as the graph does.
          return (T) new AiAssistantViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.promptsRepositoryProvider.get(), singletonCImpl.trialLimitsManagerProvider.get());

          case 29: // com.miterio.translatorai.presentation.fragments.aiassistant.repository.ChatRepository 
          // Takes core.utils.image.ImageConverter from imageConverterProvider, not the
          // presentation.helper class from imageConverterProvider2.
          return (T) new ChatRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.resourceProvider.get(), singletonCImpl.chatBotRepositoryProvider.get(), singletonCImpl.imageConverterProvider.get());

          case 30: // com.lannorex.translatorai.ai_assistant.repository.ChatBotRepository 
          // Depends only on FirebaseUtil, the same instance TranslatorApp, ConverterManager and
          // TranslatorRepository receive.
          return (T) new ChatBotRepository(singletonCImpl.firebaseUtilProvider.get());

          case 31: // com.miterio.translatorai.core.utils.image.ImageConverter 
          return (T) new ImageConverter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 32: // com.lannorex.translatorai.prompts.repository.PromptsRepository 
          return (T) new PromptsRepository(singletonCImpl.resourceProvider.get());

          case 33: // com.miterio.translatorai.presentation.fragments.ar.viewmodel.ArViewModel 
          // Singleton-scoped. ARFragment instances share this view model while each fragment
          // component gets its own ObjectDetectorProcessor.
          return (T) new ArViewModel(singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.translatorRepositoryProvider.get(), singletonCImpl.localTranslatorRepositoryProvider.get());

          case 34: // com.miterio.translatorai.analyzer.TextAnalyzer 
          // One analyzer per graph. CameraFragment, ImageFragment, CameraViewModel and
          // ImageViewModel all receive this same instance.
          return (T) new TextAnalyzer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.translatorRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideAppDispatchersProvider.get());

          case 35: // com.miterio.translatorai.presentation.fragments.camera.viewmodel.CameraViewModel 
          // Seven arguments, with the application Context last. TextAnalyzer here is the same
          // singleton that CameraFragment receives directly.
          return (T) new CameraViewModel(singletonCImpl.textAnalyzerProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.translatorRepositoryProvider.get(), singletonCImpl.fileManagerProvider.get(), singletonCImpl.trialLimitsManagerProvider.get(), singletonCImpl.localTranslatorRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // com.miterio.translatorai.presentation.helper.ImageConverter 
          // Fully qualified to distinguish it from the imported ImageConverter built in case 31.
          return (T) new com.miterio.translatorai.presentation.helper.ImageConverter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 37: // com.miterio.translatorai.core.repository.TextToSpeechRepository 
          // A leaf with no dependencies. NoteViewModel, PlayerViewModel, TextToSpeechViewModel,
          // TranslateViewModel and FilesViewModel all share it.
          return (T) new TextToSpeechRepository();

          case 38: // com.lannorex.translatorai.voice.models.PlayerRepository 
          return (T) new PlayerRepository(singletonCImpl.fileManagerProvider.get());

          case 39: // com.lannorex.translatorai.voice.data.VoiceTagDao 
          // VoiceModule creates the DAO from the application Context. It is shared by
          // PlayerViewModel and VoiceViewModel.
          return (T) VoiceModule_ProvideVoiceTagDaoFactory.provideVoiceTagDao(singletonCImpl.voiceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 40: // com.lannorex.translatorai.voice.managers.CacheAnimationManager 
          return (T) new CacheAnimationManager();

          case 41: // com.miterio.translatorai.core.utils.SoundManager 
          return (T) new SoundManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 42: // com.miterio.translatorai.presentation.fragments.resultcamera.repository.ResultCameraRepository 
          return (T) new ResultCameraRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.resourceProvider.get());

          case 43: // com.miterio.translatorai.repository.SettingsRepository 
          // Depends on TrialLimitsManager, so requesting SettingsRepository may build the ad
          // manager chain as well.
          return (T) new SettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.trialLimitsManagerProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.resourceProvider.get());

          // Reached only when a singleton provider carries an id outside 0 to 43.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained component for one activity. It memoizes the retained lifecycle and is the parent for
  // activity components and view-model builders.
  private static final class ActivityRetainedCImpl extends TranslatorApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private dagger.internal.Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Installs the single lifecycle provider. The holder argument comes from the builder, which
      // has already rejected null.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wrapped in DoubleCheck, so every caller of getActivityRetainedLifecycle() on this
      // component gets the same lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call. Every ActivityCImpl built from it shares this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtains the retained lifecycle from Hilt's lifecycle module. It needs no dependencies
          // from this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only if a provider here is installed with an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
