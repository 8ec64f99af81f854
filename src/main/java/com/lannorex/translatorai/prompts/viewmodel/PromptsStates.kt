/*
 * Screen state holding the topic chips and the prompt cards, both built for the same topic type
 * and replaced together.
 */
package com.lannorex.translatorai.prompts.viewmodel

import com.lannorex.translatorai.prompts.model.PromptCardModel
import com.lannorex.translatorai.prompts.model.PromptTopicModel

data class PromptsStates(
    val topicList: List<PromptTopicModel>,
    val cardList: List<PromptCardModel>
)
