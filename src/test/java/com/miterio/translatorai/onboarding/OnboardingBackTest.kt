/*
 * Starts the app and, inside the start callback, works the first onboarding dialog: Continue, then
 * Back twice through the dialog's own dispatcher. After each step it checks the title text and
 * whether the activity is finishing. The steppedBack flag limits the checks to a single run and,
 * after start returns, shows that they ran at all.
 */
package com.miterio.translatorai.onboarding

import android.widget.TextView
import androidx.activity.ComponentDialog
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.features.onboarding.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Back on the onboarding pages at the first start: one page back, and past the first page the app closes. */
@RunWith(RobolectricTestRunner::class)
class OnboardingBackTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun backStepsToThePreviousPageAndClosesTheAppOnTheFirst() {
        var steppedBack = false
        // The callback returns early for any dialog that is not OnboardingFragment, and for every
        // call after the first run.
        app.start { dialog ->
            if (dialog !is OnboardingFragment || steppedBack) return@start
            steppedBack = true
            // The title view is looked up once, so each check reads the same view after the page
            // changes its text.
            val title = dialog.requireView().findViewById<TextView>(R.id.foTitle)
            // Back goes to the dialog's dispatcher, where the onboarding handles it, and not to
            // the activity's.
            val back = (dialog.requireDialog() as ComponentDialog).onBackPressedDispatcher
            dialog.requireView().findViewById<TextView>(R.id.foContinue).performClick()
            app.idle()
            assertEquals(dialog.getString(R.string.fragment_onboarding_second_title), title.text.toString())

            back.onBackPressed()
            app.idle()
            assertEquals(dialog.getString(R.string.fragment_onboarding_first_title), title.text.toString())
            assertFalse(app.activity.isFinishing)

            back.onBackPressed()
            app.idle()
            assertTrue(app.activity.isFinishing)
        }
        // Fails if no onboarding dialog reached the callback during start.
        assertTrue(steppedBack)
    }
}
