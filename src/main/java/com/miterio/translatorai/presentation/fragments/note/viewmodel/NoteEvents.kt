/*
 * Inputs NoteViewModel.obtainEvent handles: save to the open file or a new one, load a file, or
 * start translation or speech setup.
 */
package com.miterio.translatorai.presentation.fragments.note.viewmodel

import java.io.File

sealed class NoteEvents {
    data class SaveText(val text: String) : NoteEvents()
    data class SaveTextInNewNote(val text: String) : NoteEvents()
    data class SetupText(val file: File) : NoteEvents()
    data class NavigateTranslateText(val text: String) : NoteEvents()
    data class SetupTTS(val text: String) : NoteEvents()
}
