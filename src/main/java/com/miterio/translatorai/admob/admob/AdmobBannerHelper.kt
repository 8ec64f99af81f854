package com.miterio.translatorai.admob.admob

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.admob.BuildConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the one banner of the app; a container shows only while its banner holds an ad.
 */
@Singleton
class AdmobBannerHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager
) {

    private var adView: AdView? = null

    /**
     * Replaces whatever the container held with a new banner. The container stays hidden until the
     * banner has loaded, and for premium users no banner is requested at all.
     */
    fun loadBanner(container: FrameLayout) {
        destroy()
        container.removeAllViews()
        container.isVisible = false
        if (preferencesManager.hasPremium) return
        val banner = AdView(context).apply {
            setAdUnitId(
                if (BuildConfig.DEBUG) BuildConfig.ADMOB_TEST_BANNER_AD_UNIT_AD
                else BuildConfig.ADMOB_PROD_BANNER_AD_UNIT_AD
            )
            setAdSize(AdSize.BANNER)
            setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    container.isVisible = !preferencesManager.hasPremium
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    container.isVisible = false
                }
            })
        }
        container.addView(banner)
        adView = banner
        banner.loadAd(AdRequest.Builder().build())
    }

    /**
     * Takes the banner out of its container and releases it.
     */
    fun destroy() {
        adView?.let { banner ->
            (banner.parent as? ViewGroup)?.removeView(banner)
            banner.destroy()
        }
        adView = null
    }
}
