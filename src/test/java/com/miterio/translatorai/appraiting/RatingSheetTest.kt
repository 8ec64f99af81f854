/*
 * Drives the rating bottom sheet on the started app by calling the translator screen's review
 * manager directly. It clicks the sheet's buttons and reads the outcome from PreferencesManager,
 * the activities started and the dialog on top. One test walks through Later, then No followed by
 * the feedback answer, then Yes. The other test shows the sheet with its own dismiss callback and
 * checks that Later runs it.
 */
package com.miterio.translatorai.appraiting

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.appraiting.presentation.AppRatingBottomSheet
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.presentation.fragments.translator.TranslatorFragment
import com.miterio.translatorai.features.appraiting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.miterio.translatorai.resources.R as ResourcesR

/** The rating sheet the translator screen asks for: later, no then feedback, and yes to the in-app review. */
@RunWith(RobolectricTestRunner::class)
class RatingSheetTest {

    @get:Rule
    val app = StartedApp()

    /** Asks as the translator screen does after the first translation, then waits out the sheet's delay. */
    private fun askForRating(): AppRatingBottomSheet? {
        (app.screen as TranslatorFragment).reviewAppManager.showRatingDialogIfNeeded(app.activity)
        app.idle(4)
        // Null here means the manager chose not to show the sheet, which the test uses to assert
        // that no rating is asked for.
        return app.topDialog() as? AppRatingBottomSheet
    }

    private fun AppRatingBottomSheet.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        app.idle()
    }

    @Test
    fun laterAsksAgainADayOnNoLeadsToFeedbackYesToTheReview() {
        app.start()
        val preferences = PreferencesManager(app.activity)
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
        val day = 24L * 60 * 60 * 1000

        askForRating()!!.click(R.id.farbsAppRatingBottomButton)
        assertNull(app.topDialog())
        assertFalse(preferences.wasUserRatedApp)
        assertNull(askForRating())
        // Moving the Later time back by a day plus 1 ms puts it past the one-day wait, so the next
        // ask shows the sheet again.
        preferences.whenUserRatedApp -= day + 1

        val sheet = askForRating()!!
        // After No, the same sheet stays open and changes its title to the feedback question, so
        // its positive button now answers that question.
        sheet.click(R.id.farbsAppRatingNegativeButton)
        assertEquals(
            app.activity.getString(ResourcesR.string.DoYouWantLeaveFeedback),
            sheet.requireView().findViewById<TextView>(R.id.farbsAppRatingTitle).text.toString()
        )
        sheet.click(R.id.farbsAppRatingPositiveButton)
        // nextStartedActivity takes the intent that the feedback answer started.
        val feedback = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, feedback.action)
        assertEquals("https://support-team.example/support/", feedback.dataString)
        // Giving feedback counts as rating, so the following ask returns no sheet.
        assertTrue(preferences.wasUserRatedApp)
        assertNull(app.topDialog())
        assertNull(askForRating())

        // Yes goes to the in-app review, which fails without the Play Store: the sheet closes, no review is recorded.
        preferences.wasUserRatedApp = false
        askForRating()!!.click(R.id.farbsAppRatingPositiveButton)
        app.idle()
        assertNull(app.topDialog())
        assertTrue(preferences.wasUserRatedApp)
        assertFalse(preferences.reviewIsCompleted)
    }

    @Test
    fun closingTheSheetRunsItsCallersDismissCallback() {
        app.start()
        var dismissed = 0
        AppRatingBottomSheet.newInstance { dismissed++ }.show(app.activity.supportFragmentManager, null)
        app.idle()
        (app.topDialog() as AppRatingBottomSheet).click(R.id.farbsAppRatingBottomButton)
        // One Later click closes the sheet and runs the callback exactly once.
        assertEquals(1, dismissed)
    }
}
