/*
 * Turns prompt topic models into holders inflated from the topic item layout, and
 * PromptTopicDiffUtils works out the row changes for each submitted list.
 */
package com.lannorex.translatorai.prompts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.miterio.translatorai.features.ai_assistant.databinding.ItemPromptTopicBinding
import com.lannorex.translatorai.prompts.model.PromptTopicModel
import com.lannorex.translatorai.prompts.viewhoders.PromptTopicViewHolder

class PromptTopicAdapter : ListAdapter<PromptTopicModel, PromptTopicViewHolder>(PromptTopicDiffUtils()) {

    var clickCallback: ((PromptTopicModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptTopicViewHolder {
        return PromptTopicViewHolder(
            ItemPromptTopicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PromptTopicViewHolder, position: Int) {
        holder.bind(getItem(position))
        // Copied on every bind, so a recycled holder always carries the adapter's current
        // callback, which the fragment uses to send the chosen topic's type.
        holder.clickCallback = clickCallback
    }
}
