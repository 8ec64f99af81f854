/*
 * One recognition hypothesis: transcript text, its confidence score and per-word timings.
 */
package com.lannorex.translatorai.voice.network

data class Alternative(
    val transcript: String,
    val confidence: Double,
    val words: List<WordTiming>,
)
