package com.miterio.translatorai.recent.presentation.ui.state

/**
 * Events the multi-select screen sends to its view model.
 */
sealed interface FileEditUIEvent {
    /**
     * The whole current selection, as file paths.
     */
    data class SelectItems(val selectedItems: List<String>) : FileEditUIEvent
    data object DeleteSelected : FileEditUIEvent
    data object ShareFilesClicked : FileEditUIEvent
}
