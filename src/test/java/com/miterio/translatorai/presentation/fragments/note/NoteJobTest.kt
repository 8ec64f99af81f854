/*
 * Runs the note and translate screens end to end in the started app. A shared helper writes a text
 * file, opens it in the note through a navigation argument, edits and saves it, checks the file on
 * disk, reopens it and translates it, leaving the translate screen with its translation loaded.
 * The second test then presses the four buttons of the translated side. It checks each effect
 * where Robolectric records it: the clipboard, the last started chooser, the last text-to-speech
 * instance and the top dialog.
 */
package com.miterio.translatorai.presentation.fragments.note

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.presentation.fragments.fullscreen.FullScreenFragment
import com.miterio.translatorai.presentation.fragments.translate.TranslateFragment
import com.miterio.translatorai.presentation.fragments.translator.TranslatorFragment
import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import com.miterio.translatorai.features.toolbar.R as ToolbarR

/** A text file opened in the note, edited, saved and translated; the translate screen's copy, share, speak, full screen. */
@RunWith(RobolectricTestRunner::class)
class NoteJobTest {

    @get:Rule
    val app = StartedApp()

    /** Opens [file] in the note as the files list does, and waits for its text. */
    private fun openNote(file: File): EditText {
        // The File goes into the bundle as a serializable value under the note fragment's own key.
        app.navigate(R.id.noteFragment, bundleOf(NoteFragment.TEXT_PRINT_FRAGMENT_CURRENT_TEXT_FILE to file))
        val input = app.screen.requireView().findViewById<EditText>(R.id.fnInputText)
        // The note fills its field after it opens, so the field starts empty and is polled until
        // it has text.
        app.waitFor { input.text.isNotEmpty() }
        return input
    }

    /** Starts the app (English to Spanish), edits and saves a text file in the note, then translates it. */
    private fun openNoteAndTranslate(): View {
        app.start()
        (app.screen as TranslatorFragment).preferencesManager.targetLanguage = "es"
        // The file is rewritten with known text on every run, so the next assertion shows the note
        // read it from disk.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "greeting.txt").apply { writeText("good morning") }
        val input = openNote(file)
        assertEquals("good morning", input.text.toString())

        input.setText("hello world")
        // Saving writes the field back and returns to the translator; the file is read only once
        // the translator is current, so the write is expected to be done.
        app.activity.findViewById<View>(ToolbarR.id.tbSaveButton).performClick()
        app.waitFor { app.navigation.currentDestination?.id == R.id.translatorFragment }
        assertEquals("hello world", file.readText())

        // Reopening shows the saved text comes back from the file, not from the old field.
        assertEquals("hello world", openNote(file).text.toString())
        // The toolbar's translate button moves to the translate screen with the note's text as its
        // source, which the source text assertion checks.
        app.activity.findViewById<View>(ToolbarR.id.tbTranslateButton).performClick()
        app.idle()
        assertTrue(app.screen is TranslateFragment)
        val view = app.screen.requireView()
        // The translation fills in after the screen shows, so it is polled before the view is
        // returned.
        app.waitFor { view.findViewById<TextView>(R.id.ftTranslatedText).text.isNotEmpty() }
        assertEquals("hello world", view.findViewById<TextView>(R.id.ftTextForTranslate).text.toString())
        return view
    }

    @Test
    fun aTextFileIsEditedSavedAndTranslated() {
        val view = openNoteAndTranslate()
        assertTrue(view.findViewById<TextView>(R.id.ftTranslatedText).text.toString().lowercase().contains("hola"))
    }

    @Test
    fun theTranslationIsCopiedSharedSpokenAndShownFullScreen() {
        val view = openNoteAndTranslate()
        val translation = view.findViewById<TextView>(R.id.ftTranslatedText).text.toString()

        view.findViewById<View>(R.id.ftCopyButtonSecond).performClick()
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first clip item is compared with the translation shown on screen.
        assertEquals(translation, clipboard.primaryClip?.getItemAt(0)?.text.toString())

        view.findViewById<View>(R.id.ftShareButtonSecond).performClick()
        // Sharing starts a chooser; the share intent itself is the chooser's EXTRA_INTENT, and the
        // text travels in its EXTRA_TEXT.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(translation, shared.getStringExtra(Intent.EXTRA_TEXT))

        // Spanish is made available in the shadow speech engine before the tap, and the spoken
        // text is read from the last engine created.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("es"))
        view.findViewById<View>(R.id.ftVoiceButtonSecond).performClick()
        app.idle()
        assertEquals(translation, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        view.findViewById<View>(R.id.ftFullscreenButtonSecond).performClick()
        app.idle()
        // Full screen opens as a dialog fragment, so it is found through topDialog rather than as
        // the current screen.
        val full = app.topDialog() as FullScreenFragment
        assertEquals(translation, full.requireView().findViewById<TextView>(R.id.fsTextOutput).text.toString())
    }
}
