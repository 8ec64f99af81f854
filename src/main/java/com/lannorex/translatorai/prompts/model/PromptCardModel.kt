/*
 * Holds the four display strings and the multi-emoji flag for one prompt card.
 */
package com.lannorex.translatorai.prompts.model

data class PromptCardModel(
    val emojiText: String,
    val title: String,
    val description: String,
    val question: String,
    val isMultiEmoji: Boolean = false
)
