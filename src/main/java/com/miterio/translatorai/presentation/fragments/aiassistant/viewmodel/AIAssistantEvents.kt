/*
 * Closed set of inputs a handler can receive, each data class carrying the chat message, image,
 * text or index it concerns; being sealed, a `when` over it can cover every case without an else
 * branch.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel

sealed interface AIAssistantEvents {
    data class SendMessage(val message: ChatUIModel) : AIAssistantEvents
    data class RegenerateMessage(val message: ChatUIModel) : AIAssistantEvents
    /**
     * Carries the visible text alongside the message.
     */
    data class GeneratedFinished(val message: ChatUIModel, val visibleText: String) : AIAssistantEvents
    data object LoadFirstState : AIAssistantEvents
    /**
     * The Uri is nullable, so a handler must accept this event with no image.
     */
    data class ImportImage(val image: Uri?) : AIAssistantEvents
    data class ResultCamera(val bitmap: Bitmap) : AIAssistantEvents
    data object OpenCameraIntent : AIAssistantEvents
    data object OpenFileImportIntent : AIAssistantEvents
    data object GoToPrompts : AIAssistantEvents

    data class SoundMessage(val message: ChatUIModel) : AIAssistantEvents
    data class StopSoundMessage(val message: ChatUIModel) : AIAssistantEvents
    /**
     * Identifies its target by an Int index rather than a ChatUIModel, unlike the other sound
     * events.
     */
    data class SoundEnd(val index: Int) : AIAssistantEvents

    data class ExportMessage(val message: ChatUIModel) : AIAssistantEvents
}
