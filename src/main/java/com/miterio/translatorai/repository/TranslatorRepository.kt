/*
 * Serves as the single entry point for translation, language selection and history. It keeps the
 * chosen source and target codes and the side-selection flag in PreferencesManager, and saves and
 * loads history rows through HistoryDao. Translation goes to the remote API once setupApiLanguages
 * has filled listLanguages; until then it uses the on-device translator in
 * LocalTranslatorRepository. The language picker list is built once per side, cached, and rebuilt
 * with changed copies whenever a model's download state changes. Results come back either from
 * suspend functions on the io dispatcher or through callbacks run from coroutines in the
 * repository's own scope.
 */
package com.miterio.translatorai.repository

import android.util.Log
import com.google.gson.Gson
import com.miterio.translatorai.core.extensions.getLanguageName
import com.miterio.translatorai.core.managers.LoginDeviceIdManager
import com.miterio.translatorai.core.network.translator.ApiError
import com.miterio.translatorai.core.network.translator.Language
import com.miterio.translatorai.core.network.translator.TranslateBody
import com.miterio.translatorai.core.network.translator.TranslationResponse
import com.miterio.translatorai.core.network.translator.TranslatorNetworkClient
import com.miterio.translatorai.core.services.LanguageIdentifierService
import com.miterio.translatorai.core.utils.AppDispatchers
import com.miterio.translatorai.core.utils.FirebaseUtil
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.data.dao.HistoryDao
import com.miterio.translatorai.data.entities.HistoryEntity
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageItemModel
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.getPositions
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.toListSelectLanguage
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorRVItemModel
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorUIState
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * With one shared instance, every caller sees the same cached language lists, the same
 * listLanguages and the same registered error callback.
 */
