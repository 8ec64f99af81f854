/*
 * Runs FileManager against the app's documents folder, with PickedDocuments registered as a
 * content provider to play the document picker. The provider answers every query with the URI's
 * last segment as the display name and serves the file held in the companion's content for every
 * open, so a test sets content before importing. The second test writes notes, checks their
 * time-based names and renames one.
 */
package com.miterio.translatorai.core.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import com.miterio.translatorai.core.di.CoreModule
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The documents folder as FileManager keeps it: imports, new notes and renames. */
@RunWith(RobolectricTestRunner::class)
class FileManagerTest {

    /** A document provider like the system picker's: the URI's last segment is the display name. */
    class PickedDocuments : ContentProvider() {
        override fun onCreate() = true

        /**
         * Returns one row with only DISPLAY_NAME, taken from the URI's last segment; the
         * projection, selection and sort order are ignored.
         */
        override fun query(
            uri: Uri,
            projection: Array<out String>?,
            selection: String?,
            selectionArgs: Array<out String>?,
            sortOrder: String?
        ): Cursor = MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }

        /**
         * Every URI opens the same file, read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(content, ParcelFileDescriptor.MODE_READ_ONLY)

        override fun getType(uri: Uri): String = "text/plain"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    companion object {
        private const val AUTHORITY = "test.picked.documents"
        /**
         * The provider reads this when a file is opened, so it must be set before an import; being
         * lateinit, it throws if read unset.
         */
        lateinit var content: File
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val dispatchers = CoreModule().provideAppDispatchers()
    private val fileManager =
        FileManager_Factory.newInstance(context, dispatchers, ResourceProvider(context))

    /**
     * appendPath encodes the name as one segment, so "../escape.txt" keeps its slash, and
     * lastPathSegment returns it decoded.
     */
    private fun picked(name: String): Uri =
        Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(name).build()

    @Test
    fun importCopiesThePickedDocumentUnderItsNameButNeverOutsideTheFolder() = runBlocking {
        // Registers the provider under AUTHORITY so the content resolver sends picked URIs to it.
        Robolectric.setupContentProvider(PickedDocuments::class.java, AUTHORITY)
        content = File(context.cacheDir, "source").apply { writeText("imported words") }
        val docs = fileManager.getDocsPath()

        val imported = fileManager.createFile(picked("report.txt"), docs)
        // The copy lands in the documents folder under the display name.
        assertEquals(File(docs, "report.txt"), imported)
        assertEquals("imported words", imported!!.readText())

        // A display name that climbs out of the folder writes nothing.
        assertNull(fileManager.createFile(picked("../escape.txt"), docs))
        // Looks in the parent of the documents folder, where the "../" name points.
        assertFalse(File(File(docs).parentFile, "escape.txt").exists())
    }

    @Test
    fun notesAreSavedUnderTheirTimeAndRenamesKeepTheExtension() = runBlocking {
        val docs = File(fileManager.getDocsPath())

        // Empty text creates no file.
        fileManager.createNewTextFile("")
        assertEquals(0, docs.listFiles()!!.size)

        fileManager.createNewTextFile("hello")
        val note = docs.listFiles()!!.single()
        // The name is a date (two, two and four digits separated by dots), then "; ", a time with
        // two-digit fields, and .txt.
        assertTrue(note.name, note.name.matches(Regex("""\d\d\.\d\d\.\d{4}; \d\d:\d\d:\d\d\.txt""")))
        assertEquals("hello", note.readText())

        // The new name is given without an extension; .txt is added back, and the folder then
        // holds only the renamed file.
        fileManager.renameFile(note.path, "greeting")
        assertEquals(listOf("greeting.txt"), docs.list()!!.toList())
    }
}
