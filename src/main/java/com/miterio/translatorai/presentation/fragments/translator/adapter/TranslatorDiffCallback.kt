package com.miterio.translatorai.presentation.fragments.translator.adapter

import androidx.recyclerview.widget.DiffUtil
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorRVItemModel

/**
 * History rows are the same row when their ids match, and need no rebind while the whole model
 * is equal.
 */
class TranslatorDiffCallback : DiffUtil.ItemCallback<TranslatorRVItemModel>() {
    override fun areItemsTheSame(oldItem: TranslatorRVItemModel, newItem: TranslatorRVItemModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TranslatorRVItemModel, newItem: TranslatorRVItemModel): Boolean {
        return oldItem == newItem
    }
}
