/*
 * Builds the translation history DAO through the Hilt module's generated factory on the
 * Robolectric application, stores two translations, then checks the listing order and deletion by
 * id.
 */
package com.miterio.translatorai.data

import com.miterio.translatorai.data.entities.HistoryEntity
import com.miterio.translatorai.di.HistoryModule
import com.miterio.translatorai.di.HistoryModule_ProvideHistoryDaoFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The translation history, through the DAO that the app's Hilt module builds. */
@RunWith(RobolectricTestRunner::class)
class HistoryDaoTest {

    private val dao = HistoryModule_ProvideHistoryDaoFactory.provideHistoryDao(
        HistoryModule(),
        RuntimeEnvironment.getApplication()
    )

    @Test
    fun storedTranslationsAreListedNewestFirstAndDeletedById() = runBlocking {
        dao.addHistory(HistoryEntity(sourceText = "hello", targetText = "hola", sourceLanguage = "en", targetLanguage = "es"))
        dao.addHistory(HistoryEntity(sourceText = "cat", targetText = "gato", sourceLanguage = "en", targetLanguage = "es"))

        // Only "hello" and then "cat" were added, so the expected newest-first order is gato,
        // hola.
        val all = dao.getAllHistory()
        assertEquals(listOf("gato", "hola"), all.map { it.targetText })

        // all.first() is the newest row, "cat", so deleting its id must leave only "hello".
        dao.deleteFileById(all.first().id)
        assertEquals(listOf("hello"), dao.getAllHistory().map { it.sourceText })
    }
}
