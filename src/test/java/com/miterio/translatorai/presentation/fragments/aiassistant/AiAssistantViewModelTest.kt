/*
 * Tests AiAssistantViewModel built from the app's generated factories, with real chat, prompts and
 * trial-limit parts sending to the ChatServer rule. Each test feeds events through obtainEvent.
 * Results are read in one of two ways: by polling viewStates while idling the main looper
 * (awaitChat), or by suspending on the first viewActions emission. The view model and the test
 * share one PreferencesManager, so the free-chat count can be preset and read back. The server
 * answers "Gato." unless a test sets another reply first.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant

import android.os.Looper
import com.lannorex.translatorai.ai_assistant.repository.ChatBotRepository_Factory
import com.lannorex.translatorai.prompts.repository.PromptsRepository
import com.miterio.translatorai.core.utils.FirebaseUtil_Factory
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.core.utils.image.ImageConverter_Factory
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.premium.trialLimitsManager
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel
import com.miterio.translatorai.presentation.fragments.aiassistant.model.TypeMessage
import com.miterio.translatorai.presentation.fragments.aiassistant.repository.ChatRepository_Factory
import com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel.AIAssistantActions
import com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel.AIAssistantEvents
import com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel.AiAssistantViewModel_Factory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat's view model as the app's factories build it, against a local chat server: the waiting
 * bubble and the answer, the trial limit, regenerate and speak.
 */
@RunWith(RobolectricTestRunner::class)
class AiAssistantViewModelTest {

    /**
     * Before each test this rule sets the device id and the backend property and starts the
     * server; after each test it clears the property and stops the server.
     */
    @get:Rule
    val server = ChatServer()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is the same instance handed to trialLimitsManager below, so trialChatsAttempts read or
     * set here is the count the view model checks.
     */
    private val preferences = PreferencesManager(context)
    /**
     * Kept as a field so a test can set a pending question before LoadFirstState picks it up.
     */
    private val promptsRepository = PromptsRepository(ResourceProvider(context))
    /**
     * The FirebaseUtil is initialised before ChatBotRepository receives it.
     */
    private val viewModel = AiAssistantViewModel_Factory.newInstance(
        context,
        ChatRepository_Factory.newInstance(
            context,
            ResourceProvider(context),
            ChatBotRepository_Factory.newInstance(FirebaseUtil_Factory.newInstance(context).apply { init() }),
            ImageConverter_Factory.newInstance(context)
        ),
        promptsRepository,
        trialLimitsManager(context, preferences)
    )

