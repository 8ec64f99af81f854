/*
 * Animates a ProgressBar upward one step per 50 ms tick, driven by a single file-level timer job
 * on a Default-dispatcher scope. Because timer is shared, starting an animation on any bar cancels
 * one running on another. Setting progress directly stops the timer first.
 */
package com.miterio.translatorai.core.extensions

import android.widget.ProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private var timer: Job? = null

private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

fun ProgressBar.setProgressDynamically(
    startProgress: Int,
    endProgress: Int
) {
    progress = startProgress
    // From 10 to 13, ticks raise progress to 11, 12 and 13, and the fourth tick stops the timer.
    // If startProgress is already at or above endProgress, the first tick stops it.
    startTimer {
        if (progress < endProgress) {
            progress++
            return@startTimer
        }
        stopTimer()
    }
}

fun ProgressBar.setProgressWithResettingPrevious(progress: Int) {
    stopTimer()
    this.progress = progress
}


/**
 * A new block always replaces the running timer; the previous timer is cancelled first.
 */
private fun startTimer(onEach: suspend () -> Unit) {
    stopTimer()
    timer = tickerFlow(onEach)
}


private fun stopTimer() {
    timer?.cancel()
}

// Emits a tick every 50 ms and runs onEach for each one.
private fun tickerFlow(onEach: suspend () -> Unit): Job = flow {
    while (true) {
        val tickValue = System.currentTimeMillis()
        emit(tickValue)
        delay(50)
    }
}.onEach { onEach() }
    .launchIn(scope)
