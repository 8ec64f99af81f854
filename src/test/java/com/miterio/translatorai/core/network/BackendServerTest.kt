/*
 * Exercises the app's own network clients against the backend test server that BackendServer
 * starts for each test. The translator test assembles TranslatorRepository by hand from generated
 * factories and the app's DAO modules, and wraps its callback API so each call returns a value
 * once awaitMain sees that the result field is set. The speech test chains text-to-speech, an
 * FFmpeg conversion and recognition, followed by status polling. The chat test collects the
 * repository's flow on an IO coroutine.
 */
package com.miterio.translatorai.core.network

import android.provider.Settings
import com.arthenica.mobileffmpeg.FFmpeg
import com.lannorex.translatorai.voice.network.CheckStatusRequest
import com.lannorex.translatorai.voice.network.GoogleCloudSTTClient
import com.lannorex.translatorai.voice.network.RecognitionText
import com.lannorex.translatorai.voice.network.RecognitionTextConfig
import com.lannorex.translatorai.voice.network.RecognitionTextLanguage
import com.lannorex.translatorai.voice.network.RecognitionTextRequest
import com.lannorex.translatorai.ai_assistant.repository.ChatBotRepository
import com.miterio.mathai.data.api.model.request.ChatBotRequestModel
import com.miterio.mathai.data.api.model.request.Messages
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.managers.LoginDeviceIdManager_Factory
import com.miterio.translatorai.core.network.translator.TranslatorNetworkClient_Factory
import com.miterio.translatorai.core.services.LanguageIdentifierService_Factory
import com.miterio.translatorai.core.utils.FirebaseUtil
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.di.HistoryModule
import com.miterio.translatorai.di.HistoryModule_ProvideHistoryDaoFactory
import com.miterio.translatorai.di.OfflineLanguageModule
import com.miterio.translatorai.di.OfflineLanguageModule_ProvideOfflineLanguageDaoFactory
import com.miterio.translatorai.repository.LocalTranslatorRepository_Factory
import com.miterio.translatorai.repository.TranslatorRepository_Factory
import com.miterio.translatorai.repository.awaitMain
import java.io.File
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stand-in server, reached through the app's own network clients once the setting names it. */
@RunWith(RobolectricTestRunner::class)
class BackendServerTest {

    @get:Rule
    val backend = BackendServer()

