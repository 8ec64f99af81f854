/*
 * Inputs the screen sends to the view model: load text, or close.
 */
package com.miterio.translatorai.presentation.fragments.fullscreen.models

sealed interface FullScreenUIEvent {
    data object LoadData : FullScreenUIEvent
    data object OnItemClicked : FullScreenUIEvent
}
