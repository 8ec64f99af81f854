/*
 * Groups an audio config, an input and a voice into one immutable request value.
 */
package com.lannorex.translatorai.voice.network

data class RecognitionTextRequest(
    val audioConfig: RecognitionTextConfig,
    val input: RecognitionText,
    val voice: RecognitionTextLanguage
)
