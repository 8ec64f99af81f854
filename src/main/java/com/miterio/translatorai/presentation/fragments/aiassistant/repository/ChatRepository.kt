/*
 * Keeps one in-memory chat history for the app and streams bot replies built from it.
 * loadFirstChatState resets the history to a greeting. sendMessageToBot and regenerateMessageBot
 * then extend or rebuild that history and send all of it as one request. Both first emit a "...."
 * waiting placeholder, then the answers collected from chatBotRepository, with the work run on
 * Dispatchers.IO.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.repository

import android.content.Context
import com.miterio.mathai.data.api.model.request.ChatBotRequestModel
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.core.utils.image.ImageConverter
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel
import com.miterio.translatorai.presentation.fragments.aiassistant.model.TypeMessage
import com.miterio.translatorai.presentation.fragments.aiassistant.model.toRequestMessages
import com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel.AIAssistantStates
import com.miterio.translatorai.resources.R
import com.lannorex.translatorai.ai_assistant.repository.ChatBotRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

@Singleton
class ChatRepository @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val chatBotRepository: ChatBotRepository,
    private val imageConverter: ImageConverter
) {
    /**
     * Conversation shared by all three methods; every request sends all of it, so replies added
     * here become context for later requests.
     */
    private var listMessages: MutableList<ChatUIModel> = mutableListOf()

    fun loadFirstChatState(): AIAssistantStates {
        val firstMessage = resourceProvider.getString(R.string.fragment_chat_first_state_message)
        // Replaces the history instead of clearing it, so the conversation restarts with only the
        // greeting. The greeting is shown whole at once, so it counts as generated: the input opens.
        listMessages = mutableListOf(
            ChatUIModel(TypeMessage.BOT, firstMessage, isGenerated = true, isFirstMessage = true)
        )
        return AIAssistantStates(listMessages)
    }


    suspend fun sendMessageToBot(newMessage: ChatUIModel): Flow<ChatUIModel> = channelFlow {
        send(newMessage)

        // The caller receives the user's message, then this placeholder, then each answer.
        send(ChatUIModel(TypeMessage.BOT, "....", isWaiting = true))
        runBlocking {
            listMessages.add(newMessage)

            val request =
                listMessages.map {
                    // Each message's image is converted to Base64 and formatted before being
                    // mapped into a request message.
                    it.toRequestMessages(imageConverter.getFormattedImageStr(imageConverter.convertBitmapToBase64(it.image)))
                }
            chatBotRepository.sendChatBotMessage(
                ChatBotRequestModel(
                    request
                )
            ).collect {
                // Only the first choice is used. data must be non-null, and null content becomes
                // an empty string.
                val model =
                    ChatUIModel(
                        TypeMessage.BOT,
                        it.data!!.choices[0].message?.content ?: ""
                    )
                listMessages.add(model)
                send(model)
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun regenerateMessageBot(newListMessages: List<ChatUIModel>): Flow<List<ChatUIModel>> =
        channelFlow<List<ChatUIModel>> {
            // A copy, so the caller's list is not changed when the placeholder is added or
            // removed.
            val list = newListMessages.toMutableList()

            list.add(ChatUIModel(TypeMessage.BOT, "....", isWaiting = true))
            this.send(list)
            // Reads listMessages[0], so loadFirstChatState must have run first; an empty history
            // throws IndexOutOfBoundsException.
            runBlocking {
                // The history goes back to the greeting and the messages before the answer asked again.
                listMessages = (listOf(listMessages[0]) + newListMessages).toMutableList()
                val request =
                    listMessages.map {
                        it.toRequestMessages(imageConverter.getFormattedImageStr(imageConverter.convertBitmapToBase64(it.image)))
                    }
                chatBotRepository.sendChatBotMessage(
                    ChatBotRequestModel(
                        request
                    )
                ).collect {
                    // Replace the waiting placeholder with the bot's answer
                    list.removeAt(list.lastIndex)
                    val model =
                        ChatUIModel(
                            TypeMessage.BOT,
                            it.data!!.choices[0].message?.content ?: "",
                            position = list.size + 1
                        )
                    list.add(model)
                    listMessages.add(model)
                    // The same list object is emitted each time. A later answer removes the
                    // previous last element, so it takes the earlier answer's place.
                    this@channelFlow.send(list)
                }
            }
        }.flowOn(Dispatchers.IO)
}
