/*
 * Status of a recognition operation: progress metadata, a done flag and a nullable result.
 */
package com.lannorex.translatorai.voice.network

data class CheckStatusResponse(
    val name: String,
    val metadata: RecognitionMetadata,
    val done: Boolean,
    val response: RecognitionResponse?,
)
