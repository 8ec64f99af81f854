/*
 * Runs speech to text through the running app. A recording of "hello world", made by
 * Speech.recorded in the docs folder, is opened from the files list; the STT toolbar event then
 * leads to the language list, English is picked, and Convert ends on the note screen, whose
 * arguments carry the recognized text. Each step waits with app.until, because lists and screens
 * fill on other threads.
 */
package com.lannorex.translatorai.voice.jobs

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.features.recent.R as RecentR
import com.miterio.translatorai.presentation.fragments.player.PlayerFragment
import com.miterio.translatorai.presentation.fragments.selectlanguage.SelectLanguageFragment
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.ToolbarEventsManager
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Speech to text of a recording: the player's STT button, a language, Convert, and the text opens as a note. */
@RunWith(RobolectricTestRunner::class)
class SpeechToTextJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theSpeechOfARecordingOpensAsANote() {
        val docs = Speech.docs()
        // The recording is encoded as the recorder saves it, and the files list row shows its name
        // without the extension.
        val recording = Speech.recorded("hello world", File(docs, "01.02.2025; 10:00:00.mp4"))

        app.start()
        app.activity.findViewById<BottomNavigationView>(R.id.amBottomNavigationView).selectedItemId = R.id.recent
        app.idle()
        val list = app.activity.findViewById<RecyclerView>(RecentR.id.ffRV)
        // The list loads on an IO thread.
        app.until { (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { it.shows(recording.nameWithoutExtension) } }.performClick()
        app.until { app.screen as? PlayerFragment }

        // The toolbar button is triggered by sending its event through ToolbarEventsManager.
        ToolbarEventsManager.sendEvent(ToolbarEvents.OnSTTButtonClick)
        val languages = app.until { (app.screen as? SelectLanguageFragment)?.view?.findViewById<RecyclerView>(R.id.slRVLanguages) }
        // The language list is scrolled only once its adapter has items.
        app.until { languages.adapter?.itemCount?.takeIf { it > 0 } }
        // The user scrolls down the list to English.
        languages.rowShowing("English", app)!!.performClick()
        app.idle()
        ToolbarEventsManager.sendEvent(ToolbarEvents.OnConvertButtonClick)

        // The wait is on the navigation destination, because the note screen is reached through
        // navigation.
        app.until { app.navigation.currentDestination?.takeIf { it.id == R.id.noteFragment } }
        val text = app.screen.requireArguments().getString("TEXT_PRINT_FRAGMENT_CURRENT_TEXT").orEmpty()
        // Only "world" is required; passing text as the message shows the whole transcript if the
        // check fails.
        assertTrue(text, text.contains("world"))
    }
}
