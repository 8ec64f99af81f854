package com.miterio.translatorai.admob.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.admob.BuildConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps at most one interstitial loaded, ready to be shown.
 */
@Singleton
class AdmobAdInterstitialHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager
) {

    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false

    val isLoaded: Boolean
        get() = interstitialAd != null

    /**
     * Requests an interstitial unless one is loaded or on its way, or the user has premium.
     */
    fun load() {
        if (isLoading || interstitialAd != null || preferencesManager.hasPremium) return
        isLoading = true
        InterstitialAd.load(
            context,
            if (BuildConfig.DEBUG) BuildConfig.ADMOB_TEST_INTERSTITIAL_AD_UNIT_AD
            else BuildConfig.ADMOB_PROD_INTERSTITIAL_AD_UNIT_AD,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                    interstitialAd = null
                }
            }
        )
    }

    /**
     * Shows the loaded interstitial over the activity; onDismissed runs once the user has closed it.
     * An ad is shown once, so the next one is requested as this one ends. Without a loaded ad
     * nothing is shown and a new one is requested.
     */
    fun show(activity: Activity, onDismissed: () -> Unit) {
        val ad = interstitialAd ?: return load()
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onDismissed()
                load()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                load()
            }
        })
        ad.show(activity)
    }

    fun clear() {
        interstitialAd = null
    }
}
