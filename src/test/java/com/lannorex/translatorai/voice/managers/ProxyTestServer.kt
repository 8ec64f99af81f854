package com.lannorex.translatorai.voice.managers

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A local stand-in for the translator proxy in tests: it keeps every request and answers each
 * endpoint (the last path segment) as [answer] sets.
 */
class ProxyTestServer : AutoCloseable {

    class Request(val endpoint: String, val headers: Headers, val body: ByteArray) {
        val contentType: String get() = headers.getFirst("Content-Type").orEmpty()

        /** The parts of a multipart body by name: each part's header lines and its content. */
        fun parts(): Map<String, Pair<String, ByteArray>> {
            val boundary = "--" + contentType.substringAfter("boundary=")
            return String(body, Charsets.ISO_8859_1).split(boundary)
                .filter { it.startsWith("\r\n") }
                .associate { part ->
                    val head = part.substring(2).substringBefore("\r\n\r\n")
                    val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                    head.substringAfter("name=\"").substringBefore('"') to
                        (head to content.toByteArray(Charsets.ISO_8859_1))
                }
        }
    }

    val requests = CopyOnWriteArrayList<Request>()
    private val answers = ConcurrentHashMap<String, ConcurrentLinkedQueue<Pair<Int, String>>>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val endpoint = exchange.requestURI.path.substringAfterLast('/')
            requests += Request(endpoint, exchange.requestHeaders, exchange.requestBody.readBytes())
            val queue = answers[endpoint]
            val (code, json) = (if ((queue?.size ?: 0) > 1) queue?.poll() else queue?.peek()) ?: (404 to "{}")
            val bytes = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** The base the app's setting points at, e.g. http://127.0.0.1:41234. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** Replaces what the endpoint answers: these (code, JSON) answers in order, the last one repeating. */
    fun answer(endpoint: String, vararg codeAndJson: Pair<Int, String>) {
        answers[endpoint] = ConcurrentLinkedQueue(codeAndJson.toList())
    }

    fun requestsTo(endpoint: String) = requests.filter { it.endpoint == endpoint }

    override fun close() = server.stop(0)
}
