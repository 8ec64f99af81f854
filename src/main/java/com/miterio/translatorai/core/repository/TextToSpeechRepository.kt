/*
 * Holds one piece of text in an app-wide singleton, for other classes to store, read and clear.
 */
package com.miterio.translatorai.core.repository

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TextToSpeechRepository @Inject constructor() {

    /**
     * Null until setText is first called, and null again after clearText.
     */
    private var textToSpeech: String? = null

    fun setText(
        text: String,
    ) {
        this.textToSpeech = text
    }

    fun setupTextFromAudio(
        file: File
    ) {
    }

    fun getText(): String? {
        return textToSpeech
    }

    fun clearText() {
        textToSpeech = null
    }
}
