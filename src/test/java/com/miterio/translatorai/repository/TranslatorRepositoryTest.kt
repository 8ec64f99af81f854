/*
 * Wires TranslatorRepository over a real LocalTranslatorRepository, history DAO and network
 * client, and checks translations, the language picker list and the history. Nothing sets
 * listLanguages until the picker test does, so translations go to the on-device translator, which
 * needs the Spanish model downloaded first through download(). Each callback or view-model result
 * is awaited with awaitMain. The third test goes through the translator view model, built on the
 * same repository and local instance.
 */
package com.miterio.translatorai.repository

import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.managers.LoginDeviceIdManager_Factory
import com.miterio.translatorai.core.network.translator.Language
import com.miterio.translatorai.core.network.translator.TranslatorNetworkClient_Factory
import com.miterio.translatorai.core.repository.RecyclerItemPosition
import com.miterio.translatorai.core.services.LanguageIdentifierService_Factory
import com.miterio.translatorai.core.utils.FirebaseUtil_Factory
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.di.HistoryModule
import com.miterio.translatorai.di.HistoryModule_ProvideHistoryDaoFactory
import com.miterio.translatorai.di.OfflineLanguageModule
import com.miterio.translatorai.di.OfflineLanguageModule_ProvideOfflineLanguageDaoFactory
import androidx.fragment.app.FragmentActivity
import com.miterio.translatorai.core.helpers.DialogHelper_Factory
import com.miterio.translatorai.core.managers.IntentManager_Factory
import com.miterio.translatorai.core.managers.PermissionsManager_Factory
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageItemModel
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorRVItemModel
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorUIAction
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorUIEvent
import com.miterio.translatorai.presentation.fragments.translator.viewmodel.TranslatorViewModel_Factory
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Translation, the picker's language list and the history, through TranslatorRepository,
 * LocalTranslatorRepository and the translator screen's view model as their Dagger factories build
 * them. No API language list is loaded, as when the app is offline, so translations take the
 * on-device path (apertium here).
 */
