/*
 * Holds one snapshot of the recent-files screen; null item lists and isLoading true by default
 * make a fresh state read as loading with no items yet.
 */
package com.miterio.translatorai.recent.presentation.ui.state

import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.searchbar.SearchBarState

data class FileUIState(
    val audioItems : List<Any>? = null,
    val textItems: List<FileItemModel>? = null,
    val error: Throwable? = null,
    val isLinearLayout: Boolean = true,
    val isLayoutJustChanged: Boolean = false,
    val searchBarState: SearchBarState = SearchBarState.COLLAPSED,
    val isLoading: Boolean = true
)
