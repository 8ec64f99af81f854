package com.lannorex.translatorai.voice

import android.media.MediaCrypto
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.view.Surface
import java.io.File
import java.io.FileDescriptor
import java.nio.ByteBuffer
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/**
 * Stand in for the device's media framework where the app reads its sound files: the files list asks
 * android.media.MediaMetadataRetriever for a file's duration (FileMapper.getDurationAudioFile), and the player reads
 * the audio track's samples through android.media.MediaExtractor and decodes them with android.media.MediaCodec
 * (AudioWaveformView.readAudioBuffer). Under Robolectric, the host here, the first two answer only what a test injects
 * and its codecs copy their input; these Robolectric shadows and decoder read the real file with Debian's ffprobe and
 * ffmpeg instead, for every test and the start command
 * (src/test/resources/robolectric.properties names them; framework classes can't be replaced from stubs/). They
 * extend Robolectric's own shadows and hold only the members that the app calls.
 */
@Implements(MediaMetadataRetriever::class)
class MediaFileRetriever : ShadowMediaMetadataRetriever() {

    private var durationMs: String? = null

    /** Reads the file's duration; a file that ffprobe can't read fails as on a device. */
    @Implementation
    override fun setDataSource(fd: FileDescriptor, offset: Long, length: Long) {
        val seconds = commandOutput("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", pathOf(fd))
        durationMs = seconds?.toString(Charsets.UTF_8)?.trim()?.toDoubleOrNull()?.let { (it * 1000).toLong().toString() }
            ?: throw IllegalArgumentException("setDataSource failed: not a media file")
    }

    @Implementation
    override fun extractMetadata(keyCode: Int): String? =
        if (keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION) durationMs else super.extractMetadata(keyCode)
}

/** MediaExtractor over a real file: its tracks' formats, and the selected track's encoded samples one at a time. */
@Implements(MediaExtractor::class)
class MediaFileExtractor : ShadowMediaExtractor() {

    private var path = ""
    private var formats = listOf<MediaFormat>()
    private var samples = listOf<ByteArray>()
    private var next = 0

    @Implementation
    override fun setDataSource(fd: FileDescriptor) {
        path = pathOf(fd)
        val streams = commandOutput("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,codec_name,sample_rate,channels", "-of", "compact=p=0", path)
            ?: throw java.io.IOException("Failed to instantiate extractor.")
        formats = streams.toString(Charsets.UTF_8).lines().filter { it.isNotBlank() }.map { line ->
            val stream = line.split('|').associate { it.substringBefore('=') to it.substringAfter('=') }
            MediaFormat().apply {
                setString(MediaFormat.KEY_MIME, "${stream["codec_type"]}/" + (MIMES[stream["codec_name"]] ?: stream["codec_name"]))
                stream["sample_rate"]?.toIntOrNull()?.let { setInteger(MediaFormat.KEY_SAMPLE_RATE, it) }
                stream["channels"]?.toIntOrNull()?.let { setInteger(MediaFormat.KEY_CHANNEL_COUNT, it) }
            }
        }
        // Robolectric clears its codecs after each test, so the decoders come with the file that they decode.
        formats.mapNotNull { it.getString(MediaFormat.KEY_MIME) }.filter { it in PacketDecoder.FORMATS }.forEach {
            ShadowMediaCodec.addDecoder(it, ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, PacketDecoder()))
        }
    }

    @Implementation
    override fun getTrackCount(): Int = formats.size

    /** The track's format; the largest sample is known once the track is selected. */
    @Implementation
    override fun getTrackFormat(index: Int): MediaFormat = formats[index]

    /** Splits the track's packets, as ffmpeg copies them out, by the sizes that ffprobe lists. */
    @Implementation
    override fun selectTrack(index: Int) {
        val sizes = commandOutput("ffprobe", "-v", "error", "-select_streams", "$index", "-show_entries", "packet=size", "-of", "default=nw=1:nk=1", path)!!
            .toString(Charsets.UTF_8).lines().mapNotNull { it.trim().toIntOrNull() }
        val data = commandOutput("ffmpeg", "-v", "error", "-i", path, "-map", "0:$index", "-c", "copy", "-f", "data", "-")!!
        var from = 0
        samples = sizes.map { size -> data.copyOfRange(from, (from + size).coerceAtMost(data.size)).also { from += size } }
        next = 0
        formats[index].setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, samples.maxOfOrNull { it.size } ?: 0)
    }

    @Implementation
    override fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
        val sample = samples.getOrNull(next) ?: return -1
        buffer.position(offset)
        buffer.put(sample)
        buffer.position(offset)
        buffer.limit(offset + sample.size)
        return sample.size
    }

    @Implementation
    override fun advance(): Boolean = ++next < samples.size

    private companion object {
        /** The MIME subtypes of Android's MediaFormat for ffmpeg's codec names (others keep ffmpeg's name). */
        val MIMES = mapOf("aac" to "mp4a-latm", "mp3" to "mpeg", "amr_nb" to "3gpp", "amr_wb" to "amr-wb", "pcm_s16le" to "raw")
    }
}

