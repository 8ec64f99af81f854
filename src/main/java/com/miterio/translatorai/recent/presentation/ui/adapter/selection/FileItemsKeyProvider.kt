package com.miterio.translatorai.recent.presentation.ui.adapter.selection

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.recent.presentation.ui.adapter.FilesEditRVAdapter

/**
 * Selection keys are file paths, looked up in the adapter's current list both ways.
 */
class FileItemsKeyProvider(private val adapter: FilesEditRVAdapter) :
    ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED) {

    override fun getKey(position: Int): String? =
        adapter.currentList.getOrNull(position)?.file?.path

    override fun getPosition(key: String): Int =
        adapter.currentList.indexOfFirst { it.file.path == key }
            .takeIf { it >= 0 } ?: RecyclerView.NO_POSITION
}
