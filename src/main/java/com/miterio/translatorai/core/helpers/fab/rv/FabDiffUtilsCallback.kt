package com.miterio.translatorai.core.helpers.fab.rv

import androidx.recyclerview.widget.DiffUtil
import com.miterio.translatorai.core.helpers.fab.model.FabItem

/**
 * Menu entries are the same item when their type matches; their row is unchanged when icon and
 * title match too.
 */
class FabDiffUtilsCallback : DiffUtil.ItemCallback<FabItem>() {
    override fun areItemsTheSame(oldItem: FabItem, newItem: FabItem): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: FabItem, newItem: FabItem): Boolean = oldItem == newItem
}
