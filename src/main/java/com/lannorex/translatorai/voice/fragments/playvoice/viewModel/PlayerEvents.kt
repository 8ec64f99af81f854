/*
 * Closed set of player commands and requests, so a when over PlayerEvents can be exhaustive. The
 * objects carry no data, and the classes carry a payload.
 */
package com.lannorex.translatorai.voice.fragments.playvoice.viewModel

sealed class PlayerEvents {
    data object Stop : PlayerEvents()
    data object Pause : PlayerEvents()
    data object Continue : PlayerEvents()
    data object NextTrack : PlayerEvents()
    data object BackTrack : PlayerEvents()
    data object Next5Sec : PlayerEvents()
    data object Back5Sec : PlayerEvents()
    data object TranslateAudio : PlayerEvents()
    data object AudioToText : PlayerEvents()
    data object OrderButtonClicked : PlayerEvents()
    data object UpdateAudioIfNeed : PlayerEvents()
    data object ShowErrorSTT : PlayerEvents()
    data object SetupText : PlayerEvents()
    /**
     * The tag is identified only by its tagTime value.
     */
    data class DeleteTag(val tagTime: Long) : PlayerEvents()
    data class RenameTag(val tagTime: Long, val newName: String) : PlayerEvents()
    /**
     * The array may be null, and the generated equals compares it by reference rather than by
     * content.
     */
    data class SaveAnimInCache(val shortArray: ShortArray?) : PlayerEvents()
}
