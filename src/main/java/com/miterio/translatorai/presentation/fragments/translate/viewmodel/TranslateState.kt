/*
 * Pairs the input text with its translation, and either may be null.
 */
package com.miterio.translatorai.presentation.fragments.translate.viewmodel

data class TranslateState(
    val text: String?,
    val translateText: String?
)
