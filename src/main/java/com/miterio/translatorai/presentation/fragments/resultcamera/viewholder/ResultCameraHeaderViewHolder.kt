/*
 * Binds a heading item by writing its title into the header layout's text view; a null title
 * leaves the view empty.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.databinding.ItemHeaderResultLayoutBinding
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraModel

class ResultCameraHeaderViewHolder(private val binding: ItemHeaderResultLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ResultCameraModel): ItemHeaderResultLayoutBinding = binding.apply {
        binding.hrTitleText.text = item.title
    }
}
