/*
 * Action the view model sends asking the screen to exit full-screen mode.
 */
package com.miterio.translatorai.presentation.fragments.fullscreen.models

sealed interface FullScreenUIAction {
    data object closeFullScreenMode : FullScreenUIAction
}
