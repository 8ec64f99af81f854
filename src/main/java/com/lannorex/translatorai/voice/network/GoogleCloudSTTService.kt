/*
 * Declares the backend endpoints for audio recognition, speech synthesis and recognition status.
 * Each call needs the DeviceId and FirebaseToken headers and returns a Retrofit Call that the
 * caller executes or enqueues.
 */
package com.lannorex.translatorai.voice.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface GoogleCloudSTTService {

    /**
     * Multipart upload: the audio part plus text parts for the language code and the word-offset
     * flag, each one a RequestBody.
     */
    @Multipart
    @POST("speech-recognize")
    fun recognizeSpeech(
        @Header("DeviceId") deviceId: String,
        @Header("FirebaseToken") firebaseToken: String,
        @Part file: MultipartBody.Part,
        @Part("languageCode") languageCode: RequestBody,
        @Part("enableWordTimeOffsets") enableWordTimeOffsets: RequestBody

    ): Call<SpeechRecognizeResponse>

    /**
     * Request is serialized to JSON by Gson.
     */
    @POST("synthesize")
    fun textToSpeech(
        @Header("DeviceId") deviceId: String,
        @Header("FirebaseToken") firebaseToken: String,
        @Body request: RecognitionTextRequest,
    ): Call<TextToSpeechResponse>

    /**
     * Sends operation_name as JSON; the reply carries the done flag and progress.
     */
    @POST("check-status-recognize")
    fun checkRecognitionStatus(
        @Header("DeviceId") deviceId: String,
        @Header("FirebaseToken") firebaseToken: String,
        @Body request: CheckStatusRequest
    ): Call<CheckStatusResponse>
}
