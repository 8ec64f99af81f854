/*
 * Turns text into an MP3 file through a remote text-to-speech call, and turns audio files into
 * transcripts through a remote recognition call. Each request runs as a coroutine on one shared
 * scope. Both paths first fetch App Check tokens and stop with an error callback if the token
 * holds an exception or is empty. The device id and token then go with every request.
 * Speech-to-text first re-encodes the audio with FFmpeg, then reads the results directly or, when
 * the server returns an operation name, polls the status endpoint until it reports done.
 */
package com.lannorex.translatorai.voice.managers

import android.content.Context
import android.util.Log
import com.arthenica.mobileffmpeg.FFmpeg
import com.miterio.translatorai.core.extensions.getTextFromSpeak
import com.miterio.translatorai.core.managers.LoginDeviceIdManager
import com.miterio.translatorai.core.utils.AppDispatchers
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.FirebaseUtil
import com.lannorex.translatorai.voice.network.CheckStatusRequest
import com.lannorex.translatorai.voice.network.GoogleCloudSTTClient
import com.lannorex.translatorai.voice.network.RecognitionResult
import com.lannorex.translatorai.voice.network.RecognitionText
import com.lannorex.translatorai.voice.network.RecognitionTextConfig
import com.lannorex.translatorai.voice.network.RecognitionTextLanguage
import com.lannorex.translatorai.voice.network.RecognitionTextRequest
import com.lannorex.translatorai.voice.network.WordInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One instance is shared, so every caller uses the same scope and service. Nothing here cancels
 * the scope, so each launched job runs until it finishes unless the caller cancels the returned
 * Job.
 */
