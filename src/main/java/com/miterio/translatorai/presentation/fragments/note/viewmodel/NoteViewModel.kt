/*
 * Handles note screen events by reading and writing note files and passing text to the speech and
 * translator repositories. Each event ends with exactly one view action. SetupText must come
 * before SaveText, since SaveText writes to the file SetupText stored.
 */
package com.miterio.translatorai.presentation.fragments.note.viewmodel

import com.miterio.translatorai.core.repository.TextToSpeechRepository
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.repository.TranslatorRepository
import java.io.File
import javax.inject.Inject

class NoteViewModel @Inject constructor(
    private val textToSpeechRepository: TextToSpeechRepository,
    private val translatorRepository: TranslatorRepository,
    private val fileManager: FileManager
) : BaseSharedViewModel<NoteStates, NoteActions, NoteEvents>() {

    // Note file currently being edited; set by SetupText
    private var file: File? = null

    override fun obtainEvent(viewEvent: NoteEvents) {
        when (viewEvent) {
            is NoteEvents.SaveText -> {
                // With no file loaded yet, the write is skipped, but SuccessSave is still sent.
                file?.writeText(viewEvent.text)
                sendViewAction(NoteActions.SuccessSave)
            }

            is NoteEvents.SaveTextInNewNote -> {
                fileManager.createNewTextFile(viewEvent.text)
                sendViewAction(NoteActions.SuccessSave)
            }

            is NoteEvents.SetupText -> {
                // The file is kept so later SaveText events overwrite this note; readText loads
                // the whole file as UTF-8 on the calling thread.
                file = viewEvent.file
                sendViewAction(NoteActions.SetText(viewEvent.file.readText()))
            }

            is NoteEvents.NavigateTranslateText -> {
                textToSpeechRepository.setText(viewEvent.text)
                sendViewAction(NoteActions.NavigateTranslateText(viewEvent.text))
            }

            is NoteEvents.SetupTTS -> {
                // Unlike NavigateTranslateText, this path first calls setSourceState(false), then
                // opens language selection instead of translation.
                translatorRepository.setSourceState(false)
                textToSpeechRepository.setText(viewEvent.text)
                sendViewAction(NoteActions.NavigateSelectLanguages)
            }
        }
    }
}
