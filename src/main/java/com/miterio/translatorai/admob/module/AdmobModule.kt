/*
 * Tells Dagger how to build the app's ad helpers and the ad manager, each as a single instance
 * kept for the whole app. The banner, app-open and interstitial helpers are each built from the
 * application context and PreferencesManager. The manager takes those helpers together with a
 * native ad helper and a billing listener manager. Dagger therefore builds the helpers first and
 * hands those same instances to the manager.
 */
package com.miterio.translatorai.admob.module

import android.content.Context
import com.miterio.translatorai.admob.admob.AdmobAdInterstitialHelper
import com.miterio.translatorai.admob.admob.AdmobAdManager
import com.miterio.translatorai.admob.admob.AdmobAdNativeHelper
import com.miterio.translatorai.admob.admob.AdmobAdOpenHelper
import com.miterio.translatorai.admob.admob.AdmobBannerHelper
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager
import com.miterio.translatorai.core.utils.PreferencesManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class AdmobModule {

    @Singleton
    @Provides
    fun provideAdmobAdManager(
        @ApplicationContext context: Context,
        admobAdOpenHelper: AdmobAdOpenHelper,
        admobBannerHelper: AdmobBannerHelper,
        admobAdInterstitialHelper: AdmobAdInterstitialHelper,
        admobAdNativeHelper: AdmobAdNativeHelper,
        billingUpdateListenersManager: BillingUpdateListenersManager,
        preferencesManager: PreferencesManager
    ): AdmobAdManager = AdmobAdManager(
        context = context,
        admobAdOpenHelper = admobAdOpenHelper,
        admobBannerHelper = admobBannerHelper,
        admobAdInterstitialHelper = admobAdInterstitialHelper,
        admobAdNativeHelper = admobAdNativeHelper,
        billingUpdateListenersManager = billingUpdateListenersManager,
        preferencesManager = preferencesManager
    )

    /**
     * The application context is injected instead of an Activity, so this long-lived singleton
     * does not keep a destroyed screen in memory.
     */
    @Singleton
    @Provides
    fun provideAdmobBannerHelper(
        @ApplicationContext context: Context,
        preferencesManager: PreferencesManager
    ): AdmobBannerHelper = AdmobBannerHelper(
        context = context,
        preferencesManager = preferencesManager
    )

    @Singleton
    @Provides
    fun provideAdmobAdOpenHelper(
        @ApplicationContext context: Context,
        preferencesManager: PreferencesManager
    ): AdmobAdOpenHelper = AdmobAdOpenHelper(
        context = context,
        preferencesManager = preferencesManager
    )

    @Singleton
    @Provides
    fun provideAdmobAdInterstitialHelper(
        @ApplicationContext context: Context,
        preferencesManager: PreferencesManager
    ): AdmobAdInterstitialHelper = AdmobAdInterstitialHelper(
        context = context,
        preferencesManager = preferencesManager
    )

}
