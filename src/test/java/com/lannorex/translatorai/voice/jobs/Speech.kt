package com.lannorex.translatorai.voice.jobs

import java.io.File
import java.util.concurrent.TimeUnit

/** Sound files for the voice jobs, spoken by Debian's espeak-ng. */
object Speech {

    /** A WAV file of [text] in English. */
    fun spoken(text: String): File {
        val file = File.createTempFile("speech", ".wav").apply { deleteOnExit() }
        val process = ProcessBuilder("espeak-ng", "-v", "en-us", "-s", "140", "-w", file.path, text)
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        check(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0) { "espeak-ng failed" }
        return file
    }
}

/**
 * Lets the main looper run, the device clock and real time passing together (the app's IO threads run in real time,
 * the player's thread on the device clock), until [condition] gives a value (at most 30 s).
 */
fun <T : Any> com.miterio.translatorai.StartedApp.until(condition: () -> T?): T {
    repeat(300) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        condition()?.let { return it }
        Thread.sleep(100)
    }
    return checkNotNull(condition()) { "not reached in 30 s" }
}
