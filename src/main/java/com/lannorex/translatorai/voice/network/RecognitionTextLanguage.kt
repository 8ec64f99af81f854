/*
 * Wraps a single language code string for serialization.
 */
package com.lannorex.translatorai.voice.network

data class RecognitionTextLanguage(
    val languageCode: String,
)
