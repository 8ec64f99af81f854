/*
 * Single-field screen state carrying the full-screen text, which may be null.
 */
package com.miterio.translatorai.presentation.fragments.fullscreen.models

data class FullScreenUIState(
    var text: String?,
)
