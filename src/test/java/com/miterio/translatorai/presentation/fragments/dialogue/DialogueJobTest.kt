/*
 * Drives the started app in Robolectric. It sets Spanish as the target language and opens the
 * dialogue screen from the translator. It then steps through two walkthrough bubbles with their
 * next and finish buttons, types into the first field and waits for the second field to fill. The
 * bubbles are checked before any typing, and each button click is followed by app.idle() before
 * its result is asserted.
 */
package com.miterio.translatorai.presentation.fragments.dialogue

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.presentation.fragments.translator.TranslatorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.miterio.translatorai.features.showcase.R as ShowcaseR

/** The dialogue from the translator's button: the first-run walkthrough, then typed text translated to the other side. */
@RunWith(RobolectricTestRunner::class)
class DialogueJobTest {

    @get:Rule
    val app = StartedApp()

    /**
     * Searches the whole window's decor view rather than the fragment's view, and returns null
     * once no bubble is attached, which the assertNull after the finish tap relies on.
     */
    private fun bubbleTitle(): TextView? =
        app.activity.window.decorView.findViewById(ShowcaseR.id.textViewShowCaseTitleCustom)

    @Test
    fun theWalkthroughShowsThenTextTypedOnOneSideIsTranslatedToTheOther() {
        app.start()
        (app.screen as TranslatorFragment).preferencesManager.targetLanguage = "es"
        app.screen.requireView().findViewById<View>(R.id.ftDialogueButton).performClick()
        app.idle()
        assertEquals(R.id.dialogueFragment, app.navigation.currentDestination?.id)

        assertEquals("Start talking", bubbleTitle()?.text.toString())
        app.activity.window.decorView.findViewById<View>(ShowcaseR.id.nextShowCaseButtonCustom).performClick()
        app.idle()
        assertEquals("Pass next", bubbleTitle()?.text.toString())
        app.activity.window.decorView.findViewById<View>(ShowcaseR.id.finishShowCaseButtonCustom).performClick()
        app.idle()
        assertNull(bubbleTitle())

        val view = app.screen.requireView()
        val first = view.findViewById<EditText>(R.id.dfTextFirst)
        val second = view.findViewById<EditText>(R.id.dfTextSecond)
        first.setText("hello world")
        // The done editor action is what sends the first field's text; the second field fills
        // later than this call returns, so it is polled with waitFor rather than asserted at once.
        first.onEditorAction(EditorInfo.IME_ACTION_DONE)
        app.waitFor { second.text.isNotEmpty() }
        // Only a case-insensitive search for "hola" is made, so any wording that contains it
        // passes; the whole text is the failure message.
        assertTrue(second.text.toString(), second.text.toString().lowercase().contains("hola"))
    }
}
