/*
 * Recognition progress percent plus start and last-update timestamps held as strings.
 */
package com.lannorex.translatorai.voice.network

data class RecognitionMetadata(
    val progressPercent: Int,
    val startTime: String,
    val lastUpdateTime: String,
)
