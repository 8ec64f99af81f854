/*
 * Feeds RecyclerView rows from TranslatorRVItemModel lists: ListAdapter compares submitted lists
 * using TranslatorDiffCallback, each new holder gets a freshly inflated row binding, and binding
 * hands the item plus the adapter's shared click callback to TranslatorViewHolder.
 */
package com.miterio.translatorai.presentation.fragments.translator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.miterio.translatorai.databinding.ItemHistoryTranslateLayoutBinding
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorRVItemModel
import com.miterio.translatorai.presentation.fragments.translator.viewholder.TranslatorViewHolder

class TranslatorAdapter :
    ListAdapter<TranslatorRVItemModel, TranslatorViewHolder>(TranslatorDiffCallback()) {

    /**
     * Assign before lists are shown; rows already bound keep the previous callback until rebound.
     */
    var clickCallback: ((Long) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TranslatorViewHolder {
         return TranslatorViewHolder(
            binding = ItemHistoryTranslateLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TranslatorViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
        holder.clickCallback = clickCallback
    }

}
