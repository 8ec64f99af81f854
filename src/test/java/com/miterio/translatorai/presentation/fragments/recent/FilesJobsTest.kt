/*
 * Drives the files tab of the started app. Files are written into the app's files/files folder
 * with chosen modification times, and the bottom navigation opens the tab, whose ViewPager2 shows
 * audio on page 0 and text on page 1. Helpers find the shown page by the tag ViewPager2 gives it,
 * read its adapter's rows and find a row's view by file name. Each action is followed by settle()
 * before anything is asserted. The tests cover the first-run tour, opening rows, the FAB menu,
 * search with back, and selection with share and delete.
 */
package com.miterio.translatorai.presentation.fragments.recent

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.core.repository.RecyclerItemPosition
import com.miterio.translatorai.core.utils.FileManagerTest
import com.miterio.translatorai.core.utils.PreferencesManager
import com.lannorex.translatorai.showcase.ShowCaseOverlay
import com.miterio.translatorai.core.R as CoreR
import com.miterio.translatorai.features.searchbar.R as SearchR
import com.miterio.translatorai.resources.R as ResR
import com.miterio.translatorai.features.recent.R as RecentR
import com.miterio.translatorai.features.showcase.R as ShowcaseR
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The files jobs as a user runs them from the started app's files tab. */
@RunWith(RobolectricTestRunner::class)
class FilesJobsTest {

    @get:Rule
    val app = StartedApp()

    /**
     * One day in milliseconds, 86,400,000, used to place files on day boundaries.
     */
    private val day = TimeUnit.DAYS.toMillis(1)

    private fun docs() = File(app.activity.filesDir, "files")

    /**
     * Creates the folder on first use and writes the file's own name as its content; the time is
     * set after writing, since the write itself would change it.
     */
    private fun file(name: String, modified: Long) = File(docs(), name).apply {
        parentFile!!.mkdirs()
        writeText(name)
        setLastModified(modified)
    }

    /** Taps the files tab of the bottom navigation and lets the lists load. */
    private fun openFiles(): FilesContainerFragment {
        // Setting the selected item id goes through the same listener as a tap; the cast below
        // holds only once the tab's container is current.
        app.activity.findViewById<BottomNavigationView>(R.id.amBottomNavigationView).selectedItemId = R.id.recent
        settle()
        return app.screen as FilesContainerFragment
    }

    /** Lets the IO loads finish and the main looper show them. */
    private fun settle() = repeat(20) {
        // Twenty rounds of 25 ms give loads off the main thread about half a second in all, idling
        // the main looper after each so results posted to it are shown.
        Thread.sleep(25)
        app.idle()
    }

    private fun pager() = app.activity.findViewById<ViewPager2>(RecentR.id.fccViewPager)

    /** The page now shown (ViewPager2 tags each page "f" and its position). */
    private fun page() = app.screen.childFragmentManager.findFragmentByTag("f${pager().currentItem}") as FilesFragment

    /** The rows of the page now shown. */
    private fun shownRows(): List<FileItemModel> = page().adapter.currentList.filterIsInstance<FileItemModel>()

    /** The row view of the file named [name] on the page now shown. */
    private fun row(name: String): View {
        val list = page().requireView().findViewById<RecyclerView>(RecentR.id.ffRV)
        // indexOfFirst gives -1 for a name not shown; the view holder lookup then returns null and
        // the !! fails, and a row that is not laid out fails the same way.
        val index = shownRows().indexOfFirst { it.file.name == name }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** How many tour bubbles the window shows. */
    private fun bubbles(): Int {
        val decor = app.activity.window.decorView as android.view.ViewGroup
        // Counts only ShowCaseOverlay views added directly to the decor view, not ones nested
        // deeper.
        return (0 until decor.childCount).count { decor.getChildAt(it) is ShowCaseOverlay }
    }

    /** A user who has seen the tour, so no bubble covers the screen. */
    private fun startWithoutTour() {
        // True marks the tour as already seen, the same value the first test reads back after the
        // tour ends.
        PreferencesManager(RuntimeEnvironment.getApplication()).showcaseForNewUser = true
        app.start()
    }

    /** Opens the FAB menu and taps its entry with the text [title]. */
    private fun fabMenu(title: Int) {
        app.activity.findViewById<View>(RecentR.id.ffcFab).performClick()
        settle()
        // Entries are matched by title text against the string resource, so the test does not
        // depend on their order in the menu.
        val menu = app.activity.findViewById<RecyclerView>(CoreR.id.fabeRV)
        val text = app.activity.getString(title)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(CoreR.id.fiTitle).text == text }
            .performClick()
        settle()
    }

    private fun showPage(index: Int) {
        // No smooth scroll, so the page changes at once.
        pager().setCurrentItem(index, false)
        settle()
    }

