package com.miterio.translatorai.premium

import android.content.Context
import com.miterio.translatorai.admob.admob.AdmobAdNativeHelper_Factory
import com.miterio.translatorai.admob.module.AdmobModule
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager
import com.miterio.translatorai.core.utils.PreferencesManager

/** The trial limits manager built as the app's component builds it, with the ads manager it asks. */
fun trialLimitsManager(context: Context, preferences: PreferencesManager): TrialLimitsManager =
    AdmobModule().let { ads ->
        TrialLimitsManager_Factory.newInstance(
            context,
            preferences,
            ads.provideAdmobAdManager(
                context,
                ads.provideAdmobAdOpenHelper(context, preferences),
                ads.provideAdmobBannerHelper(context, preferences),
                ads.provideAdmobAdInterstitialHelper(context, preferences),
                AdmobAdNativeHelper_Factory.newInstance(context, preferences),
                BillingUpdateListenersManager(),
                preferences
            )
        )
    }
