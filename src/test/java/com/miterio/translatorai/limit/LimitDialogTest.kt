package com.miterio.translatorai.limit

import android.view.View
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.onboarding.R
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.premium.TrialLimitsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The scans limit: without a loaded ad (the stand-in never fills one) the premium offer shows; the limit dialog, shown
 * as the limit shows it once an ad is loaded, leads to the offer or to the ad, which here does not come.
 */
@RunWith(RobolectricTestRunner::class)
class LimitDialogTest {

    @get:Rule
    val app = StartedApp()

    private fun showLimitDialog(): LimitDialogFragment {
        LimitDialogFragment.newInstance().show(app.activity.supportFragmentManager, "LimitDialogFragment")
        app.idle()
        return app.topDialog() as LimitDialogFragment
    }

    @Test
    fun atTheScansLimitUpgradeOffersPremiumAndWatchAdGivesNothingWithoutAnAd() {
        app.start()
        val preferences = PreferencesManager(app.activity)
        preferences.trialScanAttempts = TrialLimitsManager.SCAN_TRIAL_ATTEMPTS

        val limits = showLimitDialog().limitsManager
        app.topDialog()!!.dismiss()
        app.idle()
        var scanned = false
        limits.handleScanLimit { scanned = true }
        app.idle()
        assertTrue(app.topDialog() is PremiumFragment)
        assertEquals(false, scanned)
        app.topDialog()!!.dismiss()
        app.idle()

        showLimitDialog().requireView().findViewById<View>(R.id.flUpgradeToPremium).performClick()
        app.idle()
        assertTrue(app.topDialog() is PremiumFragment)
        app.topDialog()!!.dismiss()
        app.idle()

        showLimitDialog().requireView().findViewById<View>(R.id.flWatchAd).performClick()
        app.idle()
        assertNull(app.topDialog())
        assertEquals(TrialLimitsManager.SCAN_TRIAL_ATTEMPTS, preferences.trialScanAttempts)
    }
}
