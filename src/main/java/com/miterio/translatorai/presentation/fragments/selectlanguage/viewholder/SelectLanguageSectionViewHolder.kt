package com.miterio.translatorai.presentation.fragments.selectlanguage.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.features.recent.databinding.ItemFileSectionRvBinding

/**
 * A section header of the language list ("All languages"), bound to the header row layout that the
 * files screen uses too.
 */
class SelectLanguageSectionViewHolder(
    private val binding: ItemFileSectionRvBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.ifsrvTitle.text = title
    }
}
