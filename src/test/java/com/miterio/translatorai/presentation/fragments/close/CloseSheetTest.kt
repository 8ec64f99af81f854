/*
 * Starts the whole app and presses back on the start screen. Back opens CloseBottomSheetFragment;
 * Cancel dismisses it and stays on the translator screen; Close finishes the activity. The main
 * banner container and the sheet's banner are checked to be hidden.
 */
package com.miterio.translatorai.presentation.fragments.close

import android.view.View
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Back on the start screen asks before closing; the ads around it take their no-fill path and stay hidden. */
@RunWith(RobolectricTestRunner::class)
class CloseSheetTest {

    @get:Rule
    val app = StartedApp()

    @Suppress("DEPRECATION")
    private fun pressBack() {
        // Calling the activity's back handler directly stands for the system back button.
        app.activity.onBackPressed()
        app.idle()
    }

    @Test
    fun backAtTheRootAsksToCloseCancelStaysAndCloseFinishes() {
        app.start()
        // No banner fills: its container stays hidden.
        assertEquals(View.GONE, app.activity.findViewById<View>(R.id.amBannerContainer).visibility)

        pressBack()
        // At the start screen, back opens the close sheet instead of finishing the activity.
        val sheet = app.topDialog() as CloseBottomSheetFragment
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.fcabsBannerAdHMS).visibility)
        sheet.requireView().findViewById<View>(R.id.fcabsButtonCancel).performClick()
        app.idle()
        assertNull(app.topDialog())
        assertFalse(app.activity.isFinishing)
        // After Cancel, the translator screen is still the current destination.
        assertEquals(R.id.translatorFragment, app.navigation.currentDestination?.id)

        pressBack()
        app.topDialog()!!.requireView().findViewById<View>(R.id.fcabsButtonClose).performClick()
        app.idle()
        // Close finishes the activity.
        assertTrue(app.activity.isFinishing)
    }
}
