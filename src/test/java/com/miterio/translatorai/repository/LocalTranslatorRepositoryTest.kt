/*
 * Builds LocalTranslatorRepository with its real DAO and dispatchers and drives it through init,
 * language-support checks and model downloads, waiting on the main looper for each callback. A
 * successful download (Spanish) and a failed one (German) must each show up in the returned
 * callback, both registered result listeners, the in-memory language list and the stored DAO row.
 * The file also holds awaitMain, the polling helper used by TranslatorRepositoryTest and
 * FilesFixture.
 */
package com.miterio.translatorai.repository

import android.os.Looper
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.services.LanguageIdentifierService_Factory
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.di.OfflineLanguageModule
import com.miterio.translatorai.di.OfflineLanguageModule_ProvideOfflineLanguageDaoFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The offline models, through the repository as its Dagger factory builds it: ML Kit's language
 * table, and downloads that succeed only where apertium has a pair (eng-spa here).
 */
@RunWith(RobolectricTestRunner::class)
class LocalTranslatorRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dao = OfflineLanguageModule_ProvideOfflineLanguageDaoFactory.provideOfflineLanguageDao(OfflineLanguageModule(), app)
    private val repository = LocalTranslatorRepository_Factory.newInstance(
        app,
        PreferencesManager(app),
        dao,
        CoreModule().provideAppDispatchers(),
        LanguageIdentifierService_Factory.newInstance(),
    )

    @Test
    fun initListsEveryOfflineLanguageAndDownloadsOnlyWhatApertiumCanTranslate() {
        repository.init()
        awaitMain { repository.offlineLanguages.isNotEmpty() }
        val spanish = repository.offlineLanguages.single { it.shortName == "es" }
        assertEquals("Spanish", spanish.fullName)
        assertTrue(spanish.isOfflineLanguage)
        assertTrue("English ships with the library", repository.offlineLanguages.single { it.shortName == "en" }.isLoaded)
        // Supported and downloadable are different here: German passes this check although its
        // download fails below, while auto does not pass.
        assertTrue(repository.checkSupportLanguage("de"))
        assertFalse(repository.checkSupportLanguage("auto"))

        val screen = mutableListOf<Boolean>()
        val activity = mutableListOf<Boolean>()
        // Both listeners receive each download result, so each list ends as [true, false] after
        // the Spanish and then the German download.
        repository.resultSuccessDownload { screen += it }
        repository.resultSuccessDownloadForActivity { activity += it }

        assertTrue(download("es"))
        assertTrue(modelIsDownloaded("es"))
        // After a successful download the language is loaded and no longer loading.
        assertEquals(true to false, repository.offlineLanguages.single { it.shortName == "es" }.let { it.isLoaded to it.isLoading })
        // Reads the stored row on the IO dispatcher, blocking until it returns.
        assertTrue(runBlocking(Dispatchers.IO) { dao.getLanguageItemByName("es")!!.isLoaded })

        // apertium has no German pair here, so German stays an undownloadable model.
        assertFalse(download("de"))
        assertFalse(modelIsDownloaded("de"))
        assertFalse(repository.checkDownloadingLanguageNow("de"))
        assertFalse(repository.offlineLanguages.single { it.shortName == "de" }.isLoaded)
        assertFalse(modelIsDownloaded("auto"))

        assertEquals(listOf(true, false), screen)
        assertEquals(listOf(true, false), activity)
    }

    /**
     * Turns the callback into a return value by waiting until it has been called. The !! holds
     * because the wait ends only once result is set.
     */
    private fun download(code: String): Boolean {
        var result: Boolean? = null
        repository.downloadLanguages(code) { result = it }
        awaitMain { result != null }
        return result!!
    }

    private fun modelIsDownloaded(code: String): Boolean {
        var result: Boolean? = null
        repository.checkLanguageModel(code) { result = it }
        awaitMain { result != null }
        return result!!
    }
}

/** Runs the main looper, where ML Kit's and the repository's callbacks arrive, until [done] holds. */
internal fun awaitMain(timeoutMillis: Long = 60_000, done: () -> Boolean) {
    // Polls in rounds. Each round checks the condition, fails with IllegalStateException once the
    // deadline has passed, runs the tasks queued on the main looper, and then sleeps 10 ms so
    // background threads can post more. With the 60 s default that is at most roughly 6,000
    // rounds.
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting on the main looper" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
