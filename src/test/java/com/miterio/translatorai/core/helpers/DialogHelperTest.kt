/*
 * Drives DialogHelper from a set-up FragmentActivity under Robolectric and checks whichever dialog
 * it showed last through ShadowDialog. The delete test compares the title and button text with the
 * app's strings, then checks that the negative button closes without calling back and the positive
 * button calls back exactly once. The loading test moves the main looper's clock forward so the
 * loading dialog's delayed finish runs.
 */
package com.miterio.translatorai.core.helpers

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.miterio.translatorai.core.managers.IntentManager_Factory
import com.miterio.translatorai.resources.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The delete confirmation that the files screen shows, and the loading dialog, through DialogHelper. */
@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val dialogHelper =
        DialogHelper_Factory.newInstance(activity, IntentManager_Factory.newInstance(activity))

    /**
     * Always acts on the most recently shown dialog, so it must be called right after the show it
     * targets.
     */
    private fun clickInLatestDialog(buttonId: Int) =
        ShadowDialog.getLatestDialog().findViewById<TextView>(buttonId).performClick()

    @Test
    fun deleteIsConfirmedFirstAndOnlyTheDeleteButtonDeletes() {
        var deletions = 0

        dialogHelper.showDeleteFilesDialog { deletions++ }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.alert_dialog_remove_title), dialog.findViewById<TextView>(R.id.csadTitle).text)
        assertEquals(activity.getString(R.string.alert_button_delete), dialog.findViewById<TextView>(R.id.csadButtonPositive).text)
        // Cancelling closes the dialog without running the callback.
        clickInLatestDialog(R.id.csadButtonNegative)
        assertEquals(0, deletions)
        assertFalse(dialog.isShowing)

        // A second call opens a new dialog, which the positive click below acts on.
        dialogHelper.showDeleteFilesDialog { deletions++ }
        clickInLatestDialog(R.id.csadButtonPositive)
        assertEquals(1, deletions)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun finishedLoadingClosesItselfAndNotTheDialogItsCallbackOpens() {
        dialogHelper.showProgressLoadingDialog()
        val loading = ShadowDialog.getLatestDialog()
        // The completion callback opens an error dialog, so two dialogs are involved and only the
        // loading one may close.
        dialogHelper.updateProgressDialogLoading { dialogHelper.showErrorMicro {} }
        // Runs the paused main looper through 20 s of fake time so any close or callback delayed
        // by the loading dialog has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertFalse(loading.isShowing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
