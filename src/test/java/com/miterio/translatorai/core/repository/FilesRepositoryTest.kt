/*
 * Writes files of chosen sizes and modification times into files/ under the app's files directory,
 * then reads FilesRepository's list through mappedFiles as a pair of audio and note lists. The
 * helper starts collecting the first emission before asking for the list, so a collector is
 * already waiting when getAllMappedFiles produces it. The second test calls removeFileOrFolder on
 * a folder with content and checks the success message it returns.
 */
package com.miterio.translatorai.core.repository

import android.content.Context
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.utils.FileManager_Factory
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.resources.R
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The files screen's list, as FilesRepository builds it from the documents folder. */
@RunWith(RobolectricTestRunner::class)
class FilesRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val dispatchers = CoreModule().provideAppDispatchers()
    private val resources = ResourceProvider(context)
    private val repository = FilesRepository_Factory.newInstance(
        context,
        PreferencesManager(context),
        dispatchers,
        resources,
        FileManager_Factory.newInstance(context, dispatchers, resources)
    )
    /**
     * The folder the repository lists; it is created up front because the tests write into it
     * directly.
     */
    private val docs = File(context.filesDir, "files").apply { mkdirs() }

    /**
     * Fills the file with 'a' bytes so its size is exactly the given number of bytes, then sets
     * its timestamp to that many ms after the epoch.
     */
    private fun file(name: String, bytes: Int, modified: Long) =
        File(docs, name).apply {
            writeBytes(ByteArray(bytes) { 'a'.code.toByte() })
            setLastModified(modified)
        }

    private fun mappedFiles(searchQuery: String? = null) = runBlocking {
        val emitted = async(start = CoroutineStart.UNDISPATCHED) { repository.mappedFiles.first() }
        repository.getAllMappedFiles(searchQuery = searchQuery)
        emitted.await()
    }

    @Test
    fun listSplitsAudioFromNotesNewestFirstWithTheirLabels() {
        // One day is 86,400,000 ms; the files are dated on days 3, 1, 5, 6 and 7 after the epoch.
        val day = 86_400_000L
        file("talk.mp3", bytes = 2048, modified = 3 * day)
        file("old.txt", bytes = 1536, modified = day)
        file("note.txt", bytes = 5, modified = 5 * day)
        val empty = file("empty.txt", bytes = 0, modified = 6 * day)
        file(".hidden.txt", bytes = 3, modified = 7 * day)

        val (audio, notes) = mappedFiles()

        // Zero-byte files are deleted and hidden ones left out before the list is built.
        assertFalse(empty.exists())
        val audioItems = audio!!.map { it as FileItemModel }
        assertEquals(listOf("talk.mp3"), audioItems.map { it.file.name })
        // The label shows duration, type and size: 2048 bytes shows as 2.0 KB, and the file holds
        // no real audio, so its duration is 0:00.
        assertEquals(listOf("0:00 • MP3 • 2.0 KB"), audioItems.map { it.formattedDate })
        assertEquals(listOf(RecyclerItemPosition.ALONE), audioItems.map { it.position })
        // Newest first: note.txt from day 5 comes before old.txt from day 1.
        assertEquals(listOf("note.txt", "old.txt"), notes!!.map { it.file.name })
        // 1536 / 1024 = 1.5 KB, while 5 bytes stays in B.
        assertEquals(listOf("TXT • 5 B", "TXT • 1.5 KB"), notes.map { it.formattedDate })
        // Each day's files form one card group: these two notes lie on different days.
        assertEquals(listOf(RecyclerItemPosition.ALONE, RecyclerItemPosition.ALONE), notes.map { it.position })

        // A search keeps the names that contain the query, in any case.
        val (foundAudio, foundNotes) = mappedFiles(searchQuery = "NOTE")
        // No audio name contains the query, so the audio list is empty rather than null.
        assertEquals(emptyList<Any>(), foundAudio)
        assertEquals(listOf("note.txt"), foundNotes!!.map { it.file.name })
        assertEquals(listOf(RecyclerItemPosition.ALONE), foundNotes.map { it.position })
    }

    @Test
    fun deletingAFolderRemovesItsWholeTreeAndSaysSo() = runBlocking {
        val folder = File(docs, "trip").apply { mkdirs() }
        file("trip/day1.txt", bytes = 4, modified = 1_000)

        // The result is a Result whose value is the success string.
        val result = repository.removeFileOrFolder(folder.path)

        assertFalse(folder.exists())
        assertEquals(context.getString(R.string.fragment_files_remove_file_success), result.getOrNull())
    }
}
