/*
 * Defines the Dagger component tree that Hilt uses for this app. SingletonC is the root, and its
 * children follow each listed module: ActivityRetainedC and ServiceC sit under SingletonC,
 * ActivityC and ViewModelC under ActivityRetainedC, FragmentC and ViewC under ActivityC, and
 * ViewWithFragmentC under FragmentC. A parent reaches a child only through a builder module in its
 * modules list. That module declares the subcomponent and binds the child's Builder to the Hilt
 * builder interface that the component managers request. The injector interfaces each component
 * extends decide which activities, fragments and application it can fill with dependencies.
 */
package com.miterio.translatorai;

import com.miterio.translatorai.admob.module.AdmobModule;
import com.miterio.translatorai.appraiting.presentation.AppRatingBottomSheet_GeneratedInjector;
import com.miterio.translatorai.billing.di.BillingModule;
import com.miterio.translatorai.core.di.CoreModule;
import com.miterio.translatorai.core.ui.DocumentScannerActivity_GeneratedInjector;
import com.miterio.translatorai.di.AppInitializersModule;
import com.miterio.translatorai.di.HistoryModule;
import com.miterio.translatorai.di.OfflineLanguageModule;
import com.miterio.translatorai.limit.LimitDialogFragment_GeneratedInjector;
import com.miterio.translatorai.onboarding.OnboardingFragment_GeneratedInjector;
import com.miterio.translatorai.premium.PremiumFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.activities.CameraActivity_GeneratedInjector;
import com.miterio.translatorai.presentation.activities.MainActivity_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.aiassistant.AiAssistantFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.ar.ARFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.camera.CameraFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.close.CloseBottomSheetFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.dialogue.DialogueFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.fullscreen.FullScreenFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.image.ImageFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.note.NoteFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.player.PlayerFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.recent.FilesContainerFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.recent.FilesEditFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.recent.FilesFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.resultcamera.ResultCameraFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.selectlanguage.SelectLanguageFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.settings.SettingsFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.subscriptions.SubscriptionsFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.texttospeech.TextToSpeechFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.translate.TranslateFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.translator.TranslatorFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.voice.VoiceFragment_GeneratedInjector;
import com.miterio.translatorai.presentation.fragments.voicespeed.VoiceSpeedFragment_GeneratedInjector;
import com.lannorex.translatorai.prompts.PromptsFragment_GeneratedInjector;
import com.lannorex.translatorai.voice.di.VoiceModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested components and modules; the private constructor means it is
 * never instantiated.
 */
public final class TranslatorApp_HiltComponents {
  private TranslatorApp_HiltComponents() {
  }

