/*
 * Shows one user message with its text and, when one is attached, a bitmap scaled to a fixed
 * width. Image visibility follows whether item.image is null, so a recycled holder does not keep
 * showing an earlier image.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.viewholder

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.features.ai_assistant.databinding.ItemUserMessageBinding
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel

class AiAssistantUserViewHolder(private val binding: ItemUserMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChatUIModel): ItemUserMessageBinding = binding.apply {
        iumUserMessage.setText(item.message)
        iumUserImage.beVisibleIf(item.image != null)
        if (item.image != null) {
            // The aspect ratio is kept by scaling the height by 280 divided by the width: a
            // 1120x840 bitmap gives a factor of 0.25 and becomes 280x210.
            val originalWidth = item.image!!.width
            val originalHeight = item.image!!.height
            val desiredWidth = 280f
            val scaleFactor = desiredWidth / originalWidth
            val newHeight = (originalHeight * scaleFactor).toInt()

            // Passing true turns on bilinear filtering, and a new scaled bitmap is created on
            // every bind.
            val scaledBitmap = Bitmap.createScaledBitmap(
                item.image!!,
                desiredWidth.toInt(),
                newHeight,
                true
            )
            iumUserImage.setImageBitmap(scaledBitmap)
        }
    }
}
