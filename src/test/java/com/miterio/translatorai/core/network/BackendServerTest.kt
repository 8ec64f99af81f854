package com.miterio.translatorai.core.network

import com.arthenica.mobileffmpeg.FFmpeg
import com.google.gson.Gson
import com.lannorex.translatorai.voice.network.CheckStatusRequest
import com.lannorex.translatorai.voice.network.GoogleCloudSTTClient
import com.lannorex.translatorai.voice.network.RecognitionText
import com.lannorex.translatorai.voice.network.RecognitionTextConfig
import com.lannorex.translatorai.voice.network.RecognitionTextLanguage
import com.lannorex.translatorai.voice.network.RecognitionTextRequest
import com.miterio.translatorai.billing.network.BillingNetworkService
import com.miterio.translatorai.core.network.translator.ApiError
import com.miterio.translatorai.core.network.translator.TranslateBody
import com.miterio.translatorai.core.network.translator.TranslatorNetworkClient
import java.io.File
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The stand-in server, reached through the app's own network clients once the setting names it. */
@RunWith(RobolectricTestRunner::class)
class BackendServerTest {

    @get:Rule
    val backend = BackendServer()

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun translatesEnglishToSpanishAndRefusesAPairItLacks() = runBlocking {
        val service = TranslatorNetworkClient().createService()

        val languages = service.getSupportedLanguages(token = "token", deviceId = "device").data.languages
        assertTrue(languages.map { it.language }.containsAll(listOf("en", "es")))

        val body = TranslateBody(q = listOf("The weather is nice today."), target = "es", source = "en")
        val translated = service.translateText(token = "token", deviceId = "device", body = body).execute()
        assertEquals("El tiempo es bueno hoy.", translated.body()!!.data.translations.single().translatedText)

        val refused = service.translateText(token = "token", deviceId = "device", body = body.copy(source = "de")).execute()
        assertEquals(400, refused.code())
        assertEquals(400, Gson().fromJson(refused.errorBody()!!.string(), ApiError::class.java).error?.code)
    }

    @Test
    fun speaksTextAsMp3AndRecognizesA16kHzWavThroughAnOperation() {
        val service = GoogleCloudSTTClient().createRecognizeService()
        val request = RecognitionTextRequest(
            audioConfig = RecognitionTextConfig(audioEncoding = "MP3", speakingRate = 1),
            input = RecognitionText(text = "Good morning, how are you?"),
            voice = RecognitionTextLanguage(languageCode = "en-US"),
        )
        val speech = service.textToSpeech("device", "token", request).execute().body()!!
        val mp3 = File(folder.root, "speech.mp3").apply { writeBytes(Base64.getDecoder().decode(speech.audioContent)) }
        val wav = File(folder.root, "speech_low.wav")
        assertEquals(0, FFmpeg.execute(arrayOf("-i", mp3.path, "-ac", "1", "-ar", "16000", "-acodec", "pcm_s16le", "-y", wav.path)))

        fun recognize(file: File) = service.recognizeSpeech(
            "device",
            "token",
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("audio/wav".toMediaTypeOrNull())),
            "en-US".toRequestBody("text/plain".toMediaTypeOrNull()),
            "false".toRequestBody("text/plain".toMediaTypeOrNull()),
        ).execute()

        val operation = recognize(wav).body()!!.name!!
        var status = service.checkRecognitionStatus("device", "token", CheckStatusRequest(operation_name = operation)).execute().body()!!
        repeat(30) {
            if (!status.done) {
                Thread.sleep(1000)
                status = service.checkRecognitionStatus("device", "token", CheckStatusRequest(operation_name = operation)).execute().body()!!
            }
        }
        assertTrue(status.done)
        assertTrue(status.response!!.results.flatMap { it.alternatives }.joinToString(" ") { it.transcript }.isNotBlank())

        assertEquals(400, recognize(mp3).code())
    }

    @Test
    fun billingAnswersThatAPurchaseIsNotValid() = runBlocking {
        val service = Retrofit.Builder()
            .baseUrl(backendUrl("https://billing-validation.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BillingNetworkService::class.java)

        val reply = service.verifyPurchaseWithServer(
            mapOf("purchase_token" to "token", "subscription_id" to "premium", "is_product" to "false")
        )

        assertFalse(reply.isSuccessful)
    }
}
