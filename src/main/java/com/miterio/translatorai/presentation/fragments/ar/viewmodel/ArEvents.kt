/*
 * Inputs that the AR screen sends to ArViewModel through obtainEvent.
 */
package com.miterio.translatorai.presentation.fragments.ar.viewmodel

sealed class ArEvents{
    object SelectTargetLanguageFromAr: ArEvents()
    object SetupOfflineCamera: ArEvents()
    data class GetTextLanguage(val isSource: Boolean): ArEvents()
}
