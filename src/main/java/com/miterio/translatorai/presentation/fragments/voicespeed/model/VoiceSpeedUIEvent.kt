/*
 * Requests sent to the view model: load the stored speed, or save a slider value.
 */
package com.miterio.translatorai.presentation.fragments.voicespeed.model

internal sealed interface VoiceSpeedUIEvent {
    object GetValueSpeed : VoiceSpeedUIEvent
    data class SaveVoiceSpeed(val value: Float) : VoiceSpeedUIEvent
}
