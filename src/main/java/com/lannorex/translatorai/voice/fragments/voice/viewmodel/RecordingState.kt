/*
 * Enumerates four recording phases; VoiceState starts in OFF_RECORDING by default.
 */
package com.lannorex.translatorai.voice.fragments.voice.viewmodel

enum class  RecordingState{
    OFF_RECORDING, RECORDING, PAUSE, CONTINUE
}
