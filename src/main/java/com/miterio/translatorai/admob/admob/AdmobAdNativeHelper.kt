package com.miterio.translatorai.admob.admob

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.admob.BuildConfig
import com.miterio.translatorai.features.admob.databinding.NativeAdViewBinding
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps at most one native ad loaded and lays it out in native_ad_view on request.
 */
@Singleton
class AdmobAdNativeHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager
) {

    private var nativeAd: NativeAd? = null
    private var isLoading = false

    /**
     * Requests a native ad unless one is loaded or on its way, or the user has premium.
     */
    fun load() {
        if (isLoading || nativeAd != null || preferencesManager.hasPremium) return
        isLoading = true
        AdLoader.Builder(context, BuildConfig.ADMOB_TEST_NATIVE_AD_UNIT_AD)
            .forNativeAd { ad ->
                isLoading = false
                nativeAd = ad
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Hands result the view of the loaded ad and true; while no ad is loaded (or for premium users)
     * an empty view and false, and a new ad is requested.
     */
    fun getNativeAd(activity: Activity, result: (View, Boolean) -> Unit) {
        val ad = nativeAd
        if (ad == null || preferencesManager.hasPremium) {
            result(View(activity), false)
            load()
            return
        }
        val binding = NativeAdViewBinding.inflate(activity.layoutInflater)
        populate(binding, ad)
        result(binding.root, true)
    }

    /**
     * Drops the shown ad, so the next getNativeAd gets a fresh one.
     */
    fun reload() {
        clear()
        load()
    }

    fun clear() {
        nativeAd?.destroy()
        nativeAd = null
    }

    /**
     * Fills the views from the ad, hides those the ad has nothing for, and registers each view with
     * the ad view so that taps on it count as clicks on the ad.
     */
    private fun populate(binding: NativeAdViewBinding, ad: NativeAd) = with(binding) {
        adHeadline.showText(ad.headline)
        adBody.showText(ad.body)
        adCallToAction.showText(ad.callToAction)
        adAdvertiser.showText(ad.advertiser)
        adPrice.showText(ad.price)
        adStore.showText(ad.store)
        adStars.isVisible = ad.starRating != null
        ad.starRating?.let { adStars.rating = it.toFloat() }
        adAppIcon.isVisible = ad.icon?.drawable != null
        adAppIcon.setImageDrawable(ad.icon?.drawable)
        adMedia.setMediaContent(ad.mediaContent)
        navNativeView.setHeadlineView(adHeadline)
        navNativeView.setBodyView(adBody)
        navNativeView.setCallToActionView(adCallToAction)
        navNativeView.setAdvertiserView(adAdvertiser)
        navNativeView.setPriceView(adPrice)
        navNativeView.setStoreView(adStore)
        navNativeView.setStarRatingView(adStars)
        navNativeView.setIconView(adAppIcon)
        navNativeView.setMediaView(adMedia)
        navNativeView.setNativeAd(ad)
    }

    private fun TextView.showText(value: String?) {
        text = value
        isVisible = value != null
    }
}
