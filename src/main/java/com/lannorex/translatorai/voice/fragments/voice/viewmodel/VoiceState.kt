/*
 * Immutable state holder whose defaults describe a non-recording, non-reset start.
 */
package com.lannorex.translatorai.voice.fragments.voice.viewmodel

data class VoiceState(
    val state : RecordingState = RecordingState.OFF_RECORDING,
    val isReset : Boolean = false
)
