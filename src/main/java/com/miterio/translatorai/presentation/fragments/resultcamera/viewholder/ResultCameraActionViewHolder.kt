/*
 * Shows one action card's title, description and button text, and reports a button press through
 * clickCallback.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.databinding.ItemActionResultLayoutBinding
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraModel

class ResultCameraActionViewHolder(private val binding: ItemActionResultLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Must be set by the owner; while it is null, presses are ignored.
     */
    var clickCallback: ((action: String?) -> Unit)? = null

    fun bind(item: ResultCameraModel): ItemActionResultLayoutBinding = binding.apply {
        binding.arTitleText.text = item.cardInfo?.title
        binding.arDescriptionText.text = item.cardInfo?.description
        binding.arActionButton.text = item.cardInfo?.buttonText
        binding.arActionButton.setOnClickListener {
            // Passes the card's description, or null when the item has no cardInfo.
            clickCallback?.invoke(item.cardInfo?.description)
        }
    }
}
