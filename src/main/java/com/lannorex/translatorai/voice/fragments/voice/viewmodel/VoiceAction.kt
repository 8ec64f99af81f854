/*
 * Closed set of action types; being sealed, every subtype sits in this file, so a when over it can
 * be exhaustive.
 */
package com.lannorex.translatorai.voice.fragments.voice.viewmodel

sealed class VoiceAction{
    data object StartRecording : VoiceAction()
    data object NavigateNewText : VoiceAction()
    data object NavigatePlayer : VoiceAction()
    /**
     * Only action carrying data: three plain strings for name, date and timer.
     */
    data class SetupInfo(
        val name : String,
        val date : String,
        val timer : String) : VoiceAction()
    data object ShowPopup : VoiceAction()
    data object ImportAudio : VoiceAction()
}
