/*
 * Builds a ConverterManager from the app's own FileManager, LoginDeviceIdManager, FirebaseUtil and
 * GoogleCloudSTTClient, pointed through BACKEND_PROPERTY at a local ProxyTestServer. Each test
 * queues answers on the server for each endpoint, runs one conversion, and waits for its Job while
 * pumping the main looper. It then checks both the callbacks and the requests the server recorded:
 * headers, multipart parts or JSON body. setUp sets the property, ANDROID_ID and FirebaseApp
 * before it builds the manager, and tearDown clears the property and closes the server.
 */
package com.lannorex.translatorai.voice.managers

import android.os.Looper
import android.provider.Settings
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.JsonParser
import com.lannorex.translatorai.voice.network.GoogleCloudSTTClient
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.managers.LoginDeviceIdManager
import com.miterio.translatorai.core.network.BACKEND_PROPERTY
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.FirebaseUtil
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Speech to text and text to speech through ConverterManager, built as the app's component builds
 * it, against a local stand-in for the translator proxy that the backend setting points at.
 */
@RunWith(RobolectricTestRunner::class)
class ConverterManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server with
     * no earlier answers or recorded requests.
     */
    private val server = ProxyTestServer()
    private lateinit var fileManager: FileManager
    private lateinit var deviceIdManager: LoginDeviceIdManager
    private lateinit var converter: ConverterManager

    @Before
    fun setUp() {
        System.setProperty(BACKEND_PROPERTY, server.url)
        // Robolectric's device has no ANDROID_ID, which the DeviceId header carries.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // FirebaseApp is registered process-wide, and initializing the default app twice throws,
        // so it is created only when no app exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build()
            )
        }
        val dispatchers = CoreModule().provideAppDispatchers()
        fileManager = FileManager(context, dispatchers, ResourceProvider(context))
        deviceIdManager = LoginDeviceIdManager(PreferencesManager(context), context)
        converter = ConverterManager(
            fileManager, context, dispatchers, GoogleCloudSTTClient(), FirebaseUtil(context).apply { init() }, deviceIdManager
        )
    }

    @After
    fun tearDown() {
        System.clearProperty(BACKEND_PROPERTY)
        server.close()
    }

    @Test
    fun recordingIsConvertedToWavSentAndPolledUntilDone() {
        val recording = File(context.cacheDir, "rec.mp4")
        // A one-second 440 Hz tone, stereo at 44.1 kHz in AAC, so the upload checks below show the
        // manager converted it to mono 16 kHz 16-bit WAV.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=1", "-ac", "2", "-ar", "44100", "-c:a", "aac", recording.path)
        // This answer has an operation name, "op-1", and no results, which starts polling.
        server.answer("speech-recognize", 200 to """{"totalBilledTime":"1s","speechAdaptationInfo":{"adaptationTimeout":false},"requestId":"r1","name":"op-1"}""")
        // The status answers are given in order: first not done at 40 percent, then done with two
        // results.
        server.answer(
            "check-status-recognize",
            200 to status(done = false, percent = 40, response = null),
            200 to status(done = true, percent = 100, response = """{"results":[${result("hello")},${result("world")}]}""")
        )
        val results = mutableListOf<Pair<String, Boolean>>()
        val progress = mutableListOf<Int>()

        // Progress gets only 40 from the unfinished poll, and the two transcripts are joined with
        // a space into "hello world".
        converter.convertAudioToText(recording, "es-ES", { text, isError, _ -> results += text to isError }, { progress += it })
            .awaitPumpingMainLooper()

        assertEquals(listOf("hello world" to false), results)
        assertEquals(listOf(40), progress)
        val upload = server.requestsTo("speech-recognize").single()
        assertEquals("device-1", upload.headers.getFirst("DeviceId"))
        val token = upload.headers.getFirst("FirebaseToken")
        assertTrue(token.isNotEmpty())
        // Each multipart part name maps to its header text and its body bytes.
        val parts = upload.parts()
        val (fileHead, wav) = parts.getValue("file")
        // The WAV upload is named from the recording's base name with "_low" added: rec.mp4
        // becomes rec_low.wav.
        assertTrue(fileHead, fileHead.contains("filename=\"rec_low.wav\"") && fileHead.contains("Content-Type: audio/wav"))
        val header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFFWAVEfmt ", String(wav, 0, 4) + String(wav, 8, 8))
        // Standard WAV header fields at byte offsets 20, 22, 24 and 34: format 1 (PCM), 1 channel,
        // 16000 Hz and 16 bits per sample.
        assertEquals(listOf(1, 1, 16000, 16), listOf(header.getShort(20).toInt(), header.getShort(22).toInt(), header.getInt(24), header.getShort(34).toInt()))
        assertEquals("es-ES", String(parts.getValue("languageCode").second))
        assertEquals("false", String(parts.getValue("enableWordTimeOffsets").second))
        val polls = server.requestsTo("check-status-recognize")
        // One poll for each queued status answer; polling stops at the first done answer.
        assertEquals(2, polls.size)
        polls.forEach {
            assertEquals("""{"operation_name":"op-1"}""", String(it.body))
            // Every poll carries the same device id and Firebase token as the upload.
            assertEquals(listOf(deviceIdManager.deviceId, token), listOf(it.headers.getFirst("DeviceId"), it.headers.getFirst("FirebaseToken")))
        }
    }

    @Test
    fun unconvertibleFileIsSentAsItIsAndInlineResultsOrErrorsComeBackWithoutPolling() {
        // Plain text that ffmpeg cannot convert, so the manager uploads the file unchanged under
        // its own name.
        val notes = File(context.cacheDir, "notes.txt").apply { writeText("not audio") }
        // The results are in the answer itself and there is no operation name, so nothing is
        // polled.
        server.answer("speech-recognize", 200 to """{"results":[${result("inline")}],"totalBilledTime":"1s","speechAdaptationInfo":{"adaptationTimeout":false},"requestId":"r1"}""")
        val results = mutableListOf<Pair<String, Boolean>>()

        converter.convertAudioToText(notes, "null", { text, isError, _ -> results += text to isError }).awaitPumpingMainLooper()
        val parts = server.requests.single().parts()
        assertTrue(parts.getValue("file").first.contains("filename=\"notes.txt\""))
        assertEquals("not audio", String(parts.getValue("file").second))
        // The language string "null" is sent as "en-US".
        assertEquals("en-US", String(parts.getValue("languageCode").second))

        // The second call gets a 500, which reaches the callback as "Error: 500 - Internal Server
        // Error" with isError true.
        server.answer("speech-recognize", 500 to "{}")
        converter.convertAudioToText(notes, "en-US", { text, isError, _ -> results += text to isError }).awaitPumpingMainLooper()

        assertEquals(listOf("inline" to false, "Error: 500 - Internal Server Error" to true), results)
        assertTrue(server.requestsTo("check-status-recognize").isEmpty())
    }

    @Test
    fun synthesizedSpeechIsWrittenAsMp3InTheDocuments() {
        val mp3 = File(context.cacheDir, "speech.mp3")
        // Real MP3 bytes go out base64-encoded in audioContent, and the saved file must match them
        // byte for byte.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=1", "-c:a", "libmp3lame", mp3.path)
        server.answer("synthesize", 200 to """{"audioContent":"${Base64.getEncoder().encodeToString(mp3.readBytes())}"}""")
        val results = mutableListOf<Triple<String, File?, String?>>()

        converter.convertTTS("Hola, amigo", "es", isSave = true) { text, file, error, _ -> results += Triple(text, file, error) }
            .awaitPumpingMainLooper()

        val (text, file, error) = results.single()
        assertEquals("Hola, amigo" to null, text to error)
        // With isSave true, the file goes to the docs folder under a name of two digits, two
        // digits, four digits, then a time, as the regex checks.
        assertEquals(fileManager.getDocsPath(), file!!.parent)
        assertTrue(file.name, file.name.matches(Regex("""\d\d\.\d\d\.\d{4}; \d\d:\d\d:\d\d\.mp3""")))
        assertArrayEquals(mp3.readBytes(), file.readBytes())
        val request = server.requestsTo("synthesize").single()
        assertEquals(deviceIdManager.deviceId, request.headers.getFirst("DeviceId"))
        assertTrue(request.headers.getFirst("FirebaseToken").isNotEmpty())
        // The bodies are compared as parsed JSON, so key order and spacing do not matter; "es" is
        // sent as "es-ES" with speakingRate 1.
        assertEquals(
            JsonParser.parseString("""{"audioConfig":{"audioEncoding":"MP3","speakingRate":1},"input":{"text":"Hola, amigo"},"voice":{"languageCode":"es-ES"}}"""),
            JsonParser.parseString(String(request.body))
        )
    }

    @Test
    fun speechWithoutLanguageIsEnglishUnsavedSpeechGoesToTheCacheAndFailuresGiveNoFile() {
        // Three bytes that are not MP3 are written to the file unchanged.
        server.answer("synthesize", 200 to """{"audioContent":"${Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3))}"}""")
        val results = mutableListOf<Triple<String, File?, String?>>()
        val collect = { text: String, file: File?, error: String?, _: Any -> results += Triple(text, file, error) }

        // Empty text gives "Error: Empty text" with no file and sends no request, which is why
        // only two synthesize requests are counted for three calls.
        converter.convertTTS("", "es", isSave = false, collect).awaitPumpingMainLooper()
        // A null language is sent as "en-US", and with isSave false the file goes to the cache
        // folder.
        converter.convertTTS("Hello", null, isSave = false, collect).awaitPumpingMainLooper()
        // Read now: a later call within the same second gets the same name and deletes this file.
        assertEquals(fileManager.getCachePath(), results[1].second!!.parent)
        assertArrayEquals(byteArrayOf(1, 2, 3), results[1].second!!.readBytes())
        server.answer("synthesize", 500 to "{}")
        // A 500 answer puts the same message in both the text and the error, and gives no file.
        converter.convertTTS("Hello", "en", isSave = false, collect).awaitPumpingMainLooper()

        assertEquals(Triple("", null, "Error: Empty text"), results[0])
        assertEquals(Triple("Error: 500 - Internal Server Error", null, "Error: 500 - Internal Server Error"), results[2])
        val sent = server.requestsTo("synthesize").map { JsonParser.parseString(String(it.body)).asJsonObject }
        // Both the null language and "en" are sent as "en-US".
        assertEquals(listOf("en-US", "en-US"), sent.map { it["voice"].asJsonObject["languageCode"].asString })
    }

    /**
     * The closing brace comes after the response when there is one, and ends the object directly
     * when there is none.
     */
    private fun status(done: Boolean, percent: Int, response: String?) =
        """{"name":"op-1","metadata":{"progressPercent":$percent,"startTime":"t0","lastUpdateTime":"t1"},"done":$done""" +
            (response?.let { ""","response":$it}""" } ?: "}")

    private fun result(transcript: String) =
        """{"alternatives":[{"transcript":"$transcript","confidence":0.9,"words":[]}],"channelTag":0,"resultEndTime":"1s","languageCode":"en-us"}"""

    /**
     * ffmpeg must exit with 0; -y lets it overwrite a file left by an earlier run.
     */
    private fun ffmpeg(vararg args: String) =
        assertEquals(0, ProcessBuilder(listOf("ffmpeg", "-loglevel", "error", "-y") + args).inheritIO().start().waitFor())

    /** The App Check token reaches ConverterManager through a main-thread callback, so the looper runs while waiting. */
    private fun Job.awaitPumpingMainLooper() {
        // A thirty-second limit for each conversion; when it passes, check throws and fails the
        // test.
        val deadline = System.currentTimeMillis() + 30_000
        while (!isCompleted) {
            check(System.currentTimeMillis() < deadline) { "the conversion did not finish" }
            // Runs the queued main-thread callbacks, including the one that delivers the App Check
            // token, on each pass until the Job completes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
