/*
 * Carries results, billed time, adaptation info and a request id; results and name may be null.
 */
package com.lannorex.translatorai.voice.network

data class SpeechRecognizeResponse(
    val results: List<RecognitionResult>?,
    val totalBilledTime: String,
    val speechAdaptationInfo: SpeechAdaptationInfo,
    val requestId: String,
    val name: String?
)
