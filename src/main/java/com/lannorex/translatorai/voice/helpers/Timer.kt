package com.lannorex.translatorai.voice.helpers

import android.os.Handler
import android.os.Looper
import java.util.Locale

/**
 * Counts the recording time on the main thread and tells the listener every [TICK_MS], with the
 * elapsed time as "HH:mm:ss". Pausing keeps the elapsed time; stopping clears it.
 */
class Timer(private val listener: OnTimerTickListener) {

    /**
     * Called on the main thread on each tick, so the listener may touch views.
     */
    interface OnTimerTickListener {
        fun onTimerTick(duration: String)
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Elapsed time in milliseconds, kept across pause and resume.
     */
    var duration = 0L
        private set

    private val tick = object : Runnable {
        override fun run() {
            duration += TICK_MS
            handler.postDelayed(this, TICK_MS)
            listener.onTimerTick(format())
        }
    }

    /**
     * Starts or resumes counting; a second call while running does not speed the ticks up.
     */
    fun start() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, TICK_MS)
    }

    fun pause() {
        handler.removeCallbacks(tick)
    }

    /**
     * Safe when the timer never started.
     */
    fun stop() {
        handler.removeCallbacks(tick)
        duration = 0L
    }

    private fun format(): String {
        val seconds = duration / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    companion object {
        /**
         * One tick per 100 ms, so the waveform gets ten amplitude samples a second.
         */
        const val TICK_MS = 100L
    }
}
