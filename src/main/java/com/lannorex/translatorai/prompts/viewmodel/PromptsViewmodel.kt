/*
 * Turns prompt events into screen state: both lists come from PromptsRepository for one topic
 * type, which preferencesManager keeps between visits; starting a chat stores the question in the
 * repository, then asks the view to navigate up.
 */
package com.lannorex.translatorai.prompts.viewmodel

import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.PreferencesManager
import com.lannorex.translatorai.prompts.repository.PromptsRepository
import javax.inject.Inject

class PromptsViewmodel @Inject constructor(
    private val promptsRepository: PromptsRepository,
    private val preferencesManager: PreferencesManager
): BaseSharedViewModel<PromptsStates, PromptsActions, PromptsEvents>() {
    override fun obtainEvent(event: PromptsEvents) {
        when (event) {
            is PromptsEvents.SetupState -> setViewState(
                PromptsStates(
                    topicList = promptsRepository.getChangedTopicsList(preferencesManager.promptTopicType.toString()),
                    cardList = promptsRepository.getCardsList(preferencesManager.promptTopicType.toString())
                )
            )

            is PromptsEvents.UpdateState -> {
                setViewState(
                    PromptsStates(
                        topicList = promptsRepository.getChangedTopicsList(event.type),
                        cardList = promptsRepository.getCardsList(event.type)
                    )
                )

                // Saving the type lets a later SetupState rebuild the same selection: after
                // UpdateState with type X, SetupState asks the repository for X.
                preferencesManager.promptTopicType = event.type
            }

            is PromptsEvents.StartChat -> {
                startChatWithQuestion(event.question)
            }
        }
    }

    /**
     * Stores the question first, then sends NavigateUp; the action itself carries no question.
     */
    private fun startChatWithQuestion(question: String){
        promptsRepository.setNewQuestion(question)
        sendViewAction(PromptsActions.NavigateUp)
    }
}
