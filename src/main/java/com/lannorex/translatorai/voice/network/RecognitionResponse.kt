/*
 * Wraps the list of RecognitionResult entries from a recognition operation.
 */
package com.lannorex.translatorai.voice.network

data class RecognitionResponse(
    val results: List<RecognitionResult>,
)
