/*
 * Starts the app and works the premium dialog when it appears. It checks the plan card and the
 * Continue text, flips the plan switch, then presses Continue and Restore and waits for their
 * failure messages. Message dialogs are read by walking the latest Robolectric dialog's view tree
 * for text views. Once start returns, the test checks the app sits on the translator screen and
 * that neither preferences nor the local billing helper report premium.
 */
package com.miterio.translatorai.premium

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.materialswitch.MaterialSwitch
import com.miterio.translatorai.R as AppR
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.billing.BillingLocalHelper
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.onboarding.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The premium offer at the app's start, without the Play Store: no prices, no purchase, nothing to restore. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {

    @get:Rule
    val app = StartedApp()

    /** The texts of the dialog the app showed last (DialogHelper's message dialogs). */
    private fun latestDialogTexts(): List<String> {
        val texts = mutableListOf<String>()
        // Depth-first walk that adds the text of every TextView, including ones nested in any
        // number of groups.
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        // Only a dialog that is still showing counts; with none, the list stays empty.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it) }
        return texts
    }

    /** Whether a message dialog with [message] shows within 5 s: billing answers from its own threads. */
    private fun shows(message: String): Boolean {
        // Polls every 20 ms and calls app.idle(0) between polls, so results posted from billing
        // threads can reach the UI.
        val deadline = System.currentTimeMillis() + 5_000
        while (!latestDialogTexts().contains(message) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            app.idle(0)
        }
        // Checks once more after the loop, so this is false only if the message never appeared
        // within the deadline.
        return latestDialogTexts().contains(message)
    }

    @Test
    fun planSwitchChangesTheOfferAndContinueAndRestoreAnswerWithAMessageWhileTheAppStaysFree() {
        val context = RuntimeEnvironment.getApplication()
        var offered = false
        app.start { dialog ->
            if (dialog !is PremiumFragment) return@start
            offered = true
            val view = dialog.requireView()
            val continueButton = view.findViewById<TextView>(R.id.fpContinue)
            // No product details arrive: the plan card keeps its text without a price.
            assertEquals(
                context.getString(R.string.fragment_premium_free_period_subtitle),
                view.findViewById<TextView>(R.id.fpMonthPaymentSecondString).text.toString()
            )
            assertEquals(context.getString(R.string.fragment_premium_start_plan), continueButton.text.toString())
            assertEquals(View.GONE, view.findViewById<View>(R.id.fpFreeTrialEnabledTextView).visibility)

            // Switching to the trial plan changes Continue to the free-trial text, shows the
            // trial-enabled label and hides the enable hint.
            view.findViewById<MaterialSwitch>(R.id.fpPlanSwitch).performClick()
            app.idle()
            assertEquals(context.getString(R.string.fragment_premium_start_free_trial), continueButton.text.toString())
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.fpFreeTrialEnabledTextView).visibility)
            assertEquals(View.GONE, view.findViewById<View>(R.id.fpEnableFreeTrialTextView).visibility)

            // Resetting means a message dialog from an earlier step cannot satisfy the next wait.
            ShadowDialog.reset()
            continueButton.performClick()
            assertTrue(shows(context.getString(R.string.subscriptions_load_failed_error_alert_message)))

            ShadowDialog.reset()
            view.findViewById<View>(R.id.fpRestore).performClick()
            assertTrue(shows(context.getString(R.string.fragment_subscriptions_restore_failed)))
        }
        assertTrue(offered)
        // The premium dialog was closed by failure alone, and the start still ended on the
        // translator screen.
        assertEquals(AppR.id.translatorFragment, app.navigation.currentDestination?.id)
        // Neither the preferences flag nor the locally stored subscription status changed after
        // the failed purchase and restore.
        assertFalse(PreferencesManager(context).hasPremium)
        assertFalse(BillingLocalHelper(context).checkSubStatusLocally())
    }
}
