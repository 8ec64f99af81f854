/*
 * Sealed set of commands, some carrying a message, bitmap or file as payload; because it is
 * sealed, a `when` over it must cover every case.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel

import android.graphics.Bitmap
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel
import java.io.File

sealed interface AIAssistantActions {
    /**
     * Data objects carry no fields, so each one has a single instance and equality is by identity.
     */
    data object NavigatePrompts : AIAssistantActions
    data class SoundText(val message: ChatUIModel) : AIAssistantActions
    data class ShowPreviewImageImport(val image: Bitmap) : AIAssistantActions
    data class NavigateToTextPreview(val file: File) : AIAssistantActions
    data object OpenCamera : AIAssistantActions
    data object ShowPremium : AIAssistantActions
    data object OpenFileImportIntent : AIAssistantActions
}
