/*
 * Sealed set of screen inputs: a highlight position with its text, play or pause, five-second
 * seeks, saving audio, going to translation and end of playback.
 */
package com.miterio.translatorai.presentation.fragments.texttospeech.viewmodel

sealed class TTSEvents {
    data class UpdateHighlight(val currentPosition: Long, val text: String) : TTSEvents()
    data object NavigateTranslate : TTSEvents()
    data object Back5Sec : TTSEvents()
    data class PlayOrPause(val isPlaying: Boolean): TTSEvents()
    data object SaveAudio : TTSEvents()
    data object Next5Sec : TTSEvents()
    data object FinishOfPlay : TTSEvents()
}
