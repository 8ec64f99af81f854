/*
 * Binds one prompt card: title, description and emoji text, an emoji size picked by the
 * multi-emoji flag, side margins picked by whether the adapter position is even or odd, and a
 * click that hands the bound item to clickCallback.
 */
package com.lannorex.translatorai.prompts.viewhoders

import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.core.extensions.updateMargins
import com.miterio.translatorai.features.ai_assistant.databinding.ItemActionCardBinding
import com.lannorex.translatorai.prompts.model.PromptCardModel

class PromptCardViewHolder(
    private val binding: ItemActionCardBinding
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once at construction, in pixels, so a recycled holder can return to the layout's own
     * size after it has shown a multi-emoji card.
     */
    private val defaultEmojiTextSize = binding.iacEmojiView.textSize

    fun bind(item: PromptCardModel): ItemActionCardBinding {
        binding.apply {
            iacTitleText.text = item.title
            iacDescriptionText.text = item.description
            if (item.isMultiEmoji) iacEmojiView.textSize = 40f
            else iacEmojiView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultEmojiTextSize)
            iacEmojiView.text = item.emojiText

            // Even and odd columns get mirrored side margins
            if (absoluteAdapterPosition % 2 == 0) itemView.updateMargins(8f, 6f, 0f, 12f)
            else itemView.updateMargins(6f, 8f, 0f, 12f)
        }

        itemView.setOnClickListener {
            clickCallback?.invoke(item)
        }

        return binding
    }

    /**
     * Set by the owner; while it is null, taps on the card do nothing.
     */
    var clickCallback: ((PromptCardModel) -> Unit)? = null
}
