/*
 * Actions sent to the UI; the only case opens the chat bot with a question.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.model

sealed interface ResultCameraUIAction {
    data class NavigateToChatBot(val question: String) : ResultCameraUIAction
}
