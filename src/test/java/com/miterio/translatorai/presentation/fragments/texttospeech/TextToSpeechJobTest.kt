/*
 * Runs the text-to-speech flow end to end on a started app. A text file is written to app storage,
 * opened on the note screen, and sent through the language picker to the text-to-speech screen.
 * The test waits on screen state instead of fixed delays, since the language list and the speech
 * arrive asynchronously. It then checks the text shown, the total time and the play button's icon.
 */
package com.miterio.translatorai.presentation.fragments.texttospeech

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.presentation.fragments.note.NoteFragment
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageItemModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.miterio.translatorai.features.toolbar.R as ToolbarR
import com.miterio.translatorai.resources.R as ResourcesR

/** A text file read aloud: note → TTS → language → convert → the server's speech loaded in the player and played. */
@RunWith(RobolectricTestRunner::class)
class TextToSpeechJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aTextFileIsSynthesizedByTheServerAndPlayed() {
        app.start()
        // The text is checked later: the text view must show exactly this content.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "note.txt").apply { writeText("hello world") }
        app.navigate(R.id.noteFragment, bundleOf(NoteFragment.TEXT_PRINT_FRAGMENT_CURRENT_TEXT_FILE to file))
        app.activity.findViewById<View>(ToolbarR.id.tbTTSButton).performClick()
        app.idle()
        assertEquals(R.id.selectLanguageFragment, app.navigation.currentDestination?.id)

        val list = app.screen.requireView().findViewById<RecyclerView>(R.id.slRVLanguages)
        // A lambda, so each call reads the adapter's current list afresh while the test waits for
        // the languages to be submitted.
        val items = { (list.adapter as ListAdapter<*, *>).currentList }
        app.waitFor { items().any { (it as? SelectLanguageItemModel)?.shortName == "en" } }
        val english = items().indexOfFirst { (it as? SelectLanguageItemModel)?.shortName == "en" }
        // The row must be scrolled to and laid out before findViewHolderForAdapterPosition can
        // return it. The !! fails the test otherwise.
        list.scrollToPosition(english)
        app.idle()
        list.findViewHolderForAdapterPosition(english)!!.itemView.performClick()
        app.idle()
        app.activity.findViewById<View>(ToolbarR.id.tbConvertButton).performClick()
        app.idle()
        assertEquals(R.id.textToSpeechFragment, app.navigation.currentDestination?.id)

        val view = app.screen.requireView()
        val total = view.findViewById<TextView>(R.id.fttsTimeAll)
        // A non-empty total time is taken as the sign that the speech has been loaded into the
        // player.
        app.waitFor { total.text.isNotEmpty() }
        assertEquals("hello world", view.findViewById<TextView>(R.id.fttsText).text.toString())
        assertTrue(total.text.toString(), total.text.isNotEmpty())
        val play = view.findViewById<ImageView>(R.id.fttsPlayButton)
        play.performClick()
        app.idle()
        // Clicking play swaps the button's drawable to the pause icon, which is checked by the
        // resource id the shadow drawable was created from.
        assertEquals(ResourcesR.drawable.ic_pause_player, shadowOf(play.drawable).createdFromResId)
    }
}
