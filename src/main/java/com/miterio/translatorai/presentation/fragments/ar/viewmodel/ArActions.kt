/*
 * One-shot commands that the AR view model sends to its screen.
 */
package com.miterio.translatorai.presentation.fragments.ar.viewmodel

sealed class ArActions {
    object OpenSelectLanguageFromAr: ArActions()
    data class SetLanguageText(val languageText: String): ArActions()
    object SetupOfflineCamera: ArActions()
}
