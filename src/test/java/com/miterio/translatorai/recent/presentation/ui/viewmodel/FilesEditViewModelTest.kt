package com.miterio.translatorai.recent.presentation.ui.viewmodel

import android.content.Context
import android.os.Looper
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.core.repository.FilesRepository_Factory
import com.miterio.translatorai.core.utils.FileManager_Factory
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.recent.presentation.ui.state.FileEditUIAction
import com.miterio.translatorai.recent.presentation.ui.state.FileEditUIEvent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The multi-select screen's view model, built by its Dagger factory over the app's repository. */
@RunWith(RobolectricTestRunner::class)
class FilesEditViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val dispatchers = CoreModule().provideAppDispatchers()
    private val preferences = PreferencesManager(context)
    private val repository = FilesRepository_Factory.newInstance(
        context,
        preferences,
        dispatchers,
        ResourceProvider(context),
        FileManager_Factory.newInstance(context, dispatchers, ResourceProvider(context))
    )
    private val docs = File(context.filesDir, "files").apply { mkdirs() }
    private val collectors = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = collectors.cancel()

    private fun file(name: String, modified: Long) =
        File(docs, name).apply {
            writeText(name)
            setLastModified(modified)
        }

    /** Runs the main looper (the view model's dispatcher) until the condition holds. */
    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun deletingTheSelectionRemovesTheFilesAndRepublishesTheListBeforeClosing() {
        val day = 86_400_000L
        val talk = file("talk.mp3", modified = 3 * day)
        val note = file("note.txt", modified = 2 * day)
        val kept = file("kept.txt", modified = day)
        val actions = mutableListOf<FileEditUIAction>()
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

        viewModel.obtainEvent(FileEditUIEvent.SelectItems(listOf(talk.path, note.path)))
        viewModel.obtainEvent(FileEditUIEvent.DeleteSelected)
        awaitMain { FileEditUIAction.CloseScreen in actions }

        assertFalse(talk.exists())
        assertFalse(note.exists())
        assertTrue(kept.exists())
        // The files screen gets the list without the deleted files.
        val (audio, text) = published.last()
        assertEquals(emptyList<Any>(), audio)
        assertEquals(listOf("kept.txt"), text!!.map { it.file.name })
    }
}
