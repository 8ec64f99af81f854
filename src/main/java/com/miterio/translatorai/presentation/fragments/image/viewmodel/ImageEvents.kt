/*
 * Inputs the view passes to the image view model's obtainEvent; only NavigateToAICheck carries
 * data, a possibly null bitmap saved before navigating.
 */
package com.miterio.translatorai.presentation.fragments.image.viewmodel

import android.graphics.Bitmap

sealed interface ImageEvents {
    data object StartRecording : ImageEvents
    data object SelectSourceLanguage : ImageEvents
    data object SelectTargetLanguage : ImageEvents
    data object GetLanguage : ImageEvents
    data object SwitchLanguages : ImageEvents
    data class NavigateToAICheck(val image: Bitmap?): ImageEvents
}
