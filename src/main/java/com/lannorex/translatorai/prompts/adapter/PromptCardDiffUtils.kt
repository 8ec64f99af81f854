package com.lannorex.translatorai.prompts.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lannorex.translatorai.prompts.model.PromptCardModel

/**
 * A card is known by the question it starts the chat with; any other change rebinds it.
 */
class PromptCardDiffUtils : DiffUtil.ItemCallback<PromptCardModel>() {
    override fun areItemsTheSame(oldItem: PromptCardModel, newItem: PromptCardModel): Boolean {
        return oldItem.question == newItem.question
    }

    override fun areContentsTheSame(oldItem: PromptCardModel, newItem: PromptCardModel): Boolean {
        return oldItem == newItem
    }
}
