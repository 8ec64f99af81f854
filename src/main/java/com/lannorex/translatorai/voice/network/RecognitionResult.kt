/*
 * One result: its alternatives, a channel tag, the end time as a string and the language code.
 */
package com.lannorex.translatorai.voice.network

data class RecognitionResult(
    val alternatives: List<Alternative>,
    val channelTag: Int,
    val resultEndTime: String,
    val languageCode: String,
)
