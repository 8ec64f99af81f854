/*
 * Compares file rows by path and section headers by equality, so the list diff keeps a row's
 * identity when only its name, date or position changes.
 */
package com.miterio.translatorai.recent.presentation.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.miterio.translatorai.core.repository.FileItemModel

class FilesRVDU : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return  if (oldItem is FileItemModel && newItem is FileItemModel) {
            oldItem.file.path == newItem.file.path
        } else oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Header items never count as content-same, so a header kept in both lists is rebound on
        // every diff.
        return if (oldItem is FileItemModel && newItem is FileItemModel) {
            oldItem.file.name == newItem.file.name &&
                    oldItem.formattedDate == newItem.formattedDate && oldItem.position == newItem.position
        } else false
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return if (oldItem is FileItemModel && newItem is FileItemModel) {
            // Example: same path with a new position gives ChangeBG holding that position, so only
            // the background redraws; any other change falls back to the default null payload and
            // a full bind.
            if (oldItem.position != newItem.position) {
                FilesChangePayload.ChangeBG(newItem.position)
            } else super.getChangePayload(oldItem, newItem)
        } else super.getChangePayload(oldItem, newItem)
    }

}