@RunWith(RobolectricTestRunner::class)
class TranslatorRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesManager(app)
    private val dispatchers = CoreModule().provideAppDispatchers()
    private val identifier = LanguageIdentifierService_Factory.newInstance()
    /**
     * The same local repository is passed to TranslatorRepository and later to the view model, so
     * a model downloaded through one is seen by all of them.
     */
    private val local = LocalTranslatorRepository_Factory.newInstance(
        app,
        preferences,
        OfflineLanguageModule_ProvideOfflineLanguageDaoFactory.provideOfflineLanguageDao(OfflineLanguageModule(), app),
        dispatchers,
        identifier,
    )
    private val repository = TranslatorRepository_Factory.newInstance(
        preferences,
        dispatchers,
        HistoryModule_ProvideHistoryDaoFactory.provideHistoryDao(HistoryModule(), app),
        local,
        FirebaseUtil_Factory.newInstance(app),
        LoginDeviceIdManager_Factory.newInstance(preferences, app),
        identifier,
        TranslatorNetworkClient_Factory.newInstance(),
    )

    @Test
    fun offlineTranslationRunsOnApertiumOnceBothModelsAreOnTheDevice() {
        // Only Spanish is fetched; the test expects en-es to work after this, in both directions.
        download("es")

        // Each result is the translated text paired with the error flag, which is false here.
        assertEquals("Hola, cómo eres?" to false, translate("Hello, how are you?", target = "es", source = "en"))
        assertEquals("The dog is big" to false, translate("El perro es grande", target = "en", source = "es"))
        // "auto" goes through language identification first.
        assertEquals("El gato es negro" to false, translate("The cat is black", target = "es", source = "auto"))

        // German has no model here, so the on-device translator reports an error.
        assertTrue(translate("Hello", target = "de", source = "en").second)
    }

    @Test
    fun pickerListsOfflineModelsThenApiLanguagesEachRunWithItsOwnPositions() = runBlocking {
        // The offline table must be filled before any name lookup, because without an API list the
        // names come from it.
        local.init()
        awaitMain { local.offlineLanguages.isNotEmpty() }
        // Without an API list the names come from the offline table.
        assertEquals(listOf("Spanish", "Auto", "English"), listOf("es", "auto", "xx").map(repository::getNameLanguageFromCode))

        repository.listLanguages = listOf(Language("fr"), Language("uz"))
        // Returns a flat list that mixes header strings and language items: the offline header,
        // the offline models, the All languages header, then one item per API language.
        val items = repository.getLanguagesUIState(isSource = true, isConverting = false)

        assertEquals("Languages that support offline translation", items.first())
        // If this header were missing, indexOf would return -1 and the subList call below would
        // throw.
        val allLanguagesHeader = items.indexOf("All languages")
        val offline = items.subList(1, allLanguagesHeader).map { it as SelectLanguageItemModel }
        assertEquals(local.offlineLanguages.map { it.shortName }, offline.map { it.shortName })
        assertTrue(offline.all { it.isOfflineLanguage })
        // Each run of items is positioned on its own: its first row is START and its last row is
        // END. In the API run, fr and uz are those two ends.
        assertEquals(RecyclerItemPosition.START to RecyclerItemPosition.END, offline.first().position to offline.last().position)

        val api = items.drop(allLanguagesHeader + 1).map { it as SelectLanguageItemModel }
        assertEquals(
            listOf(
                Triple("fr", "French", RecyclerItemPosition.START),
                Triple("uz", "Uzbek", RecyclerItemPosition.END),
            ),
            api.map { Triple(it.shortName, it.fullName, it.position) },
        )
        assertTrue(api.none { it.isOfflineLanguage })
        // With an API list, names come from it alone.
        assertEquals(listOf("French", "English"), listOf("fr", "es").map(repository::getNameLanguageFromCode))
    }

    @Test
    fun aTranslationOnTheTranslatorScreenIsShownAndKeptInTheHistory() {
        download("es")
        preferences.sourceLanguage = "en"
        preferences.targetLanguage = "es"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val permissions = PermissionsManager_Factory.newInstance(
            activity,
            dispatchers,
            app,
            DialogHelper_Factory.newInstance(activity, IntentManager_Factory.newInstance(activity)),
        )
        val viewModel = TranslatorViewModel_Factory.newInstance(repository, preferences, permissions, local)
        val actions = mutableListOf<TranslatorUIAction>()
        // Actions are collected into a list on the view model's own scope, launched before the
        // first event so the later checks can search that list.
        viewModel.viewModelScope.launch { viewModel.viewActions().collect { actions += it } }

        viewModel.obtainEvent(TranslatorUIEvent.TranslateWords("The dog is big"))
        awaitMain { viewModel.viewStates().value?.historyItems.orEmpty().any { it.needTranslate == "The dog is big" } }
        // The history row and the rating prompt are awaited one after the other. The result action
        // is then expected to be among the collected actions.
        awaitMain { TranslatorUIAction.ShowAppRating in actions }
        assertTrue(TranslatorUIAction.ShowTranslateResult("El perro es grande") in actions)
        val row = viewModel.viewStates().value!!.historyItems!!.single { it.needTranslate == "The dog is big" }
        assertEquals(TranslatorRVItemModel(row.id, "The dog is big", "El perro es grande"), row)
        // The stored item keeps the languages that were in preferences at the time of the
        // translation, en and es.
        val stored = runBlocking { repository.getItemHistoryUIState(row.id)!! }
        assertEquals("en" to "es", stored.sourceLanguage to stored.targetLanguage)

        // A failed translation shows its error and adds no history row.
        preferences.targetLanguage = "de"
        viewModel.obtainEvent(TranslatorUIEvent.TranslateWords("Good night"))
        awaitMain { actions.any { it is TranslatorUIAction.ShowError } }
        // GetData reloads the state, so the missing failed text is checked against a fresh history
        // list.
        viewModel.obtainEvent(TranslatorUIEvent.GetData)
        awaitMain { viewModel.viewStates().value?.historyItems?.none { it.needTranslate == "Good night" } == true }
    }

    /**
     * Fails the test unless the download reports success.
     */
    private fun download(code: String) {
        var downloaded: Boolean? = null
        repository.downloadLanguage(code) { downloaded = it }
        awaitMain { downloaded != null }
        assertEquals(true, downloaded)
    }

    /**
     * Packs the callback's text and error flag into a pair once the callback has run.
     */
    private fun translate(text: String, target: String, source: String): Pair<String, Boolean> {
        var result: Pair<String, Boolean>? = null
        repository.getTranslate(text, target, source) { translated, isError -> result = translated to isError }
        awaitMain { result != null }
        return result!!
    }
}
