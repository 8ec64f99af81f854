/*
 * Holds the text of one card: title, description, button label and question.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.model

data class CardModel(
    val title: String,
    val description: String,
    val buttonText: String,
    val question: String
)
