/*
 * Builds the multi-select view model over a FilesFixture repository. It checks that deleting a
 * selection removes the files from disk and republishes the repository's file lists, and that the
 * screen then closes. The view model's actions and the repository's mapped-file pairs are
 * collected on the fixture's unconfined scope, which the After method cancels.
 */
package com.miterio.translatorai.recent.presentation.ui.viewmodel

import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.recent.presentation.ui.state.FileEditUIAction
import com.miterio.translatorai.recent.presentation.ui.state.FileEditUIEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The multi-select screen's view model, built by its Dagger factory over the app's repository. */
@RunWith(RobolectricTestRunner::class)
class FilesEditViewModelTest {

    private val fixture = FilesFixture()

    @After
    fun tearDown() = fixture.collectors.cancel()

    @Test
    fun deletingTheSelectionRemovesTheFilesAndRepublishesTheListBeforeClosing() = with(fixture) {
        // One day in milliseconds (24 × 60 × 60 × 1000), which gives the files distinct
        // modification times of one, two and three days after the epoch.
        val day = 86_400_000L
        val talk = file("talk.mp3", modified = 3 * day)
        val note = file("note.txt", modified = 2 * day)
        val kept = file("kept.txt", modified = day)
        val actions = mutableListOf<FileEditUIAction>()
        // Each pair holds the repository's published audio list and text list, in that order.
        val published = mutableListOf<Pair<List<Any>?, List<FileItemModel>?>>()

        val viewModel = FilesEditViewModel_Factory.newInstance(repository, dispatchers, preferences)
        collectors.launch { viewModel.viewActions().collect { actions += it } }
        collectors.launch { repository.mappedFiles.collect { published += it } }

        // The screen lists every file of the documents folder.
        awaitMain { viewModel.viewStates().value != null }
        assertEquals(
            setOf("talk.mp3", "note.txt", "kept.txt"),
            viewModel.viewStates().value!!.files!!.map { it.file.name }.toSet()
        )

        // Items are selected by absolute path, and deletion is a separate event sent afterwards.
        viewModel.obtainEvent(FileEditUIEvent.SelectItems(listOf(talk.path, note.path)))
        viewModel.obtainEvent(FileEditUIEvent.DeleteSelected)
        awaitMain { FileEditUIAction.CloseScreen in actions }

        assertFalse(talk.exists())
        assertFalse(note.exists())
        assertTrue(kept.exists())
        // The files screen gets the list without the deleted files.
        val (audio, text) = published.last()
        // Both deleted files are gone from the last pair: the audio list is empty rather than
        // null, and the text list keeps only kept.txt.
        assertEquals(emptyList<Any>(), audio)
        assertEquals(listOf("kept.txt"), text!!.map { it.file.name })
    }
}
