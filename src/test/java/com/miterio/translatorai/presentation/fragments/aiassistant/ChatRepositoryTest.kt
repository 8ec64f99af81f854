/*
 * Tests ChatRepository built from the app's generated factories against the ChatServer rule. Each
 * request is checked on both sides: what the server received (headers and JSON messages, including
 * an attached picture) and the chat items the repository's flow emits. loadFirstChatState must run
 * first, because it supplies the greeting that starts the conversation sent with each question.
 * Later questions carry the earlier answers. A collect helper runs the flow off the main thread
 * while the main looper is idled.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.util.Base64
import com.lannorex.translatorai.ai_assistant.repository.ChatBotRepository_Factory
import com.miterio.translatorai.core.utils.FirebaseUtil_Factory
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.core.utils.image.ImageConverter_Factory
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel
import com.miterio.translatorai.presentation.fragments.aiassistant.model.TypeMessage
import com.miterio.translatorai.presentation.fragments.aiassistant.repository.ChatRepository_Factory
import com.miterio.translatorai.resources.R
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat: ChatRepository, as the app's factories build it, sends the conversation to a chat
 * server (here a local one, reached through the backend setting) and turns its reply into chat items.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {

    /**
     * This rule supplies the device id "device-1", points the backend property at itself and
     * records every request.
     */
    @get:Rule
    val server = ChatServer()

    private val context = RuntimeEnvironment.getApplication()

    private val repository = ChatRepository_Factory.newInstance(
        context,
        ResourceProvider(context),
        ChatBotRepository_Factory.newInstance(FirebaseUtil_Factory.newInstance(context).apply { init() }),
        ImageConverter_Factory.newInstance(context)
    )

    /**
     * Collects on another thread while this one runs the main looper, where App Check hands over
     * its token.
     */
    private fun <T> collect(flow: suspend () -> Flow<T>): List<T> {
        // A single-thread executor runs the whole flow to completion inside runBlocking and
        // gathers every item it emits.
        val items = Executors.newSingleThreadExecutor().submit(Callable { runBlocking { flow().toList() } })
        // The main looper is idled until the collector finishes, so work posted to the main thread
        // during the request can run.
        while (!items.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // get() returns the items, or rethrows whatever failed on the collector thread.
        return items.get()
    }

    @Test
    fun sendsTheConversationWithItsHeadersAndShowsTheAnswer() {
        // The first state holds only the greeting, and that greeting is the first message of every
        // later request.
        val greeting = repository.loadFirstChatState().chatInfo.single()
        assertEquals(context.getString(R.string.fragment_chat_first_state_message), greeting.message)
        // A 3x2 picture is attached to the question so its encoding can be checked on the server
        // side.
        val picture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)
        val question = ChatUIModel(TypeMessage.USER, "What is cat in Spanish?", picture)

        val items = collect { repository.sendMessageToBot(question) }

        // The question, the waiting bubble, then the answer in its place.
        assertEquals(
            listOf(
                Triple(TypeMessage.USER, question.message, false),
                Triple(TypeMessage.BOT, "....", true),
                Triple(TypeMessage.BOT, "Gato.", false)
            ),
            items.map { Triple(it.type, it.message, it.isWaiting) }
        )

        // Exactly one request reaches the server per question.
        val (headers, body) = server.requests.single()
        // This is the id ChatServer stored as the device's ANDROID_ID.
        assertEquals("device-1", headers["DeviceId"])
        assertTrue(headers["FirebaseToken"]!!.isNotEmpty())
        assertTrue(headers["Content-Type"]!!.startsWith("application/json"))
        val messages = body.getAsJsonArray("messages").map { it.asJsonObject }
        // The greeting goes as the assistant's message and the question as the user's, in chat
        // order.
        assertEquals(listOf("assistant", "user"), messages.map { it["role"].asString })
        assertEquals(listOf(greeting.message, question.message), messages.map { it["content"].asString })
        // Only a message that carries a picture gets an "image" field.
        assertFalse(messages[0].has("image"))
        val image = messages[1]["image"].asString
        // The picture travels as a PNG data URL. Decoding the part after the comma gives back the
        // 3x2 size.
        assertTrue(image.startsWith("data:image/png;base64,"))
        val png = Base64.decode(image.substringAfter(","), Base64.DEFAULT)
        val sent = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertEquals(3 to 2, sent.width to sent.height)

        // The next question goes with the answer before it.
        collect { repository.sendMessageToBot(ChatUIModel(TypeMessage.USER, "And dog?")) }
        // The second request carries four messages: greeting, first question, first answer and new
        // question.
        val history = server.requests.last().second.getAsJsonArray("messages").map { it.asJsonObject["content"].asString }
        assertEquals(listOf(greeting.message, question.message, "Gato.", "And dog?"), history)
    }

    @Test
    fun anErrorReplyIsShownAsTheAnswer() {
        repository.loadFirstChatState()
        // A 500 status with body "busy" tests how failures are shown.
        server.reply = 500 to "busy"

        val items = collect { repository.sendMessageToBot(ChatUIModel(TypeMessage.USER, "Hello")) }

        // The failure becomes a bot message built from the status code and the response body.
        assertEquals(TypeMessage.BOT to "Error 500: busy", items.last().let { it.type to it.message })
    }
}
