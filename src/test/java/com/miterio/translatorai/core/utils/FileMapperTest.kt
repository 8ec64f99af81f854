package com.miterio.translatorai.core.utils

import android.content.Context
import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.core.ui.SortBy
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** FileMapper turning a folder listing into the rows of the files list. */
@RunWith(RobolectricTestRunner::class)
class FileMapperTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun file(name: String, bytes: Int, modified: Long) =
        folder.newFile(name).apply {
            writeBytes(ByteArray(bytes))
            setLastModified(modified)
        }

    @Test
    fun filesAreGroupedByDayInSortOrderWithSizeAndTimeLabels() {
        val day = 86_400_000L
        val listing = arrayOf(
            file("c.txt", bytes = 3 * 1024 * 1024, modified = 10 * day + 1_000),
            file("b.mp3", bytes = 700, modified = 11 * day + 5_000),
            file("a.txt", bytes = 10, modified = 10 * day + 80_000_000),
            file("d.m4a", bytes = 1024, modified = 11 * day),
        )

        // By name a, b, c, d; grouped by day: day 10 (a, c) first, as a comes first, then day 11.
        val byName = listing.mapAndInsertSections(context, isLinear = true, sortPredicate = SortBy.FILTER_NAME)
            .map { it as FileItemModel }
        assertEquals(listOf("a.txt", "c.txt", "b.mp3", "d.m4a"), byName.map { it.file.name })
        assertEquals(
            listOf("TXT • 10 B", "TXT • 3.0 MB", "0:00 • MP3 • 700 B", "0:00 • M4A • 1.0 KB"),
            byName.map { it.formattedDate }
        )

        // By size, largest first, the day groups keep that order inside them.
        val bySize = listing.mapAndInsertSections(context, isLinear = true, sortPredicate = SortBy.FILTER_SIZE)
        assertEquals(
            listOf("c.txt", "a.txt", "d.m4a", "b.mp3"),
            bySize.map { (it as FileItemModel).file.name }
        )

        // A search narrows the listing before grouping; a null listing gives no rows.
        val found = listing.mapAndInsertSections(context, "B.", isLinear = true, sortPredicate = SortBy.FILTER_DATE)
        assertEquals(listOf("b.mp3"), found.map { (it as FileItemModel).file.name })
        assertEquals(emptyList<Any>(), (null as Array<File>?).mapAndInsertSections(context, isLinear = true, sortPredicate = SortBy.FILTER_DATE))
    }
}
