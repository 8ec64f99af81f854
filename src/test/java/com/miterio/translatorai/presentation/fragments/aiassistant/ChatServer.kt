package com.miterio.translatorai.presentation.fragments.aiassistant

import android.provider.Settings
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.miterio.translatorai.core.network.BACKEND_PROPERTY
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * A chat server on a free port of 127.0.0.1, reached by the app through the backend setting: it
 * keeps each request's headers and JSON body and answers with [reply]. The device gets an id, as
 * a phone has one.
 */
class ChatServer : ExternalResource() {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** What the server received: the headers the app sends and the JSON body. */
    val requests = mutableListOf<Pair<Map<String, String>, JsonObject>>()

    /** Status and body of the next replies. */
    var reply = 200 to answer("Gato.")

    fun answer(text: String) = """{"data":{"choices":[{"message":{"role":"assistant","content":"$text"}}]}}"""

    override fun before() {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server.createContext("/api/translator-android/chatbot/question") { exchange ->
            val headers = listOf("DeviceId", "FirebaseToken", "Content-Type")
                .associateWith { exchange.requestHeaders.getFirst(it).orEmpty() }
            val json = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            synchronized(requests) { requests.add(headers to json) }
            val body = reply.second.toByteArray()
            exchange.sendResponseHeaders(reply.first, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty(BACKEND_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    override fun after() {
        System.clearProperty(BACKEND_PROPERTY)
        server.stop(0)
    }
}