  /**
   * Deepest component for views created inside a fragment. It installs no modules of its own, so
   * it sees only what FragmentC and its ancestors bind.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Adds no methods of its own: it inherits every method from the Hilt builder interface, and
     * the annotation makes Dagger implement it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A fragment's fields can be injected here only if its injector interface is listed below.
   * Installing ViewWithFragmentCBuilderModule is what makes ViewWithFragmentC a child of this
   * component. The two entry points let fragments obtain default ViewModel factories and let the
   * view component manager fetch the view-with-fragment builder.
   */
  @Subcomponent(
      modules = TranslatorApp_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements AppRatingBottomSheet_GeneratedInjector,
      LimitDialogFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      PremiumFragment_GeneratedInjector,
      AiAssistantFragment_GeneratedInjector,
      ARFragment_GeneratedInjector,
      CameraFragment_GeneratedInjector,
      CloseBottomSheetFragment_GeneratedInjector,
      DialogueFragment_GeneratedInjector,
      FullScreenFragment_GeneratedInjector,
      ImageFragment_GeneratedInjector,
      NoteFragment_GeneratedInjector,
      PlayerFragment_GeneratedInjector,
      FilesContainerFragment_GeneratedInjector,
      FilesEditFragment_GeneratedInjector,
      FilesFragment_GeneratedInjector,
      ResultCameraFragment_GeneratedInjector,
      SelectLanguageFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SubscriptionsFragment_GeneratedInjector,
      TextToSpeechFragment_GeneratedInjector,
      TranslateFragment_GeneratedInjector,
      TranslatorFragment_GeneratedInjector,
      VoiceFragment_GeneratedInjector,
      VoiceSpeedFragment_GeneratedInjector,
      PromptsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views tied to an activity. It becomes a child of ActivityC through
   * ViewCBuilderModule and installs no modules, so it sees only activity-level and wider bindings.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, so ViewModels share retained-scope bindings but cannot see
   * ActivityC bindings. The installed module together with ViewModelFactoriesEntryPoint lets
   * HiltViewModelFactory pull ViewModel providers out of this component.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The two builder modules make FragmentC and ViewC its children. The two view-model modules
   * supply the default factories that activities get through ActivityEntryPoint. The builder entry
   * points are how FragmentComponentManager and ViewComponentManager get a fresh child builder for
   * each fragment or view.
   */
  @Subcomponent(
      modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      TranslatorApp_HiltComponents.FragmentCBuilderModule.class,
      TranslatorApp_HiltComponents.ViewCBuilderModule.class
  }
  )
  public static abstract class ActivityC implements DocumentScannerActivity_GeneratedInjector,
      CameraActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between the root and each activity, so its bindings can be shared by an activity and by
   * the ViewModels built under it. The lifecycle and SavedStateHandle modules back that retained
   * scope. The entry points let ActivityComponentManager obtain an ActivityC builder and let
   * callers reach the retained lifecycle.
   */
  @Subcomponent(
      modules = {
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      TranslatorApp_HiltComponents.ActivityCBuilderModule.class,
      TranslatorApp_HiltComponents.ViewModelCBuilderModule.class
  }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for services, a child of the root through ServiceCBuilderModule. It installs no
   * modules, so services get only singleton-level bindings.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
      AdmobModule.class,
      AppInitializersModule.class,
      ApplicationContextModule.class,
      BillingModule.class,
      CoreModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      HistoryModule.class,
      OfflineLanguageModule.class,
      TranslatorApp_HiltComponents.ActivityRetainedCBuilderModule.class,
      TranslatorApp_HiltComponents.ServiceCBuilderModule.class,
      VoiceModule.class
  }
  )
  @Singleton
  public static abstract class SingletonC implements TranslatorApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = TranslatorApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * An alias binding only: a request for ViewWithFragmentComponentBuilder is served by
     * ViewWithFragmentC.Builder, and no extra object is built.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        TranslatorApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = TranslatorApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Any request for FragmentComponentBuilder within ActivityC gets FragmentC.Builder, which
     * yields one FragmentC per fragment built.
     */
    @Binds
    FragmentComponentBuilder bind(TranslatorApp_HiltComponents.FragmentC.Builder builder);
  }

  @Module(
      subcomponents = TranslatorApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Gives ViewComponentManager a ViewC.Builder when it asks for the generic ViewComponentBuilder
     * from ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(TranslatorApp_HiltComponents.ViewC.Builder builder);
  }

  @Module(
      subcomponents = TranslatorApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * The ViewModel component builder that ActivityRetainedC exposes through this binding returns
     * a ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(TranslatorApp_HiltComponents.ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = TranslatorApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentManager ask ActivityRetainedC for the generic ActivityComponentBuilder
     * and receive an ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(TranslatorApp_HiltComponents.ActivityC.Builder builder);
  }

  @Module(
      subcomponents = TranslatorApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Installed in the root, so the retained-scope builder is available from SingletonC through
     * its builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        TranslatorApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = TranslatorApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Services reach ServiceC through this alias, obtained from the root by
     * ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bind(TranslatorApp_HiltComponents.ServiceC.Builder builder);
  }
}
