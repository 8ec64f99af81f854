package com.lannorex.translatorai.voice.network

/**
 * The "input" object of a synthesize request: the text to speak, under the JSON key "text".
 */
data class RecognitionText(
    val text: String,
)
