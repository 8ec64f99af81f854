/*
 * Shows the item's decoded photo in the preview view of the image layout.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.databinding.ItemImageResultLayoutBinding
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraModel

class ResultCameraImageViewHolder(private val binding: ItemImageResultLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ResultCameraModel): ItemImageResultLayoutBinding = binding.apply {
        // A null bitmap clears the view, which is the result when the temporary image file could
        // not be decoded.
        binding.irImagePreview.setImageBitmap(item.image)
    }
}
