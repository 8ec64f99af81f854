/*
 * Turns prompt card models into holders inflated from the action card layout, and
 * PromptCardDiffUtils decides which rows change when a new list is submitted. The fragment sets
 * clickCallback once on the adapter, and each bind copies it onto the holder.
 */
package com.lannorex.translatorai.prompts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.miterio.translatorai.features.ai_assistant.databinding.ItemActionCardBinding
import com.lannorex.translatorai.prompts.model.PromptCardModel
import com.lannorex.translatorai.prompts.viewhoders.PromptCardViewHolder

class PromptCardAdapter : ListAdapter<PromptCardModel, PromptCardViewHolder>(PromptCardDiffUtils()) {

    var clickCallback: ((PromptCardModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptCardViewHolder =
        PromptCardViewHolder(
            ItemActionCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: PromptCardViewHolder, position: Int) {
        holder.bind(getItem(position))
        // A holder bound before clickCallback is set keeps a null callback until it is bound
        // again.
        holder.clickCallback = clickCallback
    }
}
