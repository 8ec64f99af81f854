package com.miterio.translatorai.repository

import android.content.Context
import android.util.Log
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.miterio.translatorai.core.extensions.getLanguageName
import com.miterio.translatorai.core.services.LanguageIdentifierService
import com.miterio.translatorai.core.utils.AppDispatchers
import com.miterio.translatorai.core.utils.AppInitializer
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.data.dao.OfflineLanguageDao
import com.miterio.translatorai.data.entities.OfflineLanguageEntity
import com.miterio.translatorai.data.entities.toSelectLanguageItemModel
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageItemModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Offline translation over ML Kit's on-device translator: the table of languages that have an
 * on-device model (`offline_languages`, kept by OfflineLanguageDao), their downloads, and the
 * translator of the current pair. Runs at app start as an AppInitializer to fill that table.
 * The context, preferences and language identifier are part of what Dagger's factory passes; ML
 * Kit's calls here need none of them.
 */
@Singleton
class LocalTranslatorRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val offlineLanguageDao: OfflineLanguageDao,
    private val appDispatchers: AppDispatchers,
    private val languageIdentifierService: LanguageIdentifierService,
) : AppInitializer {

    /**
     * SupervisorJob keeps one failed download from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + appDispatchers.io)

    private val modelManager = RemoteModelManager.getInstance()

    /**
     * Every language ML Kit can translate offline, as picker rows with their model state. Empty
     * until init has read the models; each download replaces the list, so holders of the old one
     * keep it unchanged.
     */
    @Volatile
    var offlineLanguages: List<SelectLanguageItemModel> = emptyList()
        private set

    /**
     * Codes whose model download has started and not yet ended.
     */
    private val downloadingNow: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * The translator built by the last initOptions. A translation still running on an earlier one
     * finishes on it.
     */
    @Volatile
    private var translator: Translator? = null

    /**
     * Translations still running on each translator, guarded by this repository's lock.
     */
    private val pending = HashMap<Translator, Int>()

    /**
     * One listener for the screen on show and one for the activity; a later registration replaces
     * the earlier one of its kind.
     */
    private var downloadResult: ((Boolean) -> Unit)? = null
    private var downloadResultForActivity: ((Boolean) -> Unit)? = null

    /**
     * Rewrites the table from ML Kit's language list and the models on the device, off the main
     * thread, since `addLanguages` blocks.
     */
    override fun init() {
        scope.launch {
            val entities = TranslateLanguage.getAllLanguages().mapIndexed { index, code ->
                OfflineLanguageEntity(
                    id = index,
                    shortName = code,
                    fullName = code.getLanguageName(),
                    isLoaded = modelManager.isModelDownloaded(remoteModel(code)).await(),
                    isLoading = code in downloadingNow,
                )
            }
            offlineLanguageDao.addLanguages(entities)
            synchronized(this@LocalTranslatorRepository) {
                offlineLanguages = entities.toSelectLanguageItemModel()
            }
        }
    }

    /**
     * Whether the model of `code` is on the device; false for a code ML Kit does not translate,
     * such as "auto". The answer comes on the main thread.
     */
    fun checkLanguageModel(code: String, result: (Boolean) -> Unit) {
        if (!checkSupportLanguage(code)) {
            result(false)
            return
        }
        modelManager.isModelDownloaded(remoteModel(code))
            .addOnSuccessListener { isDownloaded -> result(isDownloaded) }
            .addOnFailureListener { result(false) }
    }

    fun checkSupportLanguage(code: String): Boolean = TranslateLanguage.fromLanguageTag(code) != null

    fun checkDownloadingLanguageNow(code: String): Boolean = code in downloadingNow

    /**
     * Downloads the model of `code`, marking it as loading in the table and in offlineLanguages
     * meanwhile. The outcome goes, on the main thread, to `result` and to both registered
     * listeners; a code ML Kit cannot serve here fails.
     */
    fun downloadLanguages(code: String, result: (Boolean) -> Unit) {
        downloadingNow.add(code)
        scope.launch {
            setLanguageState(code, isLoaded = false, isLoading = true)
            val isDownloaded = try {
                val language = TranslateLanguage.fromLanguageTag(code)
                    ?: throw IllegalArgumentException("No offline model for $code")
                modelManager.download(remoteModel(language), DownloadConditions.Builder().build()).await()
                true
            } catch (e: Exception) {
                Log.e(TAG, "Download of $code failed: ${e.message}")
                false
            }
            downloadingNow.remove(code)
            setLanguageState(code, isLoaded = isDownloaded, isLoading = false)
            withContext(appDispatchers.main) {
                result(isDownloaded)
                downloadResult?.invoke(isDownloaded)
                downloadResultForActivity?.invoke(isDownloaded)
            }
        }
    }

    fun resultSuccessDownload(result: (Boolean) -> Unit) {
        downloadResult = result
    }

    fun resultSuccessDownloadForActivity(result: (Boolean) -> Unit) {
        downloadResultForActivity = result
    }

    /**
     * Builds the translator that offlineTranslate uses. Target comes first, as the callers pass it.
     */
    fun initOptions(target: String, source: String) {
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(source)
            .setTargetLanguage(target)
            .build()
        val next = Translation.getClient(options)
        val stale = synchronized(this) {
            val old = translator
            translator = next
            old?.takeIf { it !in pending }
        }
        stale?.close()
    }

    /**
     * Gives `(translation, false)` on success and `(message, true)` on error, on the main thread;
     * it fails when either model is not on the device.
     */
    fun offlineTranslate(text: String, result: (String, Boolean) -> Unit) {
        val current = synchronized(this) { translator?.also { pending[it] = (pending[it] ?: 0) + 1 } }
        if (current == null) {
            result("The offline translator has no languages set", true)
            return
        }
        current.translate(text)
            .addOnSuccessListener { translated -> result(translated, false) }
            .addOnFailureListener { e -> result(e.message ?: e.toString(), true) }
            .addOnCompleteListener { release(current) }
    }

    private fun release(used: Translator) {
        val idle = synchronized(this) {
            val left = (pending[used] ?: 1) - 1
            if (left > 0) pending[used] = left else pending.remove(used)
            left <= 0 && used !== translator
        }
        if (idle) used.close()
    }

    private fun remoteModel(code: String) = TranslateRemoteModel.Builder(code).build()

    private suspend fun setLanguageState(code: String, isLoaded: Boolean, isLoading: Boolean) {
        offlineLanguageDao.getLanguageItemByName(code)?.let { entity ->
            offlineLanguageDao.updateLanguage(entity.copy(isLoaded = isLoaded, isLoading = isLoading))
        }
        synchronized(this) {
            offlineLanguages = offlineLanguages.map { item ->
                if (item.shortName == code) item.copy(isLoaded = isLoaded, isLoading = isLoading) else item
            }
        }
    }

    companion object {
        const val TAG = "LocalTranslatorRepository"
    }
}
