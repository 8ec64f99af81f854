/*
 * Holds the audio content of a text-to-speech reply as one string.
 */
package com.lannorex.translatorai.voice.network

data class TextToSpeechResponse(
    val audioContent: String
)
