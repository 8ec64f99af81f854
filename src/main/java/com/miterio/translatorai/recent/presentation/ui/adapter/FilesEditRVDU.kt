package com.miterio.translatorai.recent.presentation.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.miterio.translatorai.core.repository.FileItemModel

/**
 * Files are the same item when their paths match; their row is unchanged when name, subtitle and
 * group position match.
 */
class FilesEditRVDU : DiffUtil.ItemCallback<FileItemModel>() {
    override fun areItemsTheSame(oldItem: FileItemModel, newItem: FileItemModel): Boolean =
        oldItem.file.path == newItem.file.path

    override fun areContentsTheSame(oldItem: FileItemModel, newItem: FileItemModel): Boolean =
        oldItem.file.name == newItem.file.name &&
                oldItem.formattedDate == newItem.formattedDate &&
                oldItem.position == newItem.position
}
