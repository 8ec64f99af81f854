/*
 * Robolectric tests of the prompts feature against real string resources and real preferences. A
 * topic chosen in one view model must come back checked in a new one. A card's question reaches
 * the chat exactly once. Each known topic gives ten distinct cards and checks only itself.
 */
package com.lannorex.translatorai.prompts

import com.lannorex.translatorai.prompts.model.PromptTopicType
import com.lannorex.translatorai.prompts.repository.PromptsRepository
import com.lannorex.translatorai.prompts.viewmodel.PromptsActions
import com.lannorex.translatorai.prompts.viewmodel.PromptsEvents
import com.lannorex.translatorai.prompts.viewmodel.PromptsViewmodel
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.resources.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The prompts screen: its topics and cards, the saved topic, and the question it hands to the chat. */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * One repository instance serves every view model in a test, so a question stored through one
     * view model can be read back directly here.
     */
    private val repository = PromptsRepository(ResourceProvider(context))

    /**
     * Each call makes a fresh view model on the same preferences, which is how the first test
     * simulates leaving and returning to the screen.
     */
    private fun viewModel() = PromptsViewmodel(repository, PreferencesManager(context))

    @Test
    fun aChosenTopicShowsItsCardsAndIsShownAgainOnReturn() {
        // This view model is thrown away; only the topic it saved to preferences can reach the
        // reopened one.
        viewModel().obtainEvent(PromptsEvents.UpdateState(PromptTopicType.COMMUNICATION))

        val reopened = viewModel()
        reopened.obtainEvent(PromptsEvents.SetupState)
        // SetupState must fill the state before it is read; the !! fails the test if it does not.
        val state = reopened.viewStates().value!!
        assertEquals(listOf(PromptTopicType.COMMUNICATION), state.topicList.filter { it.isChecked }.map { it.type })
        // COMMUNICATION's cards begin with question 3_1, so this shows the cards follow the
        // restored topic.
        assertEquals(context.getString(R.string.fragment_action_question_3_1), state.cardList.first().question)
    }

    @Test
    fun aCardStartsTheChatWithItsQuestionOnce() = runBlocking {
        val viewModel = viewModel()

        viewModel.obtainEvent(PromptsEvents.StartChat("How do I say hello in Spanish?"))

        // first() suspends until an action is sent, hence runBlocking around the test.
        assertEquals(PromptsActions.NavigateUp, viewModel.viewActions().first())
        assertEquals("How do I say hello in Spanish?", repository.getQuestionForChatBot())
        // Reading the question consumes it, so the second read is null.
        assertNull(repository.getQuestionForChatBot())
    }

    @Test
    fun eachTopicGivesItsOwnTenCardsAndIsTheOnlyOneChecked() {
        val topics = listOf(
            PromptTopicType.VOCABULARY to R.string.fragment_action_question_2_1,
            PromptTopicType.COMMUNICATION to R.string.fragment_action_question_3_1,
            PromptTopicType.CULTURAL_INSIGHTS to R.string.fragment_action_question_4_1,
            PromptTopicType.REAL_LIFE_SCENARIOS to R.string.fragment_action_question_5_1
        )
        for ((type, firstQuestion) in topics) {
            val cards = repository.getCardsList(type)
            assertEquals(10, cards.size)
            // Putting the questions into a set catches duplicates: nine distinct questions among
            // ten cards would fail here.
            assertEquals(10, cards.map { it.question }.toSet().size)
            assertEquals(context.getString(firstQuestion), cards.first().question)

            val checked = repository.getChangedTopicsList(type).filter { it.isChecked }
            // Exactly one topic is checked, and it is the one requested.
            assertEquals(listOf(type), checked.map { it.type })
        }
        // A type the repository does not know (the saved default "INTRODUCTION") falls back to
        // the vocabulary cards and checks no topic.
        assertEquals(repository.getCardsList(PromptTopicType.VOCABULARY), repository.getCardsList("INTRODUCTION"))
        assertEquals(0, repository.getChangedTopicsList("INTRODUCTION").count { it.isChecked })
    }
}
