/*
 * Shows a mixed list of file rows and string section headers, choosing the layout by item type. A
 * full bind hands the adapter's click, long-click, action, popup and showcase callbacks to each
 * file holder, then binds the file. A partial bind reads only the last payload: a favourite change
 * redraws just the favourite mark, and a position change redraws just a linear row's background.
 * The paired FilesRVDU decides which list changes arrive here as payloads.
 */
package com.miterio.translatorai.recent.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.features.recent.R
import com.miterio.translatorai.features.recent.databinding.ItemFileRvLinearBinding
import com.miterio.translatorai.features.recent.databinding.ItemFileSectionRvBinding
import com.miterio.translatorai.recent.presentation.models.FilePopUpOption
import com.miterio.translatorai.recent.presentation.ui.viewholders.FileBaseViewHolder
import com.miterio.translatorai.recent.presentation.ui.viewholders.FileLinearViewHolder
import com.miterio.translatorai.recent.presentation.ui.viewholders.FileSectionViewHolder
import java.io.File

class FilesRVAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(FilesRVDU()) {
    /**
     * Callbacks are copied onto holders only during a full bind, so a change here reaches a
     * visible row at its next full bind.
     */
    var showCaseCallback: ((View) -> Unit)? = null
    var isLinear: Boolean = true
    var longClickCallback: ((file: FileItemModel) -> Unit)? = null
    var clickCallback: ((file: File) -> Unit)? = null
    var actionClickCallback: ((file: FileItemModel) -> Unit)? = null
    var popupClickCallback: ((file: FileItemModel, action: FilePopUpOption) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_file_rv_linear -> {
                ItemFileRvLinearBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run { FileLinearViewHolder(this) }
            }

            R.layout.item_file_section_rv -> {
                ItemFileSectionRvBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run { FileSectionViewHolder(this) }
            }

            else -> throw IllegalArgumentException("unknown viewType: $viewType")
        }
    }

    /**
     * Anything that is not a FileItemModel is taken as a section header; the full bind then casts
     * it to String, so any other type fails there.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position] is FileItemModel) {
            R.layout.item_file_rv_linear
        } else {
            R.layout.item_file_section_rv
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, or a last payload that is not IsFavourite, a base holder gets the full
        // bind. Example: payloads [IsFavourite(true), ChangeBG(p)] look only at ChangeBG, so a
        // base holder is fully bound and a linear holder also redraws its background.
        if (holder is FileBaseViewHolder) {
            (payloads.lastOrNull() as? FilesChangePayload.IsFavourite)?.let {
                holder.bindFavourite(it.newFavourite)
            } ?: onBindViewHolder(holder, position)
        }

        (holder as? FileLinearViewHolder)?.let { linearHolder ->
            (payloads.lastOrNull() as? FilesChangePayload.ChangeBG)?.let {
                // ChangeBG redraws only the background for the item's new RecyclerItemPosition.
                // A holder that is not linear gets the full bind here, unless the block above
                // already bound it.
                linearHolder.bindBackground(it.position)
            }
        } ?: if (holder !is FileBaseViewHolder) onBindViewHolder(holder, position) else Unit

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? FileBaseViewHolder)?.apply {
            this.clickCallback = this@FilesRVAdapter.clickCallback
            popupClickCallback = this@FilesRVAdapter.popupClickCallback
            actionClickCallback = this@FilesRVAdapter.actionClickCallback
            showCaseCallback = this@FilesRVAdapter.showCaseCallback
            longClickCallback = this@FilesRVAdapter.longClickCallback
            // The callbacks come first: the bind itself may start the tour on this row.
            bind(file = currentList[position] as FileItemModel)
        }
        (holder as? FileSectionViewHolder)?.apply {
            bind(item = currentList[position] as String)
        }

    }
}