/**
 * The device's AAC and MP3 decoder: each packet that the extractor handed out is decoded to 16-bit PCM by ffmpeg, an
 * AAC packet framed as ADTS first (its header names the track's sample rate and channels).
 */
private class PacketDecoder : ShadowMediaCodec.CodecConfig.Codec {
    private var format = MediaFormat()

    override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
        this.format = format
    }

    override fun process(input: ByteBuffer, output: ByteBuffer) {
        if (!input.hasRemaining()) return
        val packet = ByteArray(input.remaining()).also { input.get(it) }
        val isAac = format.getString(MediaFormat.KEY_MIME) == MediaFormat.MIMETYPE_AUDIO_AAC
        val file = File.createTempFile("packet", null)
        try {
            file.writeBytes(if (isAac) adtsHeader(packet.size) + packet else packet)
            commandOutput("ffmpeg", "-v", "error", "-f", if (isAac) "aac" else "mp3", "-i", file.path, "-f", "s16le", "-")
                ?.let { output.put(it) }
        } finally {
            file.delete()
        }
    }

    /** The seven bytes that frame an AAC-LC packet of [size] bytes. */
    private fun adtsHeader(size: Int): ByteArray {
        val length = size + 7
        val rate = ADTS_RATES.indexOf(format.getInteger(MediaFormat.KEY_SAMPLE_RATE))
        val channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        return intArrayOf(
            0xFF, 0xF1, (1 shl 6) or (rate shl 2) or (channels shr 2), ((channels and 3) shl 6) or (length shr 11),
            (length shr 3) and 0xFF, ((length and 7) shl 5) or 0x1F, 0xFC
        ).map { it.toByte() }.toByteArray()
    }

    companion object {
        val FORMATS = setOf(MediaFormat.MIMETYPE_AUDIO_AAC, MediaFormat.MIMETYPE_AUDIO_MPEG)
        val ADTS_RATES = listOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)
    }
}

/** The path of the file open under [fd], as the process's open files name it. */
private fun pathOf(fd: FileDescriptor): String {
    val number = FileDescriptor::class.java.getDeclaredField("fd").apply { isAccessible = true }.getInt(fd)
    return Files.readSymbolicLink(Paths.get("/proc/self/fd/$number")).toString()
}

/**
 * What [command] writes, or null when it fails or runs longer than 60 s; for the stand-ins and the voice tests that
 * hand on to Debian's ffmpeg, ffprobe and espeak-ng.
 */
internal fun commandOutput(vararg command: String): ByteArray? {
    val output = File.createTempFile("command", ".out")
    try {
        val process = ProcessBuilder(*command).redirectError(ProcessBuilder.Redirect.DISCARD).redirectOutput(output).start()
        val done = process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0
        return if (done) output.readBytes() else null
    } finally {
        output.delete()
    }
}
