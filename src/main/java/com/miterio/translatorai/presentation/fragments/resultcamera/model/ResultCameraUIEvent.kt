/*
 * Events raised by the UI: sending a question to the chat bot, or asking for the info to load.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.model

sealed interface ResultCameraUIEvent {

    data class ActionToChatBot(val question: String) : ResultCameraUIEvent

    data object LoadInfo : ResultCameraUIEvent
}
