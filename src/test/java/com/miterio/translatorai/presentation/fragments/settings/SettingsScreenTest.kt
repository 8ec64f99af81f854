/*
 * Drives the real settings screen of a started app as a user would: it selects the settings tab,
 * then clicks each row and checks where it leads through navigation destinations, the top dialog,
 * stored preferences and the intents the activity starts. Rows are located by their visible title
 * through row(), which scrolls the list one position at a time so each row has a bound view holder
 * before it is checked. The steps run in one test and in order, and each returns to the settings
 * destination before the next, because later clicks look up rows on the current screen.
 */
package com.miterio.translatorai.presentation.fragments.settings

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.slider.Slider
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.premium.PremiumFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.miterio.translatorai.resources.R as ResourcesR

/** The settings tab as a free user uses it: each row's action, from the bottom navigation. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @get:Rule
    val app = StartedApp()

    /**
     * This is a getter, so each access looks the list up again on the current screen instead of
     * holding on to one view.
     */
    private val list: RecyclerView
        get() = app.screen.requireView().findViewById(R.id.sfRecyclerView)

    /** The settings row with [title] (the premium promo for null), scrolled into view. */
    private fun row(title: String?): View {
        // RecyclerView only binds rows near the visible area, so each position is scrolled to and
        // settled with app.idle() before its holder is requested. Positions that still have no
        // holder are skipped.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            app.idle()
            val view = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            val rowTitle = view.findViewById<TextView>(R.id.sfRVItemTitle)?.text?.toString()
            // For a null title, a view without a row title matches only when it is the premium
            // card, so no other untitled item can be taken for the promo.
            if (rowTitle == title && (title != null || view.id == R.id.ipsPremiumCard)) return view
        }
        throw AssertionError("no settings row $title")
    }

    /**
     * Takes a string resource id, resolves it through the activity and clicks the row with that
     * title.
     */
    private fun click(title: Int) {
        row(app.activity.getString(title)).performClick()
        app.idle()
    }

    /**
     * Each call takes the next entry from the shadow activity's record of started intents, so each
     * check reads the intent started by the click just before it.
     */
    private fun nextStarted(): Intent = shadowOf(app.activity).nextStartedActivity

    @Test
    fun eachRowDoesItsAction() {
        app.start()
        val preferences = PreferencesManager(app.activity)
        // Setting the selected item id switches tabs through the bottom navigation, as a tap on
        // the settings item does.
        app.activity.findViewById<BottomNavigationView>(R.id.amBottomNavigationView).selectedItemId = R.id.settings
        app.idle()
        assertEquals(R.id.settingsFragment, app.navigation.currentDestination?.id)

        row(null).performClick()
        app.idle()
        assertTrue(app.topDialog() is PremiumFragment)
        app.topDialog()!!.dismiss()
        app.idle()

        // Scrolling to the list's end, where rows are reused, leaves the stored autoplay as it was.
        val autoplayBefore = preferences.autoplay
        row(app.activity.getString(ResourcesR.string.settings_fragment_terms_of_usage))
        assertEquals(autoplayBefore, preferences.autoplay)
        val autoplay = row(app.activity.getString(ResourcesR.string.settings_fragment_autoplay))
            .findViewById<MaterialSwitch>(R.id.sfRVItemSwitch)
        autoplay.performClick()
        app.idle()
        assertEquals(!autoplayBefore, preferences.autoplay)

        click(ResourcesR.string.settings_fragment_voice_speed)
        assertEquals(R.id.voiceSpeedFragment, app.navigation.currentDestination?.id)
        // The voice speed sheet is looked up among the nav host's child fragments. single() fails
        // if no bottom-sheet dialog or more than one is there.
        val sheet = (app.activity.supportFragmentManager.findFragmentById(R.id.amFragmentContainer) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().single()
        val slider = sheet.requireView().findViewById<Slider>(R.id.vsSlider)
        assertEquals(preferences.voiceSpeedValue, slider.value, 0f)
        // A tap at the slider's right end, as a user sets the fastest speech.
        val time = SystemClock.uptimeMillis()
        // trackSidePadding is the gap between the view's edge and the track, so the width minus
        // that padding is the track's right end, and half the height is its vertical middle.
        val x = slider.width - slider.trackSidePadding.toFloat()
        val y = slider.height / 2f
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        app.idle()
        assertEquals(slider.valueTo, slider.value, 0f)
        assertEquals(slider.valueTo, preferences.voiceSpeedValue, 0f)
        sheet.dismiss()
        app.idle()
        assertEquals(R.id.settingsFragment, app.navigation.currentDestination?.id)

        click(ResourcesR.string.settings_fragment_subscriptions)
        assertEquals(R.id.subscriptionsFragment, app.navigation.currentDestination?.id)
        // Without product details from the Play Store neither plan card shows.
        assertEquals(View.GONE, app.screen.requireView().findViewById<View>(R.id.fsubFirstPayment).visibility)
        assertEquals(View.GONE, app.screen.requireView().findViewById<View>(R.id.fsubSecondPayment).visibility)
        app.navigation.navigateUp()
        app.idle()
        assertEquals(R.id.settingsFragment, app.navigation.currentDestination?.id)

        // Each link row must start an ACTION_VIEW intent whose data is the URL held in the paired
        // string resource.
        listOf(
            ResourcesR.string.settings_fragment_contact_support to ResourcesR.string.fragment_settings_cs,
            ResourcesR.string.settings_fragment_privacy_policy to ResourcesR.string.fragment_settings_pp,
            ResourcesR.string.settings_fragment_terms_of_usage to ResourcesR.string.fragment_settings_tou
        ).forEach { (title, url) ->
            click(title)
            val intent = nextStarted()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(app.activity.getString(url), intent.dataString)
        }

        click(ResourcesR.string.settings_fragment_share_our_app)
        val share = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The one-argument getParcelableExtra form is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text must end with the app's package name.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("com.miterio.translatorai"))

        // The in-app review needs the Play Store: its request fails and nothing is marked as reviewed.
        click(ResourcesR.string.settings_fragment_review)
        assertFalse(preferences.reviewIsCompleted)
        assertEquals(R.id.settingsFragment, app.navigation.currentDestination?.id)
    }
}
