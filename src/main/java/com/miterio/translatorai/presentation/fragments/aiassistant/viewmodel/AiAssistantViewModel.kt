/*
 * Chat screen state holder that turns UI events into repository calls, trial-limit checks,
 * view-state updates and one-shot view actions. The shared state is messageList, whose indices
 * must match each item's position field, because several handlers look items up by position.
 * LoadFirstState fills the list, and the send and regenerate handlers extend or rebuild it from
 * the Flows the chat repository emits. Speech, export and image import only flag items or ask the
 * view to act.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel
import com.miterio.translatorai.presentation.fragments.aiassistant.model.TypeMessage
import com.miterio.translatorai.presentation.fragments.aiassistant.repository.ChatRepository
import com.lannorex.translatorai.prompts.repository.PromptsRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch

@Singleton
class AiAssistantViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: ChatRepository,
    private val promptsRepository: PromptsRepository,
    private val trialManager: TrialLimitsManager
) : BaseSharedViewModel<AIAssistantStates, AIAssistantActions, AIAssistantEvents>() {

    /**
     * Every item's position equals its index here; generatedFinished, soundMessage and
     * stopSoundMessage write back through that index.
     */
    var messageList: MutableList<ChatUIModel> = mutableListOf()

    /**
     * Shows the saved first chat state, then automatically sends any pending prompt question from
     * the prompts repository as a user message.
     */
    private fun loadFirstState() {
        val state = repository.loadFirstChatState()
        messageList = state.chatInfo.toMutableList()
        setViewState(state)

        val question = promptsRepository.getQuestionForChatBot()
        if (question.isNullOrEmpty().not()) {
            val chatObject = ChatUIModel(
                type = TypeMessage.USER,
                message = question.orEmpty()
            )
            sendMessage(chatObject)
        }
    }

    /**
     * Exhausted trial attempts stop the send with a premium prompt; otherwise a user without
     * premium spends one attempt before the request goes out.
     */
    private fun sendMessage(message: ChatUIModel) = viewModelScope.launch {
        if (trialManager.isTrialChatsAttemptsCameOut()) {
            sendViewAction(AIAssistantActions.ShowPremium)
            return@launch
        } else if (!trialManager.hasPremium()) {
            trialManager.increaseTrialChatsAttempts()
        }
        repository.sendMessageToBot(message).collect {
            // A finished bot answer replaces its waiting placeholder
            if (it.isWaiting.not() && it.type == TypeMessage.BOT) {
                messageList.removeAt(messageList.lastIndex)
            }
            // Position is taken before adding, so it equals the new index: with three items, the
            // new one gets position 3.
            messageList.add(it.copy(position = messageList.size))
            setViewState(AIAssistantStates(messageList))
        }
    }

    /**
     * Writes back the text the view finished showing and marks the message as generated.
     */
    private fun generatedFinished(message: ChatUIModel, visibleText: String) {
        messageList[message.position] = messageList[message.position].copy(message = visibleText, isGenerated = true)
        setViewState(AIAssistantStates(messageList))
    }

    private fun regenerateMessage(item: ChatUIModel) = viewModelScope.launch {
        if (trialManager.isTrialChatsAttemptsCameOut()) {
            sendViewAction(AIAssistantActions.ShowPremium)
            return@launch
        } else if (!trialManager.hasPremium()) {
            trialManager.increaseTrialChatsAttempts()
        }
        // Sends only the history between the first message and the item being regenerated; for
        // position 5 that is indices 1 to 4.
        val list = messageList.subList(1, item.position)
        repository.regenerateMessageBot(list).collect {
            // Keep the first message and replace the rest with the regenerated chat
            messageList = mutableListOf(messageList[0])
            messageList.addAll(it)
            setViewState(AIAssistantStates(messageList))
        }
    }

    private fun exportMessage(chat: ChatUIModel) = viewModelScope.launch {
        val date = Date(System.currentTimeMillis())
        // Names the file after the current time, e.g. "05.03.2024 ; 14:07:09.txt".
        val formatter = SimpleDateFormat("dd.MM.yyyy ; HH:mm:ss")
        val dateFormatted = formatter.format(date)
        val filename = dateFormatted + ".txt"

        // Exports go to a "files" folder inside the app's private files directory.
        val parent = context.filesDir.path + "/files"
        val file = File(parent, filename)
        // The folder does not exist until the first export.
        file.parentFile?.mkdirs()
        val fos = FileOutputStream(file)
        fos.use {
            // Kotlin's toByteArray encodes the message as UTF-8.
            it.write(chat.message.toByteArray())
        }
        // The preview screen receives the written file, not the text.
        sendViewAction(AIAssistantActions.NavigateToTextPreview(file))
    }

    /**
     * Asks the view to speak the item, then flags it as speaking so its row can show that.
     */
    private fun soundMessage(item: ChatUIModel) {
        sendViewAction(AIAssistantActions.SoundText(item))
        messageList[item.position] = messageList[item.position].copy(isSpeaking = true)
        setViewState(AIAssistantStates(messageList))
    }

    private fun stopSoundMessage(position: Int) {
        messageList[position] = messageList[position].copy(isSpeaking = false)
        // Unlike the other handlers, this one hands the state a copy of the list rather than
        // messageList itself.
        setViewState(AIAssistantStates(messageList.toMutableList()))
    }

    /**
     * A null URI, a stream that cannot be opened or an image that cannot be decoded ends the
     * import silently; use closes the stream.
     */
    private fun importImage(uri: Uri?) {
        uri ?: return
        val inputStream = context.contentResolver.openInputStream(uri)
        val image = inputStream?.use { BitmapFactory.decodeStream(it) } ?: return
        sendViewAction(AIAssistantActions.ShowPreviewImageImport(image))
    }

    /**
     * StopSoundMessage and SoundEnd both clear the speaking flag, the first by the message's
     * position, the second by a bare index.
     */
    override fun obtainEvent(event: AIAssistantEvents) {
        when(event) {
            is AIAssistantEvents.LoadFirstState-> loadFirstState()
            is AIAssistantEvents.SendMessage-> sendMessage(event.message)
            is AIAssistantEvents.GoToPrompts-> sendViewAction(AIAssistantActions.NavigatePrompts)
            is AIAssistantEvents.GeneratedFinished-> generatedFinished(event.message, event.visibleText)
            is AIAssistantEvents.RegenerateMessage-> regenerateMessage(event.message)
            is AIAssistantEvents.ExportMessage-> exportMessage(event.message)
            is AIAssistantEvents.SoundMessage-> soundMessage(event.message)
            is AIAssistantEvents.StopSoundMessage-> stopSoundMessage(event.message.position)
            is AIAssistantEvents.SoundEnd -> stopSoundMessage(event.index)
            is AIAssistantEvents.ImportImage-> importImage(event.image)
            is AIAssistantEvents.ResultCamera-> sendViewAction(AIAssistantActions.ShowPreviewImageImport(event.bitmap))
            is AIAssistantEvents.OpenFileImportIntent-> sendViewAction(AIAssistantActions.OpenFileImportIntent)
            is AIAssistantEvents.OpenCameraIntent-> sendViewAction(AIAssistantActions.OpenCamera)
        }
    }


}
