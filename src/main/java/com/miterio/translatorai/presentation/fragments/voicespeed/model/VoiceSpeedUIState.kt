/*
 * State the view model emits; VoiceSpeed carries the value placed on the slider.
 */
package com.miterio.translatorai.presentation.fragments.voicespeed.model

internal sealed interface VoiceSpeedUIState {
    data class VoiceSpeed(val value: Float) : VoiceSpeedUIState
}
