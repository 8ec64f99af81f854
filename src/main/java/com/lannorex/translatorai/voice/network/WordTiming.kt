/*
 * Records a word's start and end times with a confidence score and speaker tag.
 */
package com.lannorex.translatorai.voice.network

data class WordTiming(
    val startTime: String,
    val endTime: String,
    val word: String,
    val confidence: Double,
    val speakerTag: Int
)
