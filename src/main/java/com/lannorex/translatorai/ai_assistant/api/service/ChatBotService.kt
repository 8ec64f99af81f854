/*
 * Retrofit interface whose suspend call posts a raw chatbot question body with device and Firebase
 * token headers and returns the full HTTP response wrapping ChatBotResponseModel.
 */
package com.lannorex.translatorai.ai_assistant.api.service

import com.miterio.mathai.data.api.model.response.ChatBotResponseModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ChatBotService {
    @POST("/api/translator-android/chatbot/question")
    suspend fun sendChatBotMessage(
        @Header("DeviceId") deviceId: String,
        @Header("FirebaseToken") firebaseToken: String,
        @Body request: RequestBody,
    ): Response<ChatBotResponseModel>
}
