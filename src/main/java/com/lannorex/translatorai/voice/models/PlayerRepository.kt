/*
 * Keeps one current audio file in a singleton shared by every class that injects it.
 */
package com.lannorex.translatorai.voice.models

import com.miterio.translatorai.core.utils.FileManager
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerRepository @Inject constructor(
    private val fileManager: FileManager,
) {
    /**
     * Null until setAudio runs and again after clearAudio; each set replaces the last.
     */
    private var audio: File ?= null

    fun setAudio(
        file: File
    ) {
        this.audio = file
    }

    fun getAudio(): File? {
        return audio
    }

    fun clearAudio() {
        audio = null
    }
}
