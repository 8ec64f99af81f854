package com.miterio.translatorai.recent.presentation.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.features.recent.databinding.ItemFileSectionRvBinding

/**
 * Section header row of the files list: a single title line.
 */
class FileSectionViewHolder(private val binding: ItemFileSectionRvBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: String) {
        binding.ifsrvTitle.text = item
    }
}