    @Test
    fun listsShowAudioAndTextByDayNewestFirstWithTheWelcomeFilesAndTheTourOnFirstStart() {
        app.start()
        // Rounds now down to midnight UTC, goes back three days and adds half a day. For example,
        // at 10:00 UTC today the result is noon UTC three days earlier, so a file one minute older
        // still falls on the same day.
        val noonThreeDaysAgo = System.currentTimeMillis() / day * day - 3 * day + day / 2
        file("old.mp3", noonThreeDaysAgo)
        file("older.mp3", noonThreeDaysAgo - 60_000)
        // Two days newer but a text file, so it shows only on the text page and the audio page
        // keeps the welcome file and the two mp3s.
        file("notes.txt", noonThreeDaysAgo + 2 * day)
        openFiles()

        // The welcome recording is newest and comes first; the two older recordings follow, newest
        // first.
        assertEquals(
            listOf("Welcome.mp3", "old.mp3", "older.mp3"),
            shownRows().map { it.file.name }
        )
        // ALONE marks a day with one row; START and END mark the first and last rows of a day with
        // two, since both mp3s share a day.
        assertEquals(
            listOf(RecyclerItemPosition.ALONE, RecyclerItemPosition.START, RecyclerItemPosition.END),
            shownRows().map { it.position }
        )
        val bubble = app.activity.findViewById<View>(ShowcaseR.id.textButtonShowCase)
        assertNotNull("the tour bubble shows on the welcome recording", bubble)
        assertEquals("one bubble at a time", 1, bubbles())
        // The bubble's button moves the pager to the text page, where the second bubble shows.
        bubble.performClick()
        settle()

        assertEquals(1, pager().currentItem)
        assertEquals(listOf("Welcome.txt", "notes.txt"), shownRows().map { it.file.name })
        val second = app.activity.findViewById<View>(ShowcaseR.id.textButtonShowCase)
        assertNotNull("the second tour bubble shows on the welcome note", second)
        assertEquals(1, bubbles())
        second.performClick()
        settle()
        // After the second bubble the seen-tour flag is stored as true and no bubble button is
        // left.
        assertTrue(PreferencesManager(app.activity).showcaseForNewUser)
        assertNull(app.activity.findViewById<View>(ShowcaseR.id.textButtonShowCase))
    }

    @Test
    fun tappingARowOpensPlayerOrNoteAndItsButtonOpensSpeechToTextOrTextToSpeech() {
        startWithoutTour()
        openFiles()
        row("Welcome.mp3").performClick()
        settle()
        assertEquals(R.id.playerFragment, app.navigation.currentDestination?.id)
        // Each check pops back and settles, so the next tap starts from the files list.
        app.navigation.popBackStack()
        settle()

        row("Welcome.mp3").findViewById<View>(RecentR.id.ifrActionRightButton).performClick()
        settle()
        assertEquals(R.id.selectLanguageFragment, app.navigation.currentDestination?.id)
        // The boolean is read back as a serializable argument under this key.
        assertEquals(true, app.navigation.currentBackStackEntry?.arguments?.getSerializable("SPEECH_TO_TEXT_STATE"))
        app.navigation.popBackStack()
        settle()

        // The pager is set to the text page again after each return.
        showPage(1)
        row("Welcome.txt").performClick()
        settle()
        assertEquals(R.id.noteFragment, app.navigation.currentDestination?.id)
        assertEquals(
            File(docs(), "Welcome.txt"),
            app.navigation.currentBackStackEntry?.arguments?.getSerializable("TEXT_PRINT_FRAGMENT_CURRENT_TEXT_FILE")
        )
        app.navigation.popBackStack()
        settle()

        showPage(1)
        row("Welcome.txt").findViewById<View>(RecentR.id.ifrActionRightButton).performClick()
        settle()
        assertEquals(R.id.selectLanguageFragment, app.navigation.currentDestination?.id)
        assertEquals(true, app.navigation.currentBackStackEntry?.arguments?.getSerializable("TEXT_TO_SPEECH_STATE"))
    }

