/*
 * Immutable player snapshot in which every field has a default, so PlayerState() gives an empty
 * state and changes go through copy().
 */
package com.lannorex.translatorai.voice.fragments.playvoice.viewModel

import com.lannorex.translatorai.voice.data.entities.VoiceTagEntity
import java.io.File

data class PlayerState(
    val file: File? = null,
    val name: String? = null,
    val isNextAudio: Boolean = true,
    val tags: List<VoiceTagEntity> = emptyList(),
    val cacheAnimation: ShortArray? = null
)
