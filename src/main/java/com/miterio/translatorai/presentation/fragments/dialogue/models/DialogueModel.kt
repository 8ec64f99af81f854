/*
 * Holds a source text and its translated output.
 */
package com.miterio.translatorai.presentation.fragments.dialogue.models

data class DialogueModel(
    val needTranslate: String,
    val outputTranslate: String
)