@Singleton
class ConverterManager @Inject constructor(
    private val fileManager: FileManager,
    @ApplicationContext private val context: Context,
    appDispatchers: AppDispatchers,
    googleCloudSTTClient: GoogleCloudSTTClient,
    private val firebaseUtil: FirebaseUtil,
    private val loginDeviceIdManager: LoginDeviceIdManager,
) {
    companion object {
        private const val TAG = "ConverterManager"
    }

    private val service = googleCloudSTTClient.createRecognizeService()
    /**
     * With a SupervisorJob, one failed launch does not cancel the other running requests.
     */
    private val scope = CoroutineScope(SupervisorJob() + appDispatchers.io)

    /**
     * On success the callback gets the input text, the written file and a null error. On every
     * failure the message is passed as both the first argument and the error, with a null file.
     */
    fun convertTTS(
        text: String,
        language: String? = "en",
        isSave: Boolean,
        result: (text: String, file: File?, error: String?, List<WordInfo>) -> Unit
    ) : Job = scope.launch {
        // Empty text ends the job before any file or network work happens.
        if(text.isEmpty())
        {
            result(text, null, "Error: Empty text", emptyList())
            return@launch
        }
        // The path has one-second resolution, so two calls within the same second write to the
        // same file.
        val newPath = generateNewAudioPath(isSave)
        val wordsInfoList: List<WordInfo> = mutableListOf()
        if(File(newPath).exists())
        {
            File(newPath).delete()
        }

        val recognitionTextConfig = RecognitionTextConfig(
            audioEncoding = "MP3",
            speakingRate = 1
        )
        val recognitionText = RecognitionText(text = text)
        // A null or empty language falls back to "en-US". Any other value, including the default
        // "en", is mapped through getTextFromSpeak.
        val languageValue = if(!language.isNullOrEmpty()) language.getTextFromSpeak() else "en-US"
        val recognitionTextLanguage = RecognitionTextLanguage(languageCode = languageValue)

        val request = RecognitionTextRequest(
            audioConfig = recognitionTextConfig,
            input = recognitionText,
            voice = recognitionTextLanguage
        )
        val token = firebaseUtil.getAppCheckTokens()
        if (token.exception != null) {
            val msg = "Firebase Error: ${token.exception}"
            result(msg, null, msg, wordsInfoList)
            return@launch
        }
        if (token.firebaseToken.isEmpty()) {
            val msg = "Error: Empty Firebase Token"
            result(msg, null, msg, wordsInfoList)
            return@launch
        }

        // The call is executed synchronously on this coroutine's dispatcher.
        val call = service.textToSpeech(loginDeviceIdManager.deviceId, token.firebaseToken, request)

        try {
            val response = call.execute()
            if (response.isSuccessful) {
                Log.e(TAG, "Success convert " + response.code())
                // A successful response with a null body ends the job without invoking the
                // callback.
                response.body()?.let { ttsResponse ->
                    saveBase64AudioToFile(ttsResponse.audioContent, newPath) { file ->
                        result(text, file, null, wordsInfoList)
                    }
                }
            } else {
                val errorMsg = "Error: ${response.code()} - ${response.message()}"
                Log.e(TAG, "Error: ${response.code()} - ${response.message()}")
                result(errorMsg, null, errorMsg, wordsInfoList)
            }
        } catch (ex: Exception) {
            // This also catches decode or write failures rethrown by saveBase64AudioToFile. If the
            // success callback itself throws, it is invoked a second time here with the error.
            val errorMsg = "Error: ${ex.message}"
            Log.e(TAG, "Error: ${ex.message}")
            result(errorMsg, null, errorMsg, wordsInfoList)
        }
    }

    /**
     * The callback gets the text, an error flag and the word list. Progress is reported only on
     * the polling path.
     */
    fun convertAudioToText(
        audioFile: File,
        language: String = "en-US",
        result: (text: String, isError: Boolean, List<WordInfo>) -> Unit,
        progress: ((progress: Int)->Unit)? = null
    ): Job = scope.launch {
        val wordsInfoList: List<WordInfo> = mutableListOf()

        // FFmpeg conversion runs synchronously before the token check, so it happens even when the
        // token turns out to be invalid.
        val audioPart = makeMultipartBodyFile(audioFile)
        // The literal string "null" is treated like a missing language and replaced by "en-US".
        val languageBody = (if(language == "null") "en-US" else language).toRequestBody("text/plain".toMediaTypeOrNull())
        // Word time offsets are always requested off, sent as the text "false".
        val wordTimeOffsetsBody = false.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val token = firebaseUtil.getAppCheckTokens()
        if (!validateAppCheckToken(token, result, wordsInfoList)) return@launch

        try {
            val response = service.recognizeSpeech(loginDeviceIdManager.deviceId, token.firebaseToken, audioPart, languageBody, wordTimeOffsetsBody).execute()
            if (response.isSuccessful) {
                response.body()?.let { operation ->
                    operation.name?.let { operationName ->
                        checkStatusUntilDone(operationName, token.firebaseToken, result, wordsInfoList, progress)
                    } ?: run {
                        // Missing inline results count as success with empty text, not as an
                        // error.
                        val responseResults = operation.results ?: let {
                            result("", false, wordsInfoList)
                            return@launch
                        }

                        // For example, results with alternatives ["hello"] and ["world", "word"]
                        // produce "hello world word".
                        val text = extractTranscript(responseResults)
                        result(text, false, wordsInfoList)
                    }
                }
            } else {
                val errorMsg = "Error: ${response.code()} - ${response.message()}"
                result(errorMsg, true, wordsInfoList)
            }
        } catch (e: Exception) {
            val error = "Error: ${e.message}"
            result(error, true, wordsInfoList)
        }
    }

    private fun generateNewAudioPath(isSave: Boolean) : String {
        val formatter = SimpleDateFormat("dd.MM.yyyy; HH:mm:ss", Locale.getDefault())

        // isSave picks the documents folder over the cache folder. The file name is the formatted
        // timestamp plus ".mp3".
        val path = "${if(isSave) fileManager.getDocsPath() else fileManager.getCachePath()}/${formatter.format(
            Date(System.currentTimeMillis())
        )}.mp3"

        val file = File(path)
        if(file.exists()){
            file.delete()
        }

        return path
    }

    /**
     * A decoding or write failure is logged and rethrown, and the callback is skipped.
     */
    private fun saveBase64AudioToFile(base64Audio: String, outputFilePath: String, file: ((file: File)-> Unit)? = null): Unit {
        try {
            // The basic decoder throws on any character outside the standard alphabet, including
            // line breaks.
            val audioBytes = Base64.getDecoder().decode(base64Audio)

            val audioFile = File(outputFilePath)
            // writeBytes replaces any earlier content at this path.
            audioFile.writeBytes(audioBytes)
            file?.invoke(audioFile)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to convert audio: ${e.message}")
            throw e
        }
    }

    // Re-encodes to 16 kHz mono PCM WAV; the original file is sent if conversion fails.
    private fun makeMultipartBodyFile(audioFile: File): MultipartBody.Part {
        val rootPath = context.filesDir.toString()
        val addName = "_low"
        // For example, "rec.m4a" becomes "<filesDir>/rec_low.wav", so inputs that share a base
        // name overwrite each other's output.
        val newVoiceFullPath = "$rootPath/${audioFile.nameWithoutExtension}${addName}.wav"

        if(File(newVoiceFullPath).exists()){
            File(newVoiceFullPath).delete()
        }
        // The arguments produce one channel at 16000 Hz with 16-bit little-endian PCM. "-y" lets
        // FFmpeg overwrite without asking.
        val ffmpegCmd = arrayOf(
            "-loglevel",
            "debug",  "-i", audioFile.path, "-ac", "1", "-ar", "16000", "-acodec", "pcm_s16le", "-y", newVoiceFullPath
        )
        // This blocks until FFmpeg finishes. A return value of 0 means the conversion succeeded.
        val result = FFmpeg.execute(ffmpegCmd)

        // On a failed conversion the original file is still labelled audio/wav.
        var audioRequestBody = audioFile.asRequestBody("audio/wav".toMediaTypeOrNull())
        if(result == 0) {
            audioRequestBody = File(newVoiceFullPath).asRequestBody("audio/wav".toMediaTypeOrNull())
        }
        // The form field is "file", and the file name matches whichever file is actually sent.
        return MultipartBody.Part.createFormData("file", (if(result == 0) File(newVoiceFullPath) else audioFile).name, audioRequestBody)
    }

    /**
     * Returns false after reporting an error through the callback. An exception is checked before
     * an empty token, so it takes priority.
     */
    private fun validateAppCheckToken(
        token: FirebaseUtil.AppCheckTokens,
        result: (text: String, isError: Boolean, List<WordInfo>)-> Unit,
        wordInfoList: List<WordInfo>
    ): Boolean {
        return when {
            token.exception != null -> {
                result("Firebase Error: ${token.exception}", true, wordInfoList)
                false
            }
            token.firebaseToken.isEmpty() -> {
                result("Error: Empty Firebase Token", true, wordInfoList)
                false
            }
            else -> true
        }
    }

    private fun extractTranscript(results: List<RecognitionResult>): String {
        // Alternatives are joined within each result, then results are joined with spaces. An
        // empty list yields an empty string.
        return results.joinToString(" ") { result ->
            result.alternatives.joinToString(" ") { it.transcript }
        }
    }

    // Polls the long-running recognition operation once per second until it reports done.
    private suspend fun checkStatusUntilDone(
        operationName: String,
        firebaseToken: String,
        result: (text: String, isError: Boolean, List<WordInfo>)-> Unit,
        wordInfoList: List<WordInfo>,
        progress: ((progress: Int)->Unit)?
    ) {
        var isDone = false
        // Waits one second before the first poll, giving the operation time to make progress.
        delay(1000)
        while (!isDone) {
            // Each poll runs synchronously. The loop ends only on done, on an unsuccessful
            // response, or on an exception, which propagates to the catch in convertAudioToText.
            val statusResponse = service.checkRecognitionStatus(loginDeviceIdManager.deviceId, firebaseToken,
                CheckStatusRequest(
                    operation_name = operationName
                )
            ).execute()
            if (statusResponse.isSuccessful) {
                // A successful poll with a null body leaves isDone false, so the loop simply polls
                // again.
                statusResponse.body()?.let { statusResult ->
                    isDone = statusResult.done
                    if (isDone) {
                        statusResult.response?.let { res ->
                            val transcript = extractTranscript(res.results)
                            result(transcript, false, wordInfoList)
                            // Returns straight to convertAudioToText, whose coroutine then ends.
                            return
                        }
                        result("Error: Recognition finished without a response", true, wordInfoList)
                        return
                    }
                    // Progress is reported only for operations that are not yet finished.
                    progress?.invoke(statusResult.metadata.progressPercent)
                }
            } else {
                val error =
                    "Error checking status: ${statusResponse.code()} - ${statusResponse.message()}"
                result(error, true, wordInfoList)
                return
            }
            // Cancelling the returned Job while waiting here throws CancellationException. The
            // catch in convertAudioToText reports that as an error callback.
            if (!isDone) delay(1000)
        }
    }
}
