/*
 * Commands the note view model sends to the screen: show loaded text, navigate, show a toast, or
 * confirm saving.
 */
package com.miterio.translatorai.presentation.fragments.note.viewmodel

sealed class NoteActions {
    data class SetText(val text: String) : NoteActions()
    data class NavigateTranslateText(val text: String?) : NoteActions()
    data object NavigateSelectLanguages : NoteActions()
    data class ShowToast(val text: String) : NoteActions()
    object SuccessSave : NoteActions()
}
