package com.lannorex.translatorai.voice.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.ResourceProvider
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment

/** Sound files for the voice jobs, spoken by Debian's espeak-ng. */
object Speech {

    /** The folder where the app keeps its recordings and notes, which the files list reads. */
    fun docs(): String = RuntimeEnvironment.getApplication().let { context ->
        FileManager(context, CoreModule().provideAppDispatchers(), ResourceProvider(context)).getDocsPath()
    }

    /** A WAV file of [text] in English. */
    fun spoken(text: String): File {
        val file = File.createTempFile("speech", ".wav").apply { deleteOnExit() }
        val process = ProcessBuilder("espeak-ng", "-v", "en-us", "-s", "140", "-w", file.path, text)
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        check(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0) { "espeak-ng failed" }
        return file
    }

    /** [file], a recording of [text] as the recorder saves it: mono AAC in MPEG-4, made by ffmpeg from [spoken]. */
    fun recorded(text: String, file: File): File {
        val process = ProcessBuilder(
            "ffmpeg", "-loglevel", "error", "-i", spoken(text).path, "-ac", "1", "-ar", "16000", "-c:a", "aac", "-f", "mp4", "-y", file.path
        ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        check(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0) { "ffmpeg failed" }
        return file
    }
}

/** Whether this view, or one inside it, shows [text] (a list row of the voice jobs). */
fun View.shows(text: String): Boolean = when (this) {
    is TextView -> this.text.contains(text)
    is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
    else -> false
}
