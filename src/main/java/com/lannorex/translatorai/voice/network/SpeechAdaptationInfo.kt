/*
 * Holds an adaptation timeout flag and an optional message that may be null.
 */
package com.lannorex.translatorai.voice.network

data class SpeechAdaptationInfo(
    val adaptationTimeout: Boolean,
    val timeoutMessage: String?
)
