/*
 * Immutable screen snapshot that starts as LOADING with an empty, untyped item list.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage.models

import com.miterio.translatorai.core.ui.viewmodel.model.ScreenState

data class SelectLanguageUIState(
    val screenState: ScreenState = ScreenState.LOADING,
    val items: List<Any> = emptyList()
)
