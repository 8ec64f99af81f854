package com.miterio.translatorai.admob.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.miterio.translatorai.billing.BillingException
import com.miterio.translatorai.billing.listener.BillingUpdateListener
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager
import com.miterio.translatorai.core.utils.PreferencesManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's one door to its ads: asks for consent, starts the ads SDK, and hands each kind of ad to
 * its helper. Users with premium get no ads; a verified purchase ends the ads at once.
 */
@Singleton
class AdmobAdManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val admobAdOpenHelper: AdmobAdOpenHelper,
    private val admobBannerHelper: AdmobBannerHelper,
    private val admobAdInterstitialHelper: AdmobAdInterstitialHelper,
    private val admobAdNativeHelper: AdmobAdNativeHelper,
    billingUpdateListenersManager: BillingUpdateListenersManager,
    private val preferencesManager: PreferencesManager
) {

    private var isAdsStarted = false

    /**
     * An update without error is a purchase the server has confirmed.
     */
    private val billingUpdateListener = object : BillingUpdateListener {
        override fun onPurchaseUpdate(error: BillingException?) {
            if (error == null) stopAds()
        }
    }

    init {
        billingUpdateListenersManager.addListener(billingUpdateListener)
    }

    /**
     * Brings the user's consent up to date, showing the consent form where one is required, and
     * starts the ads once consent allows them. Consent given in an earlier session allows them at
     * once.
     */
    fun setupConsentInformation(activity: Activity) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    formError?.let { Log.w(TAG, "Consent form: ${it.message}") }
                    if (consentInformation.canRequestAds()) startAds()
                }
            },
            { requestError -> Log.w(TAG, "Consent update: ${requestError.message}") }
        )
        if (consentInformation.canRequestAds()) startAds()
    }

    /**
     * Runs once per process: the SDK starts and the full-screen and native ads are requested ahead
     * of their use.
     */
    private fun startAds() {
        if (isAdsStarted || preferencesManager.hasPremium) return
        isAdsStarted = true
        MobileAds.initialize(context)
        admobAdOpenHelper.start()
        admobAdInterstitialHelper.load()
        admobAdNativeHelper.load()
    }

    fun loadAdBanner(container: FrameLayout) {
        admobBannerHelper.loadBanner(container)
    }

    fun setShouldOpenAd(shouldOpenAd: Boolean) {
        admobAdOpenHelper.shouldOpenAd = shouldOpenAd
    }

    fun interstitialIsLoaded(): Boolean = admobAdInterstitialHelper.isLoaded

    /**
     * Shows the loaded interstitial. With reward, watching it to the end gives the free scans back
     * and starts the day until the next such offer (TrialLimitsManager.handleScanLimit reads both).
     */
    fun showInterstitial(activity: Activity, reward: Boolean) {
        if (preferencesManager.hasPremium) return
        admobAdInterstitialHelper.show(activity) {
            if (reward) {
                preferencesManager.twentyFourHours = System.currentTimeMillis()
                preferencesManager.trialScanAttempts = 0
            }
        }
    }

    fun getNativeAd(activity: Activity, result: (View, Boolean) -> Unit) {
        admobAdNativeHelper.getNativeAd(activity, result)
    }

    fun reloadNativeAd() {
        admobAdNativeHelper.reload()
    }

    private fun stopAds() {
        admobBannerHelper.destroy()
        admobAdInterstitialHelper.clear()
        admobAdNativeHelper.clear()
        admobAdOpenHelper.clear()
    }

    companion object {
        private const val TAG = "AdmobAdManager"
    }
}
