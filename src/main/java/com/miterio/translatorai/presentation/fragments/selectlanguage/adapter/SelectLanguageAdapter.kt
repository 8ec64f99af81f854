/*
 * Shows a RecyclerView list that mixes language rows and section rows in one ListAdapter of Any.
 * getItemViewType maps each item to a layout resource id, and onCreateViewHolder inflates the
 * matching holder from that id. The full bind pushes the model and both click callbacks into the
 * row holder. Diffs come from SelectLanguageDiffCallback, and when it yields a ChangedItem payload
 * only the row's end icon is refreshed instead of doing a full bind.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.R
import com.miterio.translatorai.databinding.ItemLanguageLayoutBinding
import com.miterio.translatorai.features.recent.databinding.ItemFileSectionRvBinding
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageItemModel
import com.miterio.translatorai.presentation.fragments.selectlanguage.viewholder.SelectLanguageSectionViewHolder
import com.miterio.translatorai.presentation.fragments.selectlanguage.viewholder.SelectLanguageViewHolder

class SelectLanguageAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(SelectLanguageDiffCallback()) {
    /**
     * Both callbacks are copied into each row holder during the full bind, so a change here
     * reaches a row only when that row is next fully bound.
     */
    var clickCallbackDownload: ((SelectLanguageItemModel) -> Unit)? = null
    var clickCallback: ((SelectLanguageItemModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_language_layout -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding =
                    ItemLanguageLayoutBinding.inflate(layoutInflater, parent, false)

                SelectLanguageViewHolder(binding)
            }

            com.miterio.translatorai.features.recent.R.layout.item_file_section_rv -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemFileSectionRvBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )

                SelectLanguageSectionViewHolder(binding)
            }

            else -> {
                // Reached only for a view type that getItemViewType cannot return.
                throw IllegalArgumentException("unknown viewType: $viewType")
            }
        }
    }

    /**
     * Layout ids double as view types. Anything that is not a SelectLanguageItemModel gets the
     * section layout, so the full bind expects such items to be Strings.
     */
    override fun getItemViewType(position: Int): Int {
        val model = currentList[position]

        return when (model is SelectLanguageItemModel) {
            true -> R.layout.item_language_layout
            else -> com.miterio.translatorai.features.recent.R.layout.item_file_section_rv
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder) {
            is SelectLanguageViewHolder -> {
                // Only the last payload counts. With no payload or an unknown type, super routes
                // to the two-argument bind for a full rebind. A ChangedItem touches only the end
                // icon and leaves text and callbacks as last bound.
                val payload = payloads.lastOrNull()

                if (payload is SelectLanguageChangePayload.ChangedItem) {
                    holder.updateEndIcon(
                        payload.isSelected,
                        payload.isLoading,
                        payload.isLoaded,
                        payload.isOfflineLanguage
                    )
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }

            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectLanguageViewHolder) {
            val model = currentList[position] as SelectLanguageItemModel

            holder.bind(model)
            holder.clickCallback = clickCallback
            holder.clickCallbackDownload = clickCallbackDownload
        }

        if (holder is SelectLanguageSectionViewHolder) {
            // Non-row items must be Strings here, or the cast throws.
            val model = currentList[position] as String

            holder.bind(model)
        }
    }
}