@Singleton
class TranslatorRepository @Inject constructor(
    internal val preferencesManager: PreferencesManager,
    private val appDispatchers: AppDispatchers,
    private val historyDao: HistoryDao,
    internal val localTranslatorRepository: LocalTranslatorRepository,
    internal val firebaseUtil: FirebaseUtil,
    internal val loginDeviceIdManager: LoginDeviceIdManager,
    private val languageIdentifierService: LanguageIdentifierService,
    translatorNetworkClient: TranslatorNetworkClient,
) {
    /**
     * Set only by saveTranslateForFullScreen and null until the first call; the setter is private,
     * so other classes can only read it.
     */
    var translateFullScreen: String? = null
        private set
    /**
     * Per-side cache of picker rows: String headers mixed with language items, as built by
     * addAllItems. An empty list means the cache has not been built yet.
     */
    private var sourceLanguages: List<Any> = emptyList()
    private var targetLanguages: List<Any> = emptyList()
    /**
     * The SupervisorJob stops one failed launch, such as a translation, from cancelling other
     * coroutines started in this scope.
     */
    private var scope = CoroutineScope(SupervisorJob() + appDispatchers.io)
    /**
     * Stays empty until setupApiLanguages succeeds. While it is empty, getTranslate goes offline
     * and getNameLanguageFromCode looks names up in the offline list.
     */
    internal var listLanguages: List<Language> = emptyList()
    private var allLanguages = listOf<Any>()
    internal val translatorService = translatorNetworkClient.createService()

    /**
     * Null until resultErrorApiForActivity is called; handleApiError uses a safe call, so
     * rate-limit messages are dropped while nothing is registered.
     */
    private var errorApiCallBack: ((String) -> Unit)? = null

    /**
     * Each call replaces the previous callback, so only the latest registrant is notified.
     */
    fun resultErrorApiForActivity(result: (String) -> Unit) {
        errorApiCallBack = result
    }

    // activities
    suspend fun getLanguagesUIState(isSource: Boolean, isConverting: Boolean) =
        withContext(appDispatchers.io) {
            // Passing isConverting as true skips the per-side cache and rebuilds the list from the
            // current listLanguages.
            getLanguagesData(isSource, isConverting) as MutableList<Any>
        }

    suspend fun getHistoryUIState() = withContext(appDispatchers.io) {
        val list = getHistoryData()
        // The items arrive newest first, because getHistoryData reverses the DAO order.
        TranslatorUIState(historyItems = list)
    }

    suspend fun saveHistoryUIState(
        sourceText: String,
        targetText: String,
        sourceLanguage: String,
        targetLanguage: String,
    ): Unit = withContext(appDispatchers.io) {
        saveHistoryData(sourceText, targetText, sourceLanguage, targetLanguage)
    }

    /**
     * This read has a side effect: it overwrites the stored source and target codes with the
     * item's languages.
     */
    suspend fun getItemHistoryUIState(id: Long) = withContext(appDispatchers.io) {
        getItemHistoryData(id)
    }

    //end activities

    fun getLanguages(
        internetConnect: Boolean,
        result: (
            sourceLang: String,
            targetLang: String,
            isInternetConnected: Boolean,
            isSourceLoaded: Boolean,
            isTargetLoaded: Boolean,
            isSourceState: Boolean,
        ) -> Unit,
        languageDownloading: () -> Unit,
        languageLoadingFailedMessage: (String) -> Unit,
    ) {

        // The two model checks are nested, so the result callback sees both flags: the target's is
        // checked first, then the source's.
        localTranslatorRepository.checkLanguageModel(preferencesManager.targetLanguage.toString()) { isInitTarget ->
            localTranslatorRepository.checkLanguageModel(preferencesManager.sourceLanguage.toString()) { isInitSource ->
                scope.launch {
                    // Models that are missing get downloaded when there is a connection
                    if (!isInitTarget || !isInitSource) {
                        // With no connection, only one language is named. If the source model is
                        // present, the target is the missing one; if both are missing, only the
                        // source name is reported.
                        if (internetConnect) languageDownloading()
                        else languageLoadingFailedMessage(if (isInitSource) targetLanguage else sourceLanguage)
                    }
                    // This runs in every case, even after a download or failure notice, and passes
                    // raw codes rather than display names.
                    result(
                        preferencesManager.sourceLanguage.toString(),
                        preferencesManager.targetLanguage.toString(),
                        internetConnect,
                        isInitSource,
                        isInitTarget,
                        preferencesManager.isSourceLanguage,
                    )
                }
            }
        }
    }

    /**
     * Recomputed on every read, so it follows preference changes and whether listLanguages is
     * filled at that moment.
     */
    val sourceLanguage: String
        get() = getNameLanguageFromCode(preferencesManager.sourceLanguage.toString())

    val targetLanguage: String
        get() = getNameLanguageFromCode(preferencesManager.targetLanguage.toString())

    /**
     * Which side is written depends on the flag from setSourceState, so that flag must be set
     * before choosing a language.
     */
    fun setLanguage(language: String) {
        if (preferencesManager.isSourceLanguage) preferencesManager.sourceLanguage = language
        else preferencesManager.targetLanguage = language
    }

    fun setSourceState(isSource: Boolean) {
        // The flag says which side is selected, not a language code.
        preferencesManager.isSourceLanguage = isSource
    }

    fun getSourceState(): Boolean {
        return preferencesManager.isSourceLanguage
    }

    /**
     * Only the two codes are exchanged; the isSourceLanguage flag keeps pointing at the same side.
     */
    fun swapLanguagesState() {
        val sourceLang = preferencesManager.sourceLanguage
        val targetLang = preferencesManager.targetLanguage
        preferencesManager.sourceLanguage = targetLang
        preferencesManager.targetLanguage = sourceLang
    }

    /**
     * Returns the raw stored code, which is null after getItemHistoryUIState loads a missing id.
     */
    fun getTagOfLanguage(isSource: Boolean): String? {
        return if (isSource) preferencesManager.sourceLanguage else preferencesManager.targetLanguage
    }

    fun saveSpeedOfSpeech(value: Float) {
        preferencesManager.voiceSpeedValue = value
    }

    fun getSpeedOfSpeech(): Float {
        return preferencesManager.voiceSpeedValue
    }

    fun saveTranslateForFullScreen(text: String) {
        translateFullScreen = text
    }

    /**
     * The row update goes to the side currently flagged in preferences; the returned list is the
     * new cached list for that side.
     */
    suspend fun updateLanguageState(language: SelectLanguageItemModel, isLoading: Boolean) =
        withContext(appDispatchers.io) {
            val list = updateLanguageData(language, isLoading, preferencesManager.isSourceLanguage)
            allLanguages = list
            list
        }

    /**
     * A null text is translated as an empty string. The returned Job covers only language
     * detection and dispatch; the API call runs in its own launch.
     */
    fun getTranslate(
        text: String?,
        targetLanguage: String,
        sourceLanguage: String,
        result: (text: String, isError: Boolean) -> Unit,
    ) = scope.launch {
        val inputText = text.orEmpty()
        val detectedSource = detectAutoLanguage(sourceLanguage, inputText)
        // Without languages from the API the on-device translator is used
        if (listLanguages.isEmpty()) {
            translateOffline(inputText, targetLanguage, detectedSource, result)
        } else {
            translateFromApi(inputText, targetLanguage, detectedSource, result)
        }
    }

    //region Language UI state functions

    private suspend fun getLanguagesData(isSource: Boolean, isConverting: Boolean): List<Any> =
        withContext(appDispatchers.io) {
            // Each side has its own cache, so selecting on one side does not change the rows of
            // the other.
            val cached = if (isSource) sourceLanguages else targetLanguages
            if (cached.isNotEmpty() && !isConverting) {
                cached
            } else {
                val list = addAllItems(listLanguages.toListSelectLanguage())
                if (isSource) sourceLanguages = list
                else targetLanguages = list
                list
            }
        }

    /**
     * Metoda gersh orqali internetga ulanib barcha tillrni olib keladi va listLanguages array ga qushib qoyadi.
     * Shuningdek requestni togri kelishi uchun ham firebase orqali checklanadi.
     */
    fun setupApiLanguages(result: () -> Unit) = scope.launch {
        // Token problems are only logged here and the request is still sent with the tokens
        // returned. HttpException and IOException are caught, and listLanguages keeps its previous
        // value.
        try {
            // 1. Firebase App Check yordamida tokenlarni olamiz
            val tokens = firebaseUtil.getAppCheckTokens()

            if (tokens.exception != null) {
                Log.e(TAG, "Firebase Error: ${tokens.exception}")
            }
            if (tokens.firebaseToken.isEmpty()) {
                Log.e(TAG, "Error: Empty Firebase Token")
            }

            // 2. Headerlarga olingan parametrlarni uzatish orqali api call qilamiz
            val response = translatorService.getSupportedLanguages(
                token = tokens.firebaseToken,
                deviceId = loginDeviceIdManager.getDeviceId(),
            )

            // 3. Response dagi languages listni ouladi
            listLanguages = response.data.languages

        } catch (e: HttpException) {
            Log.e(TAG, "Error: ${e.code()} - ${e.message()}")
        } catch (e: IOException) {
            Log.e(TAG, "Error: ${e.message}")
        }

        // Reached after success or after one of the two caught exceptions. Any other exception
        // ends this coroutine before the callback runs.
        result()
    }

    /**
     * Builds the picker layout as a header, the offline languages, then, only if the API list is
     * non-empty, a second header followed by the API languages. Example: with 3 offline and 0 API
     * languages, the result is the first header plus 3 offline rows, with no second header.
     */
    internal fun addAllItems(list: List<SelectLanguageItemModel>): List<Any> {
        val mList = mutableListOf<Any>()
        mList.add("Languages that support offline translation")
        mList.addAll(localTranslatorRepository.offlineLanguages.getPositions())

        if (list.isNotEmpty()) {
            mList.add("All languages")
        }

        mList.addAll(list.getPositions())

        return mList
    }

    /**
     * Metod tagiga ketayagan codeLanguage orqali language name qaytarib beradi.
     * Metodni ichi esa. agar listLanguages bush bulsa localTranslatorRepository ga obrashay ko'di agar
     * uesa.
     *
     * @param codeLanguage - olishimiz kerak bulgan codeLanguage.
     * @return localTranslatorRepository va listLanguages dan codeLanguage orqali namini qaytarib beradi.
     * */
    fun getNameLanguageFromCode(codeLanguage: String) : String {
        // "auto" is handled before any lookup, so it never falls through to the default.
        if(codeLanguage == "auto") return "Auto"
        // Fallback for any code that matches nothing. Example: a history item with null languages
        // is stored as null, read back as "null", and shown as "English".
        var name = "English"
        if(listLanguages.isNotEmpty()){
            val list = listLanguages.filter { it.language == codeLanguage }
            if(list.isNotEmpty()){
                // The display name is derived from the code by getLanguageName, not taken from any
                // other field of the Language entry.
                name = list.first().language.getLanguageName()
            }
        } else {
            // Offline entries are matched on shortName and show their fullName.
            val list = localTranslatorRepository.offlineLanguages.filter { it.shortName == codeLanguage }
            if (list.isNotEmpty()){
                name = list.first().fullName
            }
        }
        return name
    }

    //endregion

    //region History
    private suspend fun getHistoryData() = withContext(appDispatchers.io) {
        val list = mutableListOf<TranslatorRVItemModel>()
        val listHistoryEntity = historyDao.getAllHistory()
        for (historyItem in listHistoryEntity) {
            list.add(
                TranslatorRVItemModel(
                    id = historyItem.id,
                    needTranslate = historyItem.sourceText,
                    outputTranslate = historyItem.targetText,
                )
            )
        }
        // Reverses whatever order the DAO returns, so its last row is shown first.
        list.reverse()
        list
    }

    private suspend fun saveHistoryData(
        sourceText: String,
        targetText: String,
        sourceLanguage: String,
        targetLanguage: String,
    ): Unit = withContext(appDispatchers.io) {
        // No id is passed, so the entity's default value is used for it.
        val history = HistoryEntity(
            sourceText = sourceText,
            targetText = targetText,
            sourceLanguage = sourceLanguage,
            targetLanguage = targetLanguage
        )
        historyDao.addHistory(history)
    }

    private suspend fun getItemHistoryData(id: Long) = withContext(appDispatchers.io) {
        val historyItem = historyDao.getHistoryItemById(id)
        // If no item has this id, both stored codes become null.
        preferencesManager.sourceLanguage = historyItem?.sourceLanguage
        preferencesManager.targetLanguage = historyItem?.targetLanguage
        historyItem
    }
    //endregion

    //region Language state

    fun downloadLanguage(language: String, resultDownloaded: (Boolean) -> Unit) {
        // Completion, success or failure, is reported only through resultDownloaded.
        localTranslatorRepository.downloadLanguages(language, resultDownloaded)
    }

    suspend fun getSearchResultLanguages(searchQuery: String? = null) =
        withContext(appDispatchers.io) {

            fun searchLanguage(
                list: List<SelectLanguageItemModel>,
                q: String,
            ): List<SelectLanguageItemModel> {
                // A null query becomes "" on the caller's side, so both null and empty return
                // every API language.
                if (q.isEmpty()) {
                    return list
                } else {
                    // Case-insensitive substring match on fullName only. Example: "eng" matches
                    // "English", while a code such as "en" matches only where it appears in a
                    // name.
                    return list.filter { language ->
                        language.fullName.contains(q, ignoreCase = true)
                    }
                }
            }
            // Only API languages are searched; offline-only entries and headers are not part of
            // the results.
            val list = searchLanguage(listLanguages.toListSelectLanguage(), searchQuery ?: "")
            return@withContext list.getPositions()
        }

    private suspend fun updateLanguageData(
        language: SelectLanguageItemModel,
        isLoading: Boolean,
        isSource: Boolean,
    ): List<Any> = withContext(appDispatchers.io) {
        // Matching items are replaced by changed copies, so DiffUtil sees the change and the row
        // shows the spinner while downloading and the outcome after it.
        val list = getLanguagesData(isSource, false).map {
            if (it is SelectLanguageItemModel) {
                // A row matches only when id, shortName and fullName all equal the argument's;
                // header strings always pass through unchanged.
                if (it.id == language.id && it.shortName == language.shortName && it.fullName == language.fullName) {
                    if (isLoading) {
                        // While downloading, the row is forced to not-loaded so that it shows the
                        // spinner.
                        it.copy(isLoaded = false, isLoading = true)
                    } else {
                        // After the download, the loaded flag is taken from the argument, so the
                        // caller reports success or failure here.
                        it.copy(isLoaded = language.isLoaded, isLoading = false)
                    }
                } else it
            } else it
        }

        if (preferencesManager.isSourceLanguage) sourceLanguages = list
        else targetLanguages = list
        list
    }

    internal fun translateOffline(
        text: String,
        targetLanguage: String,
        sourceLanguage: String,
        resultText: (String, Boolean) -> Unit,
    ) {
        // The language pair has to be set before offlineTranslate, which translates with the
        // options set here.
        localTranslatorRepository.initOptions(targetLanguage, sourceLanguage)
        localTranslatorRepository.offlineTranslate(text, resultText)
    }

    internal suspend fun detectAutoLanguage(language: String, inputText: String): String {
        // Only "auto" triggers detection; any other code is returned unchanged.
        if (language == "auto") {
            return try {
                val detectedLanguage = languageIdentifierService.identifyLanguage(inputText)

                detectedLanguage
            } catch (e: Exception) {

                "und"
            }
        }
        return language
    }

    internal fun translateFromApi(
        inputText: String,
        targetLanguage: String,
        sourceLanguage: String,
        resultText: (String, Boolean) -> Unit,
    ) = scope.launch {


        // Any exception thrown below, including ones raised by the network call, is reported to
        // resultText with isError set to true.
        try {
            // 1. Firebase App Check yordamida tokenlarni olamiz
            val tokens = firebaseUtil.getAppCheckTokens()

            // A token failure ends the translation before any request is sent, and the error text
            // goes to the caller.
            if (tokens.exception != null) {
                resultText("Firebase Error: ${tokens.exception}", true)
                return@launch
            }
            if (tokens.firebaseToken.isEmpty()) {
                resultText("Error: Empty Firebase Token", true)
                return@launch
            }

            // 2. Request body ni shakllantirish va uzatish orqali tarjima qilish
            val requestBody = TranslateBody(
                q = listOf(inputText),
                target = targetLanguage,
                source = sourceLanguage
            )

            // execute() blocks while it waits for the response, and it runs on this scope's io
            // dispatcher.
            val response = translatorService.translateText(
                token = tokens.firebaseToken,
                deviceId = loginDeviceIdManager.getDeviceId(),
                body = requestBody
            ).execute()

            if (response.isSuccessful) {
                Log.e(TAG, "Success translate ${response.code()}")
                // An empty translations list makes first() throw, and the catch below turns that
                // into an error result.
                val translatedText =
                    response.body()?.data?.translations?.first()?.translatedText
                Log.e(TAG, "$translatedText")
                resultText(translatedText.toString(), false)
            } else {
                resultText("Error: ${response.code()} - ${response.message()}", true)
                Log.e(TAG, "Error: ${response.code()} - ${response.message()}")
            }

            // Runs after both successful and failed responses; on success errorBody is null, so it
            // only logs.
            handleApiError(response)

        } catch (e: Exception) {
            resultText("Error: ${e.message}", true)
            Log.e(TAG, "Error: ${e.message}")
        }
    }

    private fun handleApiError(response: Response<TranslationResponse>) {
        // The error body is read into a string once and then parsed from that string.
        val responseBody = response.errorBody()?.string()
        if (responseBody != null) {
            try {
                val apiError = Gson().fromJson(responseBody, ApiError::class.java)
                apiError.error?.let {
                    val code = it.code
                    val message = it.message
                    val reason = it.errors?.firstOrNull()?.reason

                    // Only a 403 whose first reason is "userRateLimitExceeded" is forwarded, and
                    // only when it carries a message.
                    if (code == 403 && reason == "userRateLimitExceeded") {
                        if (message != null) {
                            errorApiCallBack?.invoke(message)
                        }
                    }
                }
                // Also forwards a top-level errors string, but only when it equals this exact
                // phrase.
                apiError.errors?.let {
                    if(it == "too many requests to server"){
                        errorApiCallBack?.invoke(it)
                    }
                }
            } catch (e: Exception) {
                // Xatolikni qayta ishlashda xatolik chiqarsa log qilamiz
                Log.e(TAG, "Failed to parse error response", e)
            }
        } else {
            Log.e(TAG, "No errors catch while translate text")
        }
    }

    //endregion


    companion object {
        const val TAG = "TranslatorRepository"
    }
}
