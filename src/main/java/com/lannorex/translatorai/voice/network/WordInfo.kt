/*
 * Pairs a word with its start and end times, both kept as strings.
 */
package com.lannorex.translatorai.voice.network

data class WordInfo(
    val startTime: String,
    val endTime: String,
    val word: String
)
