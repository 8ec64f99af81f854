package com.lannorex.translatorai.prompts.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lannorex.translatorai.prompts.model.PromptTopicModel

/**
 * A topic is known by its type, so checking another topic rebinds the two rows that change.
 */
class PromptTopicDiffUtils : DiffUtil.ItemCallback<PromptTopicModel>() {
    override fun areItemsTheSame(oldItem: PromptTopicModel, newItem: PromptTopicModel): Boolean {
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: PromptTopicModel, newItem: PromptTopicModel): Boolean {
        return oldItem == newItem
    }
}
