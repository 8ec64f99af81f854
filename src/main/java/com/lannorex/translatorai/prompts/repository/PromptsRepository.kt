/*
 * Supplies the prompts screen with a fixed four-topic strip and, for each topic string, a list of
 * ten prompt cards whose text comes through resourceProvider, plus one pending question for a chat
 * bot. Callers pass one of the PromptTopicType strings to getChangedTopicsList to get the strip
 * with that topic checked, and the same string to getCardsList to get its cards. Topic titles are
 * resolved once when the repository is built, while card text is resolved again on every
 * getCardsList call. The question slot is one-shot: setNewQuestion fills it and
 * getQuestionForChatBot empties it as it reads it.
 */
package com.lannorex.translatorai.prompts.repository

import com.miterio.translatorai.core.repository.RecyclerItemPosition
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.resources.R
import com.lannorex.translatorai.prompts.model.PromptCardModel
import com.lannorex.translatorai.prompts.model.PromptTopicModel
import com.lannorex.translatorai.prompts.model.PromptTopicType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so under javax.inject-based injection every consumer in the same scope
 * shares one instance, and with it one topicsList and one pending question; a question set from
 * one screen can be read from another.
 */
@Singleton
class PromptsRepository @Inject constructor(
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Template for the topic strip, built once in the constructor and never changed afterward.
     * Titles come from header resources 2 to 5, in the same order as the card resource groups 2 to
     * 5 used by the private list builders. The first entry is START, the last END and the two
     * between MIDDLE, and callers receive these unchanged, so adding or removing a topic means
     * keeping that pattern by hand. Every isChecked here is false; only the copies made by
     * getChangedTopicsList carry a checked flag.
     */
    private val topicsList: List<PromptTopicModel> = listOf(
        PromptTopicModel(
            resourceProvider.getString(R.string.fragment_prompts_header_2),
            false,
            RecyclerItemPosition.START,
            PromptTopicType.VOCABULARY
        ),
        PromptTopicModel(
            resourceProvider.getString(R.string.fragment_prompts_header_3),
            false,
            RecyclerItemPosition.MIDDLE,
            PromptTopicType.COMMUNICATION
        ),
        PromptTopicModel(
            resourceProvider.getString(R.string.fragment_prompts_header_4),
            false,
            RecyclerItemPosition.MIDDLE,
            PromptTopicType.CULTURAL_INSIGHTS
        ),
        PromptTopicModel(
            resourceProvider.getString(R.string.fragment_prompts_header_5),
            false,
            RecyclerItemPosition.END,
            PromptTopicType.REAL_LIFE_SCENARIOS
        )
    )

    /**
     * Pending question for the chat bot; null means none is waiting. Only setNewQuestion writes it
     * and only getQuestionForChatBot reads and clears it.
     */
    private var question: String? = null

    /**
     * Returns a list in topicsList order in which an entry is checked exactly when its type equals
     * the given string. For example, COMMUNICATION yields isChecked false, true, false, false. A
     * string matching no topic yields all four unchecked, whereas getCardsList falls back to the
     * vocabulary cards for such a string.
     */
    fun getChangedTopicsList(type: String): List<PromptTopicModel> {
        // A new list is built so topicsList itself is never altered, and results handed out
        // earlier do not change when this is called again.
        val list: MutableList<PromptTopicModel> = mutableListOf()
        // Walking topicsList in order keeps START, MIDDLE, MIDDLE, END aligned with the returned
        // indices.
        for (model in topicsList) {
            // PromptTopicModel has only val fields, so checking a topic means building a new
            // instance; title, position and type are carried over and only isChecked is
            // recomputed.
            list.add(
                PromptTopicModel(
                    title = model.title,
                    isChecked = type == model.type,
                    position = model.position,
                    type = model.type
                )
            )
        }
        // Each call returns a separate list, so two calls with the same type give independent
        // lists with equal contents.
        return list
    }

    /**
     * Picks the card list for a topic string by comparing it with each PromptTopicType value in
     * turn. Every call rebuilds the chosen list, asking resourceProvider for four strings per
     * card, forty for ten cards, so the cards reflect whatever the provider returns at that
     * moment. Example: REAL_LIFE_SCENARIOS goes to getRealLifeList and returns the ten cards built
     * from the group-5 resources.
     */
    fun getCardsList(type: String): List<PromptCardModel> {
        // Kotlin's == on strings compares contents, so any string with the same characters
        // matches, not only the PromptTopicType values themselves.
        return if (type == PromptTopicType.COMMUNICATION) {
            getCommunicationList()
        } else if (type == PromptTopicType.REAL_LIFE_SCENARIOS) {
            getRealLifeList()
        } else if (type == PromptTopicType.CULTURAL_INSIGHTS) {
            getCulturalInsightsList()
        } else if (type == PromptTopicType.VOCABULARY) {
            getVocabularyList()
        } else {
            // Any string that is not one of the four types lands here and also gets the vocabulary
            // cards, so this method never throws and always returns ten cards.
            getVocabularyList()
        }
    }

    /**
     * Stores the question to hand off, replacing any question not yet read; only the latest value
     * survives until the next getQuestionForChatBot.
     */
    fun setNewQuestion(question: String) {
        this.question = question
    }

    /**
     * Reads the pending question and clears it in the same call, so each stored question is
     * delivered at most once. Example: after setNewQuestion(q), the first call returns q and a
     * second call returns null until a new question is set.
     */
    fun getQuestionForChatBot(): String? {
        // Copied into a local first because the field is set to null on the next line and the
        // value read still has to be returned.
        val question = this.question
        // Clearing here makes the handoff one-shot; without it the same question would come back
        // on every later read.
        this.question = null
        return question
    }

    /**
     * Builds the ten vocabulary cards from the group-2 resources, 2_1 to 2_10 in order. Arguments
     * are positional, so each card's four strings must stay in constructor order: emoji, title,
     * description, question. isMultiEmoji keeps its default false for all ten.
     */
    private fun getVocabularyList(): List<PromptCardModel> {
        return listOf(
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_2_1),
                resourceProvider.getString(R.string.fragment_action_title_2_1),
                resourceProvider.getString(R.string.fragment_action_description_2_1),
                resourceProvider.getString(R.string.fragment_action_question_2_1)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_2_2),
                resourceProvider.getString(R.string.fragment_action_title_2_2),
                resourceProvider.getString(R.string.fragment_action_description_2_2),
                resourceProvider.getString(R.string.fragment_action_question_2_2)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_2_3),
                resourceProvider.getString(R.string.fragment_action_title_2_3),
                resourceProvider.getString(R.string.fragment_action_description_2_3),
                resourceProvider.getString(R.string.fragment_action_question_2_3)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_2_4),
                resourceProvider.getString(R.string.fragment_action_title_2_4),
                resourceProvider.getString(R.string.fragment_action_description_2_4),
                resourceProvider.getString(R.string.fragment_action_question_2_4)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_2_5),
                resourceProvider.getString(R.string.fragment_action_title_2_5),
                resourceProvider.getString(R.string.fragment_action_description_2_5),
                resourceProvider.getString(R.string.fragment_action_question_2_5)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_2_6),
                resourceProvider.getString(R.string.fragment_action_title_2_6),
                resourceProvider.getString(R.string.fragment_action_description_2_6),
                resourceProvider.getString(R.string.fragment_action_question_2_6)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_2_7),
                resourceProvider.getString(R.string.fragment_action_title_2_7),
                resourceProvider.getString(R.string.fragment_action_description_2_7),
                resourceProvider.getString(R.string.fragment_action_question_2_7)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_2_8),
                resourceProvider.getString(R.string.fragment_action_title_2_8),
                resourceProvider.getString(R.string.fragment_action_description_2_8),
                resourceProvider.getString(R.string.fragment_action_question_2_8)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_2_9),
                resourceProvider.getString(R.string.fragment_action_title_2_9),
                resourceProvider.getString(R.string.fragment_action_description_2_9),
                resourceProvider.getString(R.string.fragment_action_question_2_9)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_2_10),
                resourceProvider.getString(R.string.fragment_action_title_2_10),
                resourceProvider.getString(R.string.fragment_action_description_2_10),
                resourceProvider.getString(R.string.fragment_action_question_2_10)
            )
        )
    }

    /**
     * Builds the ten communication cards from the group-3 resources 3_1 to 3_10, in the same
     * emoji, title, description, question order; no card here sets isMultiEmoji.
     */
    private fun getCommunicationList(): List<PromptCardModel> {
        return listOf(
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_3_1),
                resourceProvider.getString(R.string.fragment_action_title_3_1),
                resourceProvider.getString(R.string.fragment_action_description_3_1),
                resourceProvider.getString(R.string.fragment_action_question_3_1)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_3_2),
                resourceProvider.getString(R.string.fragment_action_title_3_2),
                resourceProvider.getString(R.string.fragment_action_description_3_2),
                resourceProvider.getString(R.string.fragment_action_question_3_2)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_3_3),
                resourceProvider.getString(R.string.fragment_action_title_3_3),
                resourceProvider.getString(R.string.fragment_action_description_3_3),
                resourceProvider.getString(R.string.fragment_action_question_3_3)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_3_4),
                resourceProvider.getString(R.string.fragment_action_title_3_4),
                resourceProvider.getString(R.string.fragment_action_description_3_4),
                resourceProvider.getString(R.string.fragment_action_question_3_4)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_3_5),
                resourceProvider.getString(R.string.fragment_action_title_3_5),
                resourceProvider.getString(R.string.fragment_action_description_3_5),
                resourceProvider.getString(R.string.fragment_action_question_3_5)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_3_6),
                resourceProvider.getString(R.string.fragment_action_title_3_6),
                resourceProvider.getString(R.string.fragment_action_description_3_6),
                resourceProvider.getString(R.string.fragment_action_question_3_6)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_3_7),
                resourceProvider.getString(R.string.fragment_action_title_3_7),
                resourceProvider.getString(R.string.fragment_action_description_3_7),
                resourceProvider.getString(R.string.fragment_action_question_3_7)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_3_8),
                resourceProvider.getString(R.string.fragment_action_title_3_8),
                resourceProvider.getString(R.string.fragment_action_description_3_8),
                resourceProvider.getString(R.string.fragment_action_question_3_8)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_3_9),
                resourceProvider.getString(R.string.fragment_action_title_3_9),
                resourceProvider.getString(R.string.fragment_action_description_3_9),
                resourceProvider.getString(R.string.fragment_action_question_3_9)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_3_10),
                resourceProvider.getString(R.string.fragment_action_title_3_10),
                resourceProvider.getString(R.string.fragment_action_description_3_10),
                resourceProvider.getString(R.string.fragment_action_question_3_10)
            )
        )
    }

    /**
     * Builds the ten cultural insights cards from the group-4 resources 4_1 to 4_10. It is the
     * only builder that passes a fifth argument: card 4_5 sets isMultiEmoji to true, and every
     * other card in this repository keeps the default false.
     */
    private fun getCulturalInsightsList(): List<PromptCardModel> {
        return listOf(
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_4_1),
                resourceProvider.getString(R.string.fragment_action_title_4_1),
                resourceProvider.getString(R.string.fragment_action_description_4_1),
                resourceProvider.getString(R.string.fragment_action_question_4_1)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_4_2),
                resourceProvider.getString(R.string.fragment_action_title_4_2),
                resourceProvider.getString(R.string.fragment_action_description_4_2),
                resourceProvider.getString(R.string.fragment_action_question_4_2)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_4_3),
                resourceProvider.getString(R.string.fragment_action_title_4_3),
                resourceProvider.getString(R.string.fragment_action_description_4_3),
                resourceProvider.getString(R.string.fragment_action_question_4_3)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_4_4),
                resourceProvider.getString(R.string.fragment_action_title_4_4),
                resourceProvider.getString(R.string.fragment_action_description_4_4),
                resourceProvider.getString(R.string.fragment_action_question_4_4)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_4_5),
                resourceProvider.getString(R.string.fragment_action_title_4_5),
                resourceProvider.getString(R.string.fragment_action_description_4_5),
                resourceProvider.getString(R.string.fragment_action_question_4_5),
                true // Este tiene múltiples emojis
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_4_6),
                resourceProvider.getString(R.string.fragment_action_title_4_6),
                resourceProvider.getString(R.string.fragment_action_description_4_6),
                resourceProvider.getString(R.string.fragment_action_question_4_6)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_4_7),
                resourceProvider.getString(R.string.fragment_action_title_4_7),
                resourceProvider.getString(R.string.fragment_action_description_4_7),
                resourceProvider.getString(R.string.fragment_action_question_4_7)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_4_8),
                resourceProvider.getString(R.string.fragment_action_title_4_8),
                resourceProvider.getString(R.string.fragment_action_description_4_8),
                resourceProvider.getString(R.string.fragment_action_question_4_8)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_4_9),
                resourceProvider.getString(R.string.fragment_action_title_4_9),
                resourceProvider.getString(R.string.fragment_action_description_4_9),
                resourceProvider.getString(R.string.fragment_action_question_4_9)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_4_10),
                resourceProvider.getString(R.string.fragment_action_title_4_10),
                resourceProvider.getString(R.string.fragment_action_description_4_10),
                resourceProvider.getString(R.string.fragment_action_question_4_10)
            )
        )
    }

    /**
     * Builds the ten real-life scenario cards from the group-5 resources 5_1 to 5_10 in positional
     * order, all with isMultiEmoji false; like the other builders it reads every string again on
     * each call.
     */
    private fun getRealLifeList(): List<PromptCardModel> {
        return listOf(
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_5_1),
                resourceProvider.getString(R.string.fragment_action_title_5_1),
                resourceProvider.getString(R.string.fragment_action_description_5_1),
                resourceProvider.getString(R.string.fragment_action_question_5_1)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_5_2),
                resourceProvider.getString(R.string.fragment_action_title_5_2),
                resourceProvider.getString(R.string.fragment_action_description_5_2),
                resourceProvider.getString(R.string.fragment_action_question_5_2)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_5_3),
                resourceProvider.getString(R.string.fragment_action_title_5_3),
                resourceProvider.getString(R.string.fragment_action_description_5_3),
                resourceProvider.getString(R.string.fragment_action_question_5_3)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_5_4),
                resourceProvider.getString(R.string.fragment_action_title_5_4),
                resourceProvider.getString(R.string.fragment_action_description_5_4),
                resourceProvider.getString(R.string.fragment_action_question_5_4)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_5_5),
                resourceProvider.getString(R.string.fragment_action_title_5_5),
                resourceProvider.getString(R.string.fragment_action_description_5_5),
                resourceProvider.getString(R.string.fragment_action_question_5_5)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_5_6),
                resourceProvider.getString(R.string.fragment_action_title_5_6),
                resourceProvider.getString(R.string.fragment_action_description_5_6),
                resourceProvider.getString(R.string.fragment_action_question_5_6)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_5_7),
                resourceProvider.getString(R.string.fragment_action_title_5_7),
                resourceProvider.getString(R.string.fragment_action_description_5_7),
                resourceProvider.getString(R.string.fragment_action_question_5_7)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_5_8),
                resourceProvider.getString(R.string.fragment_action_title_5_8),
                resourceProvider.getString(R.string.fragment_action_description_5_8),
                resourceProvider.getString(R.string.fragment_action_question_5_8)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_5_9),
                resourceProvider.getString(R.string.fragment_action_title_5_9),
                resourceProvider.getString(R.string.fragment_action_description_5_9),
                resourceProvider.getString(R.string.fragment_action_question_5_9)
            ),
            PromptCardModel(
                resourceProvider.getString(R.string.fragment_action_emoji_5_10),
                resourceProvider.getString(R.string.fragment_action_title_5_10),
                resourceProvider.getString(R.string.fragment_action_description_5_10),
                resourceProvider.getString(R.string.fragment_action_question_5_10)
            )
        )
    }
}
