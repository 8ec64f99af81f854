package com.miterio.translatorai.core.network

import java.io.File
import org.junit.rules.ExternalResource

/**
 * Starts the stand-in for the app's servers (stubs/backend/server.py) on a free port of 127.0.0.1
 * and points the app's base URLs at it through the `translatorai.backend` setting; afterwards it
 * stops the server and clears the setting. Its request log goes to target/backend-server.log.
 */
open class BackendServer : ExternalResource() {
    private var process: Process? = null

    /** The server's address, e.g. `http://127.0.0.1:40123`. */
    lateinit var url: String
        private set

    override fun before() {
        val started = ProcessBuilder("python3", "stubs/backend/server.py", "0")
            .redirectError(ProcessBuilder.Redirect.appendTo(File("target/backend-server.log")))
            .start()
        process = started
        // The server prints its address once it listens.
        url = started.inputStream.bufferedReader().readLine()
            ?: error("stubs/backend/server.py did not start (see target/backend-server.log)")
        System.setProperty(BACKEND_PROPERTY, url)
    }

    override fun after() {
        System.clearProperty(BACKEND_PROPERTY)
        process?.destroy()
        process?.waitFor()
    }
}
