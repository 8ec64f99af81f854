package com.lannorex.translatorai.voice.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannorex.translatorai.voice.commandOutput
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.ResourceProvider
import java.io.File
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
        checkNotNull(commandOutput("espeak-ng", "-v", "en-us", "-s", "140", "-w", file.path, text)) { "espeak-ng failed" }
        return file
    }

    /** [file], a recording of [text] as the recorder saves it: mono AAC in MPEG-4, made by ffmpeg from [spoken]. */
    fun recorded(text: String, file: File): File {
        checkNotNull(
            commandOutput("ffmpeg", "-loglevel", "error", "-i", spoken(text).path, "-ac", "1", "-ar", "16000", "-c:a", "aac", "-f", "mp4", "-y", file.path)
        ) { "ffmpeg failed" }
        return file
    }
}

/** Whether this view, or one inside it, shows [text] (a list row of the voice jobs). */
fun View.shows(text: String): Boolean = when (this) {
    is TextView -> this.text.contains(text)
    is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
    else -> false
}

/** The row of this list that shows [text], scrolled to one position after another as a user scrolls down; null if none. */
fun RecyclerView.rowShowing(text: String, app: StartedApp): View? =
    (0 until adapter!!.itemCount).firstNotNullOfOrNull { position ->
        scrollToPosition(position)
        app.idle()
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.shows(text) }
    }
