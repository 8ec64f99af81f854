/*
 * Sends a chat request to a backend and returns the reply as a cold Flow. When collected, it first
 * gets a Firebase App Check token, then serializes the request to JSON. It then builds a fresh
 * Retrofit service and posts the body along with the device id and token. Any failure on that path
 * is caught and turned into an ordinary response whose assistant message holds the error text, so
 * collectors see errors as a reply rather than an exception.
 */
package com.lannorex.translatorai.ai_assistant.repository

import android.util.Log
import com.google.gson.Gson
import com.miterio.mathai.data.api.model.request.ChatBotRequestModel
import com.miterio.mathai.data.api.model.response.ChatBotResponseModel
import com.miterio.mathai.data.api.model.response.Choices
import com.miterio.mathai.data.api.model.response.Data
import com.miterio.mathai.data.api.model.response.Message
import com.miterio.translatorai.core.utils.FirebaseUtil
import com.lannorex.translatorai.ai_assistant.api.service.ChatBotService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class ChatBotRepository @Inject constructor(
    private val firebaseUtil: FirebaseUtil
) {
    suspend fun sendChatBotMessage(
        messageInfo: ChatBotRequestModel
    ): Flow<ChatBotResponseModel> {
        return flow {
            // Stays null until the block below assigns it; the later !! is reached only after that
            // assignment, because every other path through the block throws.
            var firebaseToken: String? = null

            // Fetch the App Check token before calling the API
            runBlocking {
                // runBlocking holds the IO thread until the token call returns; a reported
                // exception or an empty token aborts the flow and ends up in catch.
                with(firebaseUtil.getAppCheckTokens()) {
                    exception?.let { firebaseException ->
                        throw Throwable("Firebase Error: $firebaseException")
                    }
                    if (this.firebaseToken.isEmpty()) {
                        throw Throwable("Error: Empty Firebase Token")
                    }
                    firebaseToken = this.firebaseToken
                }
            }

            val postRequestBody = formRequestMessageBody(messageInfo = messageInfo)
            // A new OkHttp client and Retrofit instance are created on every call; nothing is
            // reused between messages.
            val response = provideChatBotService().sendChatBotMessage(
                deviceId = firebaseUtil.getId(),
                firebaseToken = firebaseToken!!,
                request = postRequestBody
            )

            if (response.isSuccessful) {
                // A successful response with a null body fails this assertion and is turned into
                // an error reply.
                emit(response.body()!!)
            } else {
                // For a status such as 500, the text becomes "Error 500: " followed by the error
                // body, which catch then shows as the assistant's content.
                throw Throwable("Error ${response.code()}: ${response.errorBody()?.string()}")
            }
        }.flowOn(Dispatchers.IO)
            .catch { throwable ->
                Log.e("ChatBotRepository", "API Error: ${throwable.message}")
                // Because catch sits after flowOn, it handles failures from the IO section;
                // without a message it falls back to "Something went wrong".
                val errorChoices = arrayListOf(
                    Choices(
                        message = Message(role = "assistant", content = throwable.message ?: "Something went wrong")
                    )
                )
                emit(
                    ChatBotResponseModel(
                        data = Data(choices = errorChoices)
                    )
                )
            }
    }

    private fun formRequestMessageBody(messageInfo: ChatBotRequestModel): RequestBody {
        // The whole model is serialized with a new Gson instance and tagged as JSON.
        return Gson().toJson(messageInfo).toRequestBody(mediaTypeJson.toMediaTypeOrNull())
    }

    private fun provideChatBotService(): ChatBotService {
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BASIC logs only request and response lines, without headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .build()
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(com.miterio.translatorai.core.network.backendUrl(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(ChatBotService::class.java)
    }

    companion object {
        private const val BASE_URL = "https://chatbot-backend.example/"
        private const val mediaTypeJson = "application/json"
    }
}