    /**
     * Holds the speech files; JUnit deletes it after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()

    /** A device has an ANDROID_ID, which the app sends as DeviceId; Robolectric's has none. */
    @Before
    fun deviceHasAnId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
    }

    @Test
    fun translatorRepositoryTranslatesOnlineAndReportsAPairTheServerLacks() {
        val preferences = PreferencesManager(app)
        val dispatchers = CoreModule().provideAppDispatchers()
        val identifier = LanguageIdentifierService_Factory.newInstance()
        val offlineLanguages = OfflineLanguageModule_ProvideOfflineLanguageDaoFactory.provideOfflineLanguageDao(OfflineLanguageModule(), app)
        // Built from generated factories instead of injection; FirebaseUtil has init() called
        // before it is handed over.
        val repository = TranslatorRepository_Factory.newInstance(
            preferences,
            dispatchers,
            HistoryModule_ProvideHistoryDaoFactory.provideHistoryDao(HistoryModule(), app),
            LocalTranslatorRepository_Factory.newInstance(app, preferences, offlineLanguages, dispatchers, identifier),
            FirebaseUtil(app).apply { init() },
            LoginDeviceIdManager_Factory.newInstance(preferences, app),
            identifier,
            TranslatorNetworkClient_Factory.newInstance(),
        )
        // Turns the callback into a return value: the callback stores the text and the error flag,
        // awaitMain waits until that field is set, and the !! relies on that.
        fun translate(text: String, target: String, source: String): Pair<String, Boolean> {
            var result: Pair<String, Boolean>? = null
            repository.getTranslate(text, target, source) { translated, isError -> result = translated to isError }
            awaitMain { result != null }
            return result!!
        }

        // The API's language list switches translation online; no model is on the device.
        var loaded = false
        repository.setupApiLanguages { loaded = true }
        // Waits for the callback of setupApiLanguages before the list is read.
        awaitMain { loaded }
        assertTrue(repository.listLanguages.map { it.language }.containsAll(listOf("en", "es")))

        // On success the translated text comes back with isError false.
        assertEquals("El tiempo es bueno hoy." to false, translate("The weather is nice today.", target = "es", source = "en"))
        // German to Spanish comes back flagged as an error, with text that starts with the HTTP
        // status 400.
        val refused = translate("Guten Morgen", target = "es", source = "de")
        assertTrue(refused.second)
        assertTrue(refused.first, refused.first.startsWith("Error: 400"))
    }

    @Test
    fun speaksTextAsMp3AndRecognizesA16kHzWavThroughAnOperation() {
        // One service handles synthesis, recognition and status checks; each call takes the device
        // id and the token first.
        val service = GoogleCloudSTTClient().createRecognizeService()
        val request = RecognitionTextRequest(
            audioConfig = RecognitionTextConfig(audioEncoding = "MP3", speakingRate = 1),
            input = RecognitionText(text = "Good morning, how are you?"),
            voice = RecognitionTextLanguage(languageCode = "en-US"),
        )
        // audioContent is Base64 text; decoding it gives the MP3 bytes, which are written to the
        // temporary folder.
        val speech = service.textToSpeech("device", "token", request).execute().body()!!
        val mp3 = File(folder.root, "speech.mp3").apply { writeBytes(Base64.getDecoder().decode(speech.audioContent)) }
        val wav = File(folder.root, "speech_low.wav")
        // FFmpeg returns 0 on success; the arguments produce a mono 16 kHz WAV with signed 16-bit
        // little-endian PCM.
        assertEquals(0, FFmpeg.execute(arrayOf("-i", mp3.path, "-ac", "1", "-ar", "16000", "-acodec", "pcm_s16le", "-y", wav.path)))

        // Sends the file as multipart part "file", with the language and a "false" flag as
        // plain-text parts, and returns the raw Response so the rejected case can read its status
        // code.
        fun recognize(file: File) = service.recognizeSpeech(
            "device",
            "token",
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("audio/wav".toMediaTypeOrNull())),
            "en-US".toRequestBody("text/plain".toMediaTypeOrNull()),
            "false".toRequestBody("text/plain".toMediaTypeOrNull()),
        ).execute()

        // Recognition answers with an operation name instead of text; the transcript is read from
        // its status.
        val operation = recognize(wav).body()!!.name!!
        var status = service.checkRecognitionStatus("device", "token", CheckStatusRequest(operation_name = operation)).execute().body()!!
        // Up to 30 more checks, one second apart; once done is true the remaining iterations do
        // nothing, so the wait lasts at most about 30 s.
        repeat(30) {
            if (!status.done) {
                Thread.sleep(1000)
                status = service.checkRecognitionStatus("device", "token", CheckStatusRequest(operation_name = operation)).execute().body()!!
            }
        }
        assertTrue(status.done)
        // Joins the transcripts of every alternative across all results and requires only that the
        // text is not blank.
        assertTrue(status.response!!.results.flatMap { it.alternatives }.joinToString(" ") { it.transcript }.isNotBlank())

        // The unconverted MP3 is rejected with 400, so only the converted WAV is accepted.
        assertEquals(400, recognize(mp3).code())
    }

    @Test
    fun chatAnswersTheLastQuestionAndSaysWhetherAnImageCameWithIt() {
        val repository = ChatBotRepository(FirebaseUtil(app).apply { init() })
        // Collects on a new IO scope and keeps the first choice's message content; awaitMain waits
        // until it is set.
        fun answer(vararg messages: Messages): String? {
            var answer: String? = null
            CoroutineScope(Dispatchers.IO).launch {
                repository.sendChatBotMessage(ChatBotRequestModel(messages.toList())).collect { answer = it.data!!.choices[0].message?.content }
            }
            awaitMain { answer != null }
            return answer
        }
        // A 3x2 PNG as ImageConverter wraps it: a data URI with line breaks in the Base64.
        val picture = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7\nh/C5SAAAAABJRU5ErkJggg==\n"

        // Only user messages are counted: "How tall…" is question 1 and "What is on this picture?"
        // is question 2, with 5 words, and the reply names the image's size.
        assertEquals(
            "Your question 2 of this conversation was: \"What is on this picture?\" (5 words). A 3x2 picture came with it.",
            answer(
                Messages("user", "How tall is Mount Everest?", null),
                Messages("assistant", "8849 m", null),
                Messages("user", "What is on this picture?", picture),
            ),
        )
        // A single message is question 1; "Hello there" has 2 words, and a null image gives the
        // no-image sentence.
        assertEquals(
            "Your question 1 of this conversation was: \"Hello there\" (2 words). No image came with it.",
            answer(Messages("user", "Hello there", null)),
        )
    }
}
