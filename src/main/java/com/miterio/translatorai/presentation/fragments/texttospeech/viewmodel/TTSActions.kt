/*
 * Sealed set of commands for a text-to-speech screen, covering shown text, recording state,
 * navigation, errors, five-second seeks and audio-save success, so a when over it can be
 * exhaustive.
 */
package com.miterio.translatorai.presentation.fragments.texttospeech.viewmodel

import android.text.SpannableString
import com.lannorex.translatorai.voice.fragments.voice.viewmodel.RecordingState

sealed class TTSActions {
    data class UpdateText(val text: SpannableString) : TTSActions()
    data class SetupText(val text: String) : TTSActions()
    /**
     * Calling it with no argument gives OFF_RECORDING.
     */
    data class UpdateRecordingState(val recordingState: RecordingState = RecordingState.OFF_RECORDING) :
        TTSActions()

    data class NavigateFragment(val id: Int) : TTSActions()
    data class ShowError(val message: String) : TTSActions()
    data object LanguageNotSupported : TTSActions()
    data object Back5Sec : TTSActions()
    data object Next5Sec : TTSActions()
    data object SuccessSaveAudio : TTSActions()
}
