/*
 * Exercises the translator screen of a started app through its input field and the IME done
 * action. It reaches TranslatorFragment's preferences directly to set the target language and the
 * trial counter. The first test translates online and waits for the output and a history row, then
 * forces the trial counter to its limit so the next request opens the premium dialog. The second
 * test checks that empty input uses no trial attempt and that a server error reaches an alert.
 */
package com.miterio.translatorai.presentation.fragments.translator

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.premium.TrialLimitsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.miterio.translatorai.resources.R as ResourcesR

/**
 * The translator screen as the app starts it: type, translate through the server, the history; the free limit;
 * empty input and a pair the server cannot translate.
 */
@RunWith(RobolectricTestRunner::class)
class TranslatorJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun typedTextIsTranslatedOnlineAndListedInHistoryThenTheLimitOpensPremium() {
        app.start()
        val screen = app.screen as TranslatorFragment
        val view = screen.requireView()
        screen.preferencesManager.targetLanguage = "es"
        val history = view.findViewById<RecyclerView>(R.id.ftRVTranslateHistory)
        val input = view.findViewById<EditText>(R.id.ftInputTranslate)
        input.setText("hello world")
        // The done action on the editor starts the translation; no button is clicked.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val output = view.findViewById<TextView>(R.id.ftTranslateOutput)
        app.waitFor { output.text.isNotEmpty() && (history.adapter?.itemCount ?: 0) > 0 }
        assertTrue(output.text.toString(), output.text.toString().lowercase().contains("hola"))
        assertEquals(1, history.adapter?.itemCount)
        assertEquals(View.VISIBLE, history.visibility)

        // With the stored count at the limit, the next request opens PremiumFragment instead of
        // being translated.
        screen.preferencesManager.trialTranslationsAttempts = TrialLimitsManager.TRANSLATIONS_TRIAL_ATTEMPTS
        input.setText("good morning")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        app.idle()
        assertTrue(app.topDialog() is PremiumFragment)
    }

    @Test
    fun emptyInputIsNotSentAndAPairTheServerCannotTranslateShowsTheError() {
        app.start()
        val screen = app.screen as TranslatorFragment
        val input = screen.requireView().findViewById<EditText>(R.id.ftInputTranslate)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        app.idle()
        // Zero attempts afterwards shows that the empty input was not sent and used no trial
        // attempt.
        assertEquals(0, screen.preferencesManager.trialTranslationsAttempts)

        screen.preferencesManager.targetLanguage = "de"
        input.setText("hello")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        app.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's subtitle holds the error text, which is compared in full with the server's
        // status.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(ResourcesR.id.cadSubtitle).text.toString()
        assertEquals("Error: 400 - Bad Request", message)
    }
}
