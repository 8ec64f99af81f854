/*
 * Shows one translation history row: bind fills both text views and routes card taps to
 * clickCallback with the item's id.
 */
package com.miterio.translatorai.presentation.fragments.translator.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.miterio.translatorai.databinding.ItemHistoryTranslateLayoutBinding
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorRVItemModel

class TranslatorViewHolder(
    private val binding: ItemHistoryTranslateLayoutBinding,
) : RecyclerView.ViewHolder(binding.root) {

    var clickCallback: ((id: Long) -> Unit)? = null

    fun bind(item: TranslatorRVItemModel) = binding.apply {
        htNeedTranslate.text = item.needTranslate
        htOutputTranslate.text = item.outputTranslate

        // The callback is read at tap time, so one assigned after bind still fires; while it is
        // null, taps do nothing.
        htCardTranslate.setOnClickListener { clickCallback?.invoke(item.id) }
    }
}
