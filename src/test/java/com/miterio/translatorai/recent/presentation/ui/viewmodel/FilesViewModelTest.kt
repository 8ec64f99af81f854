/*
 * Builds the files screen view model by hand with its real repository, player and permission
 * pieces. It then imports a document from a content URI served by a Robolectric-registered
 * provider. The test waits until the view model has both asked to open the imported file on the
 * note screen and listed it among its text items. It then checks the copy in the documents folder.
 */
package com.miterio.translatorai.recent.presentation.ui.viewmodel

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.lannorex.translatorai.voice.models.PlayerRepository
import com.miterio.translatorai.core.helpers.DialogHelper_Factory
import com.miterio.translatorai.core.managers.IntentManager_Factory
import com.miterio.translatorai.core.managers.PermissionsManager_Factory
import com.miterio.translatorai.core.repository.TextToSpeechRepository
import com.miterio.translatorai.core.utils.FileManagerTest
import com.miterio.translatorai.recent.presentation.ui.state.FileUIAction
import com.miterio.translatorai.recent.presentation.ui.state.FileUIEvent
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The files screen's view model, built by its Dagger factory, importing from the system picker. */
@RunWith(RobolectricTestRunner::class)
class FilesViewModelTest {

    private val fixture = FilesFixture()

    @After
    fun tearDown() = fixture.collectors.cancel()

    @Test
    fun importedDocumentIsCopiedIntoTheFolderListedAndOpened() = with(fixture) {
        val authority = "test.files.picker"
        // Registers FileManagerTest.PickedDocuments under the authority used by the picked URI
        // below, so resolving that URI goes to it.
        Robolectric.setupContentProvider(FileManagerTest.PickedDocuments::class.java, authority)
        // The shared content field points at this file. The import is expected to copy its text,
        // which is checked at the end.
        FileManagerTest.content = File(context.cacheDir, "source").apply { writeText("imported words") }
        // The permission manager, dialog helper and intent manager built below need an activity
        // that has been set up.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = FilesViewModel_Factory.newInstance(
            repository,
            TextToSpeechRepository(),
            preferences,
            PlayerRepository(fileManager),
            PermissionsManager_Factory.newInstance(
                activity,
                dispatchers,
                context,
                DialogHelper_Factory.newInstance(activity, IntentManager_Factory.newInstance(activity))
            )
        )
        val actions = mutableListOf<FileUIAction>()
        collectors.launch { viewModel.viewActions().collect { actions += it } }

        val picked = Uri.Builder().scheme("content").authority(authority).appendPath("report.txt").build()
        viewModel.obtainEvent(FileUIEvent.ImportFile(picked))
        val imported = File(docs, "report.txt")
        awaitMain {
            FileUIAction.NavigateToNote(imported) in actions &&
                viewModel.viewStates().value?.textItems?.isNotEmpty() == true
        }

        assertEquals("imported words", imported.readText())
        assertEquals(listOf(imported), viewModel.viewStates().value!!.textItems!!.map { it.file })
    }
}