    /** Runs the main looper, where the answer arrives, until the chat shows what [shown] expects. */
    private fun awaitChat(shown: (List<ChatUIModel>) -> Boolean): List<ChatUIModel> {
        // The deadline is ten seconds of wall-clock time, because the server answers on its own
        // thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // chatInfo stays null until a state is posted, so a null chat is treated as not yet
            // shown.
            val chat = viewModel.viewStates().value?.chatInfo
            if (chat != null && shown(chat)) return chat
            // When time runs out, check throws IllegalStateException, and its message carries the
            // last chat seen.
            check(System.currentTimeMillis() < deadline) { "the chat shows $chat" }
            // The short sleep gives the server thread time between looper passes.
            Thread.sleep(5)
        }
    }

    private fun List<ChatUIModel>.texts() = map { it.message }

    @Test
    fun aQuestionShowsTheWaitingBubbleThenTheAnswerAndCountsOneChat() {
        // A question chosen on the prompts screen is sent when the chat opens.
        promptsRepository.setNewQuestion("What is cat in Spanish?")

        // The question set above is sent as part of loading the first state. The result is three
        // items: the greeting, the question and the waiting bubble.
        viewModel.obtainEvent(AIAssistantEvents.LoadFirstState)
        val waiting = awaitChat { it.size == 3 }
        assertTrue(waiting.last().isWaiting)

        // The answer takes the waiting bubble's place, so the chat keeps three items rather than
        // growing to four.
        val answered = awaitChat { it.last().message == "Gato." }
        assertEquals(3, answered.size)
        assertEquals("What is cat in Spanish?", answered[1].message)
        // Positions follow list order from 0, and SoundEnd later uses them to find an item.
        assertEquals(listOf(0, 1, 2), answered.map { it.position })
        // Preferences start at zero in each test, so one answered question leaves the count at 1.
        assertEquals(1, preferences.trialChatsAttempts)

        // Typing out the answer ends with the text shown, which opens the input again.
        viewModel.obtainEvent(AIAssistantEvents.GeneratedFinished(answered[2], "Gato"))
        // The text passed in replaces the message. "Gato." becomes "Gato", which shows that the
        // shown text comes from the event and not from the server's reply.
        assertEquals("Gato", awaitChat { it.last().isGenerated }.last().message)
    }

    @Test
    fun withNoTrialChatsLeftTheQuestionOpensPremiumAndIsNotSent() = runBlocking {
        // The attempts are set to the limit, leaving no free chats.
        preferences.trialChatsAttempts = TrialLimitsManager.TRIAL_CHATS_ATTEMPTS
        viewModel.obtainEvent(AIAssistantEvents.LoadFirstState)

        viewModel.obtainEvent(AIAssistantEvents.SendMessage(ChatUIModel(TypeMessage.USER, "Hello")))

        // first() suspends inside runBlocking until the view model emits its first action.
        assertEquals(AIAssistantActions.ShowPremium, viewModel.viewActions().first())
        // Only the greeting remains, because the refused question is never added to the chat.
        assertEquals(1, viewModel.viewStates().value!!.chatInfo.size)
        // An empty request list shows the refused question never reached the server.
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun regenerateReplacesTheAnswerInItsPlaceAndLeavesTheGreeting() {
        viewModel.obtainEvent(AIAssistantEvents.LoadFirstState)
        viewModel.obtainEvent(AIAssistantEvents.SendMessage(ChatUIModel(TypeMessage.USER, "Cat?")))
        val first = awaitChat { it.last().message == "Gato." }
        viewModel.obtainEvent(AIAssistantEvents.GeneratedFinished(first[2], "Gato."))
        val greeting = first[0].message

        // The reply is changed so the regenerated answer can be told apart from the first.
        server.reply = 200 to server.answer("Un gato.")
        // The item passed in is the finished answer, read back after GeneratedFinished has marked
        // it generated.
        viewModel.obtainEvent(AIAssistantEvents.RegenerateMessage(awaitChat { it.last().isGenerated }.last()))
        val regenerated = awaitChat { it.last().message == "Un gato." }
        // The new answer replaces the old one at index 2, so the greeting and the question stay in
        // front of it.
        assertEquals(listOf(greeting, "Cat?", "Un gato."), regenerated.texts())

        viewModel.obtainEvent(AIAssistantEvents.GeneratedFinished(regenerated[2], "Un gato."))
        val finished = awaitChat { it.last().isGenerated }
        assertEquals(listOf(greeting, "Cat?", "Un gato."), finished.texts())
        // The first question and the regenerate each count one chat: 0 + 1 + 1 = 2.
        assertEquals(2, preferences.trialChatsAttempts)
    }

    @Test
    fun anAnswerIsMarkedSpeakingUntilItsSpeechEnds() = runBlocking {
        viewModel.obtainEvent(AIAssistantEvents.LoadFirstState)
        // The greeting is in the state as soon as LoadFirstState returns, with no waiting needed.
        // single() fails if any other item is present.
        val greeting = viewModel.viewStates().value!!.chatInfo.single()

        viewModel.obtainEvent(AIAssistantEvents.SoundMessage(greeting))
        // Speaking is handed to the screen as a SoundText action carrying the same item.
        assertEquals(AIAssistantActions.SoundText(greeting), viewModel.viewActions().first())
        assertTrue(viewModel.viewStates().value!!.chatInfo.single().isSpeaking)

        // The speech end is reported by position rather than by item, and it clears the speaking
        // mark.
        viewModel.obtainEvent(AIAssistantEvents.SoundEnd(greeting.position))
        assertFalse(viewModel.viewStates().value!!.chatInfo.single().isSpeaking)
    }
}
