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
