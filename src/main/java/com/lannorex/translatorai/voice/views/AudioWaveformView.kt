/*
 * Plays one audio file through ExoPlayer and draws a horizontally scrolling bar waveform with tag
 * markers over it. When the player first becomes ready without a cached waveform, a callback
 * pauses playback. A background coroutine then decodes the file into about one amplitude per
 * second, stores it, passes it to the save callback and fires the resume callback. A 16 ms loop
 * eases a shared scroll offset toward the playback position and redraws, while drags move the same
 * offset within the range already reached. Tags are two index-aligned lists of times and names,
 * and each frame records their label circles for tap hit-testing.
 */
package com.lannorex.translatorai.voice.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.miterio.translatorai.core.extensions.dpToPixelFloat
import com.miterio.translatorai.core.extensions.toSeconds
import com.miterio.translatorai.resources.R
import com.lannorex.translatorai.voice.data.entities.VoiceTagEntity
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@SuppressLint("ClickableViewAccessibility")
class AudioWaveformView @JvmOverloads @SuppressLint("CustomViewStyleable") constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Created by initAudioFile and released by clearPlayer; while null, every forwarding method
     * below does nothing or returns its default.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Scroll offset shared by the playback loop, drags and onDraw, which turns it into the first
     * drawn index.
     */
    private var totalScrollX = 0f
    private var lastTouchX = 0f

    private val updateInterval: Long = 16

    /*
паузится проигрывание звука, когда загружаются буфферы для анимации
 */
    private var pauseAudio: (() -> Unit)? = null

    /*
возобновляется проигрывание звука, когда буфферы для анимации загружены
 */
    private var playAudio: (() -> Unit)? = null

    /*
    Обозначает, что плеер готов
     */
    private var readyAudio: (() -> Unit)? = null

    /*
    Обработка нажатия на тэги
     */
    private var clickTag: ((tag:Long, x:Float, y:Float) -> Unit)? = null

    /**
     * Called on every 16 ms tick while playing once a waveform is loaded, not only once.
     */
    private var readyAnimation: (() -> Unit)? = null

    /**
     * Receives the finished padded array, which can later be passed back through setCacheAnimation
     * to skip decoding.
     */
    private var saveAnimation: ((ShortArray) -> Unit)? = null

    private var duration: Long = 0

    /**
     * Used only with barsCount to derive the index step in onDraw; the file's real sample rate is
     * never read.
     */
    private val samplesPerSecond = 44100

    /**
     * Padded amplitudes: 50 zeros, the sampled values, then 50 more zeros.
     */
    private var audioData: ShortArray? = null
    private val barsCount = 100
    private val secondsWidth = 300f
    private val paintTag = Paint()

    /**
     * Upper bound for dragging; it follows totalScrollX while playing, so a drag can only move
     * back over what has already played.
     */
    private var maxScrollX = 0f

    private val paint = Paint().apply {
        color = Color.BLUE
        strokeWidth = 2f
        isAntiAlias = true
    }

    // Плавно прокручивает волну к текущей позиции воспроизведения
    private val updateRunnable = object : Runnable {
        override fun run() {
            // Acts only while playing; when paused, the view stays wherever the last drag left it.
            player?.takeIf { it.isPlaying }?.let {
                if (audioData != null) {
                    readyAnimation?.invoke()
                }
                val currentPosition = it.currentPosition.toFloat() / 1000

                // Grows in proportion to playback seconds; e.g. width 1000 px at 10 s gives (500 +
                // 50) * 0.1 * 0.115 ≈ 6.3.
                val targetScrollX =
                    ((width / 2f) + barsCount / 2f) * (currentPosition / 100) * 0.115f
                val deltaX = targetScrollX - totalScrollX
                val smoothFactor = 0.1f
                // Each tick closes a tenth of the remaining gap, so after a drag the view glides
                // back to the playback position instead of jumping.
                totalScrollX += deltaX * smoothFactor

                maxScrollX = totalScrollX
                invalidate()
            }
            // Reposted whether or not anything is playing, so the loop runs until
            // onDetachedFromWindow removes it.
            postDelayed(this, updateInterval)
        }
    }

    init {
        paintTag.color = context.getColor(R.color.yellow)
        paintTag.strokeWidth = 5f
        paintTag.isAntiAlias = true
        postDelayed(updateRunnable, updateInterval)
    }

    fun setAudioFilePath(file: File): Int {

        return initAudioFile(file)
    }

    fun audioSessionId() = player?.audioSessionId ?: 0

    fun play() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
    }

    fun clearPlayer() {
        player?.let {
            it.playWhenReady = false
            it.stop()
            it.release()
        }
        player = null
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(updateRunnable)
        // Stops the scroll loop and cancels the decoding scope; nothing restarts either if the
        // view is attached again.
        scope.cancel()
        super.onDetachedFromWindow()
    }

    fun currentPosition() = player?.currentPosition ?: 0

    fun duration() = player?.duration ?: 0

    fun isPlaying() = player?.isPlaying ?: false

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    fun setPlayBackParams(speed: Float, pitch: Float) {
        player?.let {
            it.playbackParameters = PlaybackParameters(speed, pitch)
        }
    }

    fun getSpeed() = player?.playbackParameters?.speed ?: 1f

    fun getPitch() = player?.playbackParameters?.pitch ?: 1f


    fun pauseListener(pauseAudio: (() -> Unit)? = null) {
        this.pauseAudio = pauseAudio
    }

    fun playListener(playAudio: (() -> Unit)? = null) {
        this.playAudio = playAudio
    }

    fun readyListener(readyAudio: (() -> Unit)? = null) {
        this.readyAudio = readyAudio
    }

    fun clickTagListener(clickTag:((tag:Long, x:Float, y:Float) -> Unit)? = null) {
        this.clickTag = clickTag
    }

    fun readyAnimListener(ready:(() -> Unit)? = null) {
        this.readyAnimation = ready
    }

    fun saveAnimationListener(anim: ((ShortArray) -> Unit)? = null) {
        this.saveAnimation = anim
    }

    fun completeListener(completeAudio: (() -> Unit)? = null) {
        this.completeAudio = completeAudio
    }

    /**
     * A saved array set before setAudioFilePath makes the ready handler skip decoding, so playback
     * is not paused.
     */
    fun setCacheAnimation(shortArray: ShortArray?) {
        audioData = shortArray
    }

    private var completeAudio: (() -> Unit)? = null
    /**
     * Playback starts by itself through playWhenReady; the listener drives the rest of the loading
     * sequence.
     */
    private fun initAudioFile(file: File): Int {
        player = SimpleExoPlayer.Builder(context).build()
        val dataSourceFactory = DefaultDataSourceFactory(
            context, Util.getUserAgent(context, "AI Translator")
        )
        val mediaSource = ProgressiveMediaSource.Factory(
            dataSourceFactory
        ).createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))
        player?.let {
            it.setMediaSource(mediaSource)
            it.prepare()
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_ENDED) {
                        completeAudio?.invoke()
                    }
                    // READY can be reported more than once, e.g. after a seek, so a decode is
                    // launched on each such report while audioData is still null.
                    if (state == Player.STATE_READY ) {
                        readyAudio?.invoke()
                        duration = duration()
                        // Pausing lets the waveform appear before playback continues;
                        // readAudioBuffer calls playAudio when it finishes.
                        if (audioData == null) {
                            pauseAudio?.invoke()
                            readAudioBuffer(file)
                        }
                    }
                }
            })
            it.playWhenReady = true
        }
        return player?.audioSessionId ?: 0
    }

    /**
     * Any exception in decoding, such as the invalid WAV error or first() on an empty sample list,
     * lands here and resumes playback without a waveform.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
        playAudio?.invoke()
    })

    // Читает сэмплы файла и сжимает их примерно до одного значения на секунду для анимации
    private fun readAudioBuffer(file: File) = scope.launch scope@{
        // Both branches append every 16-bit value in decoded order; interleaved channels end up
        // side by side, not mixed.
        val fileInputStream = FileInputStream(file)
        val buffer = mutableListOf<Short>()
        val inputStream = DataInputStream(fileInputStream)

        val isItWav = file.extension == "wav"

        if (!isItWav) {
            val extractor = MediaExtractor()
            try {
                extractor.setDataSource(fileInputStream.fd)

                // With no track whose MIME type starts with "audio/", the coroutine returns
                // without setting audioData or calling playAudio.
                val trackIndex = (0 until extractor.trackCount).firstOrNull {
                    extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
                } ?: return@scope

                extractor.selectTrack(trackIndex)
                val format = extractor.getTrackFormat(trackIndex)
                val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
                codec.configure(format, null, null, 0)
                codec.start()
                val info = MediaCodec.BufferInfo()
                var inputDone = false

                // Feeds compressed samples and drains decoded output in the same pass, waiting up
                // to 10 ms for each, until the decoder flags end of stream.
                while (true) {
                    if (!inputDone) {
                        val inIndex = codec.dequeueInputBuffer(10_000L)
                        if (inIndex >= 0) {
                            val inBuffer = codec.getInputBuffer(inIndex)!!
                            val size = extractor.readSampleData(inBuffer, 0)
                            // A negative size means the extractor is exhausted, so one empty
                            // end-of-stream buffer is queued and input stops.
                            if (size < 0) {
                                codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputDone = true
                            } else {
                                codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                                extractor.advance()
                            }
                        }
                    }

                    val outIndex = codec.dequeueOutputBuffer(info, 10_000L)
                    if (outIndex >= 0) {
                        val outBuffer = codec.getOutputBuffer(outIndex)!!
                        // Position and limit restrict reading to this chunk's valid bytes;
                        // MediaCodec PCM output is in native byte order.
                        outBuffer.position(info.offset)
                        outBuffer.limit(info.offset + info.size)
                        outBuffer.order(ByteOrder.nativeOrder())

                        // Decoded chunks are read as 16-bit PCM values; an odd trailing byte is skipped.
                        while (outBuffer.remaining() > 1) {
                            val sample = outBuffer.short
                            buffer.add(sample)
                        }

                        codec.releaseOutputBuffer(outIndex, false)
                        // Checked after the release so the final buffer is also returned before
                        // leaving the loop.
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                    }
                }

                codec.stop()
                codec.release()
            } finally {
                extractor.release()
                inputStream.close()
            }
        } else {
            // Assumes the canonical 44-byte header and treats everything after it as samples.
            val wavHeader = ByteArray(44)
            inputStream.readFully(wavHeader)
            val annotationRIFF = String(wavHeader, 0, 4)
            val annotationWAVE = String(wavHeader, 8, 4)

            if (annotationRIFF != "RIFF" || annotationWAVE != "WAVE") {
                throw IOException("Invalid WAV file")
            }

            // readShort is big-endian, so each value is byte-swapped to read little-endian WAV
            // samples.
            while (inputStream.available() > 0) {
                buffer.add(java.lang.Short.reverseBytes(inputStream.readShort()))
            }

            inputStream.close()
        }

        // Clamped to at least 1 so the division below is never by zero.
        val timeWidth = duration.toSeconds().let { if (it <= 0) 1 else it }

        // E.g. 5,292,000 samples over 120 gives 44,100 samples per segment.
        val samplesPerSegment = buffer.size / timeWidth

        val emptyList = ShortArray(50){0}

        val segmentBuffer = mutableListOf<Short>()

        // previous starts as the first sample, so index 0 is never added, and a picked sample
        // equal to the one before is skipped, which can leave fewer values than timeWidth.
        var previous = buffer.first()
        buffer.forEachIndexed { index, short ->
            if (index % samplesPerSegment.toInt() == 0) {
                if (previous != short) {
                    segmentBuffer.add(short)
                }
                previous = short
            }
        }

        // Pads by repeating values from the start; e.g. 120 wanted and 100 present appends the
        // first 20. With fewer than half present, take returns them all and the result stays
        // short.
        if (segmentBuffer.size != timeWidth.toInt() && segmentBuffer.size < timeWidth.toInt()) {

            val value = timeWidth.toInt() - segmentBuffer.size

            val list = segmentBuffer.take(value)

            segmentBuffer.addAll(list)
        }

        // 50 zeros per side equal barsCount / 2, so the first and last values can reach the centre
        // line; onDraw subtracts these 100 from the tag span.
        val result = emptyList + segmentBuffer.toShortArray() + emptyList



            // Runs on the IO thread, so the callbacks fire off the main thread and the redraw goes
            // through postInvalidate.
            audioData = result
            saveAnimation?.invoke(result)
            playAudio?.invoke()
            postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        audioData?.let { buffer ->
            val midHeight = height / 2f
            // 44100 / 100 = 441, so startIndex = totalScrollX * 441 / 300; an offset of 6.3 starts
            // at index 9.
            val interval = samplesPerSecond / barsCount
            val startIndex = ((totalScrollX * interval) / (secondsWidth)).toInt()
            // Draws at most barsCount bars, placing the bar at startIndex + 50 on the centre line.
            val endIndex = minOf(startIndex + barsCount, buffer.size)
            val barWidth = width.toFloat() / barsCount
            val startX = width / 2f
            // Pixel span of the real values without the padding, used to place tags in proportion
            // to time.
            val sizeWidth = (buffer.size - 100) * barWidth

            // Hit targets are rebuilt every frame, so taps use the positions last drawn.
            circles.clear()
            for (i in startIndex until endIndex) {
                val lineX = (startX + ((i - startIndex - barsCount / 2) * barWidth))
                if (lineX >= 0 && lineX <= width) {
                    // A full-scale sample reaches a quarter of the height each way; a negative one
                    // draws the same line reversed, so bars show magnitude only.
                    val lineHeight = (buffer[i].toInt() / 2 / 32768f) * (height / 2f)
                    canvas.drawLine(
                        lineX, midHeight - lineHeight, lineX, midHeight + lineHeight, paint
                    )
                }
            }

            // Tag x is its seconds share of sizeWidth, shifted past the 50 leading pad bars and
            // back by the scroll index; e.g. 60 of 120 s, sizeWidth 1200, barWidth 10, startIndex
            // 0 gives 600 + 500 = 1100.
            tagsTimes.forEachIndexed { key, value ->
                val lineTag =
                    ((value.toSeconds() * sizeWidth.toLong() / duration.toSeconds().let { if (it <= 0) 1 else it }) + 50 * barWidth) - startIndex * barWidth

                canvas.drawLine(
                    lineTag, midHeight - context.dpToPixelFloat(100f), lineTag, midHeight + context.dpToPixelFloat(100f), paintTag
                )

                // Indexed by the time's position, so tagsNames needs an entry for every time.
                val text = tagsNames[key]

                val paint = Paint().apply {
                    color = Color.WHITE // Цвет текста
                    textSize = 35f      // Размер текста в пикселях
                    textAlign = Paint.Align.CENTER // Выравнивание текста
                }

                val padding = 30f

                val textWidth = paint.measureText(text) + 20f

                val backgroundWidth = textWidth.coerceAtLeast(2 * padding)

                val backgroundRect = RectF(
                    (lineTag - backgroundWidth / 2),
                    midHeight - padding + context.dpToPixelFloat(100f),
                    (lineTag + backgroundWidth / 2),
                    midHeight + padding + context.dpToPixelFloat(100f)
                )

                canvas.drawRoundRect(
                    backgroundRect,
                    padding,
                    padding,
                    paintTag
                )

                // The hit area is a radius-30 circle at the label centre, so the ends of wide
                // labels do not respond.
                circles.add(IndexedCircle(lineTag, midHeight + context.dpToPixelFloat(100f), padding, value))

                canvas.drawCircle(
                    lineTag,
                    midHeight - context.dpToPixelFloat(100f),
                    10f,
                    paintTag
                )

                // Lowering the baseline by a third of the text size roughly centres the text in
                // the pill.
                canvas.drawText(
                    text,
                    lineTag,
                    midHeight + context.dpToPixelFloat(100f) + (paint.textSize / 3),
                    paint
                )

            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // Keeps scrolling parents from taking the gesture while the waveform is dragged.
                parent.requestDisallowInterceptTouchEvent(true)
                lastTouchX = event.x

                for (circle in circles) {
                    val circleRationX = event.x - circle.x
                    val circleRationY = event.y - circle.y

                    val circleRation = (circleRationX * circleRationX + circleRationY * circleRationY) <=
                            circle.radius * circle.radius

                    if (circleRation) {
                        // Taps reach clickTag only while paused; either way, the first circle hit
                        // ends the search.
                        if (this.isPlaying().not()) {
                            clickTag?.invoke(circle.tag, circle.x, circle.y)
                        }
                        break
                    }
                }

                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left gives a positive delta and scrolls forward.
                val deltaX = lastTouchX - event.x
                lastTouchX = event.x
                // Clamped between 0 and maxScrollX; while playing, the loop then eases the offset
                // back toward the playback position.
                totalScrollX = minOf(maxOf(totalScrollX + deltaX, 0f), maxScrollX)
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    /**
     * Tag times are passed to seekTo and drawn via toSeconds; they stay index-aligned with
     * tagsNames.
     */
    private var tagsTimes:MutableList<Long> = mutableListOf()
    private var tagsNames:MutableList<String> = mutableListOf()

    fun setTags(tagsList:List<VoiceTagEntity>) {
        // Only the first entity is read; each string loses its first and last characters and is
        // split on ", ", e.g. "[1500, 42000]" gives 1500 and 42000, while non-numeric entries make
        // toLong throw.
        if (tagsList.isNotEmpty()) {
            tagsTimes = tagsList.first().tags.drop(1).dropLast(1)
                .split(", ").filter { it.isNotBlank() }.map { it.toLong() }.toMutableList()

            // Names are not filtered, so "[]" gives one empty name while the time list is empty.
            tagsNames = tagsList.first().names.drop(1).dropLast(1)
                .split(", ").toMutableList()
        } else {
            // A file without tags shows none of the previous file's.
            tagsTimes.clear()
            tagsNames.clear()
        }
    }

    fun deleteTag(tagTime: Long) {
        // Removes the first matching time and the name at the same index, keeping both lists
        // aligned; the view redraws even when nothing matched.
        val index = tagsTimes.indexOf(tagTime)
        if (index >= 0) {
            tagsTimes.removeAt(index)
            tagsNames.removeAt(index)
        }
        invalidate()
    }

    fun setNewNameForTag(name:String,tagTime:Long) {
        // Replaces the name at every index whose time matches, redrawing once per match.
        tagsTimes.forEachIndexed { key, time ->
            if (time == tagTime) {
                tagsNames.removeAt(key)
                tagsNames.add(key, name)
                invalidate()
            }
        }
    }

    fun playFromTag(tagTime: Long) {
        // Tag times are used directly as playback positions in milliseconds.
        seekTo(tagTime)
    }

    /**
     * Filled by onDraw and read by onTouchEvent.
     */
    private val circles = mutableListOf<IndexedCircle>()

    /**
     * Hit target for one tag label: its centre, its radius and the tag time passed to clickTag.
     */
    data class IndexedCircle(
        val x: Float,
        val y: Float,
        val radius: Float,
        val tag:Long
    )

}