    @Test
    fun fabMenuImportsAPickedFileAndStartsANewNoteOrVoiceRecording() {
        // With this flag set the test expects the text page to start empty, unlike the other
        // tests, which see the welcome files.
        PreferencesManager(RuntimeEnvironment.getApplication()).firstLaunchWelcome = true
        startWithoutTour()
        openFiles()
        showPage(1)
        assertTrue("no files: the empty text shows", page().requireView().findViewById<View>(RecentR.id.ffEmptyStateText).isShown)
        val authority = "test.files.jobs.picker"
        // A test document provider is registered under this authority; the file set as
        // FileManagerTest.content holds the words the import is expected to copy.
        Robolectric.setupContentProvider(FileManagerTest.PickedDocuments::class.java, authority)
        FileManagerTest.content = File(app.activity.cacheDir, "source").apply { writeText("picked words") }

        fabMenu(ResR.string.fab_import)
        // Robolectric records the picker launch instead of showing it; returning RESULT_OK with a
        // content URI for minutes.txt completes the import.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val picked = Uri.Builder().scheme("content").authority(authority).appendPath("minutes.txt").build()
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        settle()
        // The imported document is copied into files/files as minutes.txt and is then open in the
        // note.
        assertEquals("picked words", File(docs(), "minutes.txt").readText())
        assertEquals(R.id.noteFragment, app.navigation.currentDestination?.id)
        app.navigation.popBackStack()
        settle()
        showPage(1)
        assertEquals(listOf("minutes.txt"), shownRows().map { it.file.name })

        fabMenu(ResR.string.fab_test_note)
        assertEquals(R.id.noteFragment, app.navigation.currentDestination?.id)
        // A new note is marked by a true IS_NEW_NOTE argument.
        assertEquals(true, app.navigation.currentBackStackEntry?.arguments?.getBoolean("IS_NEW_NOTE"))
        app.navigation.popBackStack()
        settle()

        fabMenu(ResR.string.fab_voice_note)
        assertEquals(R.id.voiceFragment, app.navigation.currentDestination?.id)
    }

    @Test
    fun searchKeepsTheMatchingNamesAndBackClosesTheSearchThenLeavesTheScreen() {
        startWithoutTour()
        file("meeting.mp3", System.currentTimeMillis())
        file("lecture.mp3", System.currentTimeMillis())
        openFiles()
        assertEquals(setOf("Welcome.mp3", "meeting.mp3", "lecture.mp3"), shownRows().map { it.file.name }.toSet())

        app.activity.findViewById<View>(SearchR.id.slSearchBar).performClick()
        settle()
        val field = app.activity.findViewById<EditText>(SearchR.id.fmKeyString)
        assertTrue(field.isShown)
        field.requestFocus()
        // MEET in capitals still keeps meeting.mp3, so the filter ignores case.
        field.setText("MEET")
        settle()
        assertEquals(listOf("meeting.mp3"), shownRows().map { it.file.name })

        field.setText("nothing like it")
        settle()
        assertTrue(page().requireView().findViewById<View>(RecentR.id.ffEmptySearchStateText).isShown)

        // The first back only closes the search and brings back all three rows; the screen stays.
        app.activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertFalse(field.isShown)
        assertEquals(3, shownRows().size)
        assertEquals(R.id.filesFragment, app.navigation.currentDestination?.id)
        app.activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // The second back leaves the files screen; either finishing or reaching another
        // destination is accepted.
        assertTrue(app.activity.isFinishing || app.navigation.currentDestination?.id != R.id.filesFragment)
    }

    @Test
    fun longPressOpensTheSelectionWhereTheChosenFilesAreSharedOrDeletedAfterConfirming() {
        startWithoutTour()
        val keep = file("keep.mp3", System.currentTimeMillis())
        // keep is written just now and drop a second earlier, so keep sorts first.
        val drop = file("drop.mp3", System.currentTimeMillis() - 1000)
        openFiles()
        // The long press goes to the card view inside the row and opens the selection screen.
        row("keep.mp3").findViewById<View>(RecentR.id.ifrCardView).performLongClick()
        settle()
        assertEquals(R.id.filesEditFragment, app.navigation.currentDestination?.id)

        val list = app.screen.requireView().findViewById<RecyclerView>(RecentR.id.ffeRV)
        // The row for drop is found by comparing File values in the selection list's adapter.
        val index = (list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList
            .indexOfFirst { (it as FileItemModel).file == drop }
        // The row is chosen with a touch sequence sent to the list rather than a click on the row
        // view.
        tap(list, list.findViewHolderForAdapterPosition(index)!!.itemView)
        settle()
        app.screen.requireView().findViewById<View>(RecentR.id.ffeBottomShare).performClick()
        settle()
        // The chooser wraps a multiple-send intent whose stream list holds one URI.
        val share = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals(1, share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        app.screen.requireView().findViewById<View>(RecentR.id.ffeBottomDelete).performClick()
        // Deleting asks in a dialog first; its positive button is tapped before anything is
        // removed.
        ShadowDialog.getLatestDialog().findViewById<View>(ResR.id.csadButtonPositive).performClick()
        settle()

        assertFalse(drop.exists())
        assertTrue(keep.exists())
        assertEquals(R.id.filesFragment, app.navigation.currentDestination?.id)
        // Back on the files list only keep.mp3 and the welcome file are left.
        assertEquals(listOf("keep.mp3", "Welcome.mp3"), shownRows().map { it.file.name })
    }

    /** A finger's tap on [row] of [list]: down and up at its centre. */
    private fun tap(list: RecyclerView, row: View) {
        // The centre of the row in the list's coordinates, since left and top are relative to the
        // RecyclerView holding it.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event comes 50 ms after the down, well short of a long press, so the pair counts
        // as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
