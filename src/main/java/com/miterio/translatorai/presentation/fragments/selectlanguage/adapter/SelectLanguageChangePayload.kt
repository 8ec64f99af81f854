/*
 * Carries the new flag values of a language row so the adapter can refresh only its end icon
 * without a full rebind.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage.adapter

sealed interface SelectLanguageChangePayload {
    data class ChangedItem(
        val isSelected: Boolean,
        val isLoading: Boolean,
        val isLoaded: Boolean,
        val isOfflineLanguage: Boolean,
    ) : SelectLanguageChangePayload
}
