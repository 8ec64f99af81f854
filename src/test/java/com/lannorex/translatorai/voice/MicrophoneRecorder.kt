package com.lannorex.translatorai.voice

import android.media.MediaRecorder
import android.os.SystemClock
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

/**
 * Stands in for the microphone: the recorder screen (VoiceFragment.startRecording) records through
 * android.media.MediaRecorder itself, and Robolectric records nothing. MediaRecorder is the narrowest point the app
 * calls, but it is a framework class that android-all already puts on the class path, so it cannot be replaced in
 * stubs/; this Robolectric shadow takes its place instead, for every test and the start command
 * (src/test/resources/robolectric.properties names it). It extends Robolectric's own recorder shadow, which keeps
 * the settings and the states.
 *
 * The microphone "hears" the sound file (any format ffmpeg reads) that the Java system property
 * `microphone.recording` names, from its start, at the pace of the device clock and only while recording (paused,
 * it hears nothing); without the setting it hears silence. getMaxAmplitude gives the peak of what was heard since
 * its last call, as a real recorder does; stop() writes what was heard (padded with silence past the file's end)
 * to the output file as mono AAC in MPEG-4, through Debian's ffmpeg.
 */
@Implements(MediaRecorder::class)
class MicrophoneRecorder : ShadowMediaRecorder() {

    /** The heard samples, 16-bit mono at [RATE] Hz. */
    private var samples = ShortArray(0)
    private var heardMs = 0L
    private var resumedAt = -1L
    private var peakFrom = 0

    @Implementation
    override fun prepare() {
        super.prepare()
        samples = System.getProperty(SETTING)?.let { decode(File(it)) } ?: ShortArray(0)
        heardMs = 0L
        peakFrom = 0
    }

    @Implementation
    override fun start() {
        super.start()
        resumedAt = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun pause() {
        heardMs = heard()
        resumedAt = -1L
    }

    @Implementation
    protected fun resume() {
        resumedAt = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun getMaxAmplitude(): Int {
        val to = (heard() * RATE / 1000).toInt().coerceAtMost(samples.size)
        var peak = 0
        for (i in peakFrom until to) peak = maxOf(peak, abs(samples[i].toInt()))
        peakFrom = maxOf(peakFrom, to)
        return peak
    }

    @Implementation
    override fun stop() {
        val seconds = "%.3f".format(java.util.Locale.US, heard() / 1000.0)
        resumedAt = -1L
        super.stop()
        val input = System.getProperty(SETTING)?.let { listOf("-i", it, "-af", "apad") }
            ?: listOf("-f", "lavfi", "-i", "anullsrc=r=$RATE:cl=mono")
        ffmpeg(input + listOf("-t", seconds, "-ac", "1", "-ar", "$RATE", "-c:a", "aac", "-f", "mp4", "-y", outputPath))
    }

    /** How long the recorder has listened, pauses left out. */
    private fun heard() = heardMs + if (resumedAt < 0) 0 else SystemClock.uptimeMillis() - resumedAt

    private fun decode(file: File): ShortArray {
        val raw = File.createTempFile("microphone", ".pcm")
        try {
            ffmpeg(listOf("-i", file.path, "-ac", "1", "-ar", "$RATE", "-f", "s16le", "-y", raw.path))
            val buffer = ByteBuffer.wrap(raw.readBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
            return ShortArray(buffer.remaining()).also { buffer.get(it) }
        } finally {
            raw.delete()
        }
    }

    private fun ffmpeg(arguments: List<String>) {
        checkNotNull(commandOutput("ffmpeg", "-loglevel", "error", *arguments.toTypedArray())) { "ffmpeg failed: $arguments" }
    }

    companion object {
        /** The Java system property naming the sound file that the microphone hears. */
        const val SETTING = "microphone.recording"
        private const val RATE = 16000
    }
}
