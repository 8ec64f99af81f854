package com.miterio.translatorai.admob.admob

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.admob.BuildConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shows an app-open ad each time the app comes to the foreground, over the activity in front.
 */
@Singleton
class AdmobAdOpenHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager
) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowing = false
    private var currentActivity: Activity? = null

    /**
     * False skips the next return to the foreground (the app left for the purchase sheet or the
     * review flow); every return sets it back to true.
     */
    var shouldOpenAd = true

    /**
     * Follows the process and its activities from now on and requests the first ad.
     */
    fun start() {
        (context as Application).registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        load()
    }

    private fun load() {
        if (isLoading || appOpenAd != null || preferencesManager.hasPremium) return
        isLoading = true
        AppOpenAd.load(
            context,
            if (BuildConfig.DEBUG) BuildConfig.ADMOB_TEST_OPEN_AD_UNIT_AD
            else BuildConfig.ADMOB_PROD_OPEN_AD_UNIT_AD,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoading = false
                    appOpenAd = ad
                    preferencesManager.openAdLastLoadedTime = System.currentTimeMillis()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            }
        )
    }

    /**
     * The app came to the foreground: shows the ad unless the return was announced or a purchase is
     * in progress.
     */
    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity
        if (shouldOpenAd && !preferencesManager.isTimePurchase && activity != null) {
            show(activity)
        }
        shouldOpenAd = true
    }

    /**
     * An ad older than four hours is no longer served by the network, so it is dropped and a new one
     * requested instead of being shown.
     */
    private fun show(activity: Activity) {
        if (isShowing || preferencesManager.hasPremium) return
        val ad = appOpenAd
        if (ad == null || System.currentTimeMillis() - preferencesManager.openAdLastLoadedTime > AD_LIFETIME) {
            appOpenAd = null
            return load()
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                isShowing = false
                appOpenAd = null
                load()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                isShowing = false
                appOpenAd = null
                load()
            }
        })
        isShowing = true
        ad.show(activity)
    }

    fun clear() {
        appOpenAd = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) currentActivity = null
    }

    companion object {
        private const val AD_LIFETIME = 4L * 60L * 60L * 1000L
    }
}
