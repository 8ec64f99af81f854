/*
 * Synthesis audio settings: an encoding name and an integer speaking rate.
 */
package com.lannorex.translatorai.voice.network

data class RecognitionTextConfig(
    val audioEncoding: String,
    val speakingRate: Int,
)
