/*
 * Sealed set of input events; the parameterless ones are data objects, while the rest carry a
 * file, URI, duration or flag as payload.
 */
package com.lannorex.translatorai.voice.fragments.voice.viewmodel

import android.net.Uri
import java.io.File

sealed class VoiceEvent{
    data object StartRecording : VoiceEvent()
    data object Reset : VoiceEvent()
    data class SaveTag(val duration: Long) : VoiceEvent()
    data object AddButtonClick : VoiceEvent()
    data class DeleteAudio(val file: File, val isRecording: Boolean) : VoiceEvent()
    data object NavigateNewText : VoiceEvent()
    data object ImportAudio : VoiceEvent()
    data object SetupInfoRecording : VoiceEvent()
    data object PauseOrContinueRecording : VoiceEvent()
    data class FinishRecording(val audioFile: File) : VoiceEvent()
    /**
     * The URI is nullable, so whoever handles this event has to cope with a null URI.
     */
    data class ImportFile(val uri: Uri?) : VoiceEvent()
}
