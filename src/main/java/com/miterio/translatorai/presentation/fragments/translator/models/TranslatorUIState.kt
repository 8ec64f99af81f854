/*
 * Immutable screen state; history and answer default to null, the premium label to true.
 */
package com.miterio.translatorai.presentation.fragments.translator.models

data class TranslatorUIState(
    val shouldShowPremiumLabel: Boolean = true,
    val historyItems: List<TranslatorRVItemModel>? = null,
    val translatorAnswer: TranslatorAnswerModel? = null
)
