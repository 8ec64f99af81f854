/*
 * Topic-type strings that tie the topic strip to the card lists through string equality.
 */
package com.lannorex.translatorai.prompts.model

object PromptTopicType {
    val VOCABULARY = "VOCABULARY"
    val COMMUNICATION = "COMMUNICATION"
    val CULTURAL_INSIGHTS = "CULTURAL_INSIGHTS"
    val REAL_LIFE_SCENARIOS = "REAL_LIFE_SCENARIOS"
}
