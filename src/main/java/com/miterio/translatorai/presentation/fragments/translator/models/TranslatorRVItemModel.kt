/*
 * One list row: input text, its translation, and id defaulting to 0.
 */
package com.miterio.translatorai.presentation.fragments.translator.models

data class TranslatorRVItemModel(
    val id: Long = 0,
    val needTranslate: String,
    val outputTranslate: String,
)
