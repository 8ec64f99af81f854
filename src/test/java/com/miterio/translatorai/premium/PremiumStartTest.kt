package com.miterio.translatorai.premium

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.startup.InitializationProvider
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.billing.BillingLocalHelper
import com.miterio.translatorai.billing.BillingProducts
import com.miterio.translatorai.billing.verified
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.onboarding.OnboardingFragment
import com.miterio.translatorai.presentation.fragments.close.CloseBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A user whose subscription the server has verified (set here by the test): no offer at start and no ads. */
@RunWith(RobolectricTestRunner::class)
class PremiumStartTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun premiumUsersGetNoOfferAndNoAds() {
        val now = System.currentTimeMillis()
        val day = 24L * 60 * 60 * 1000
        BillingLocalHelper(RuntimeEnvironment.getApplication()).saveSubInfo(
            BillingProducts.MONTHLY_SUB,
            verified(start = now - day, expiry = now + 29 * day)
        )
        // The process starts (billing connects, fails without the Play Store and falls back to the verified expiry
        // kept on the device) before the activity, as on a device; the flag is written from a background thread.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val preferences = PreferencesManager(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 5_000
        while (!preferences.hasPremium && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val shown = mutableListOf<Class<out DialogFragment>>()
        app.start { shown += it.javaClass }

        assertEquals(listOf(OnboardingFragment::class.java), shown.distinct())
        assertEquals(R.id.translatorFragment, app.navigation.currentDestination?.id)
        assertEquals(View.GONE, app.activity.findViewById<View>(R.id.amBannerContainer).visibility)
        @Suppress("DEPRECATION")
        app.activity.onBackPressed()
        app.idle()
        val sheet = app.topDialog() as CloseBottomSheetFragment
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.fcabsBannerAdHMS).visibility)
    }
}
