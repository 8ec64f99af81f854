package com.miterio.translatorai.recent.presentation.ui.state

import com.miterio.translatorai.core.repository.FileItemModel

/**
 * State of the multi-select screen: the files it lists, null until the first load.
 */
data class FileEditUIState(
    val files: List<FileItemModel>? = null
)
