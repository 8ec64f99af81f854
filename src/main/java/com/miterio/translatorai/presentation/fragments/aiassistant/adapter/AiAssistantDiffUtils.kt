/*
 * Tells ListAdapter how to diff chat items: rows match by message text, and they are equal when
 * four fields match. When exactly one tracked flag changed, a payload lets the adapter rebind just
 * that state.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.adapter

import androidx.recyclerview.widget.DiffUtil
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel

class AiAssistantDiffUtils : DiffUtil.ItemCallback<ChatUIModel>() {
    /**
     * Items with identical text count as the same row. If an item's text changes, it does not
     * match its old entry at all.
     */
    override fun areItemsTheSame(oldItem: ChatUIModel, newItem: ChatUIModel): Boolean {
        return oldItem.message == newItem.message
    }

    override fun areContentsTheSame(oldItem: ChatUIModel, newItem: ChatUIModel): Boolean {
        return oldItem.type == newItem.type &&
                oldItem.message == newItem.message &&
                oldItem.isGenerated == newItem.isGenerated &&
                oldItem.isSpeaking == newItem.isSpeaking
    }

    override fun getChangePayload(oldItem: ChatUIModel, newItem: ChatUIModel): Any? {
        return when {
            // isGenerated is tested first, so when both flags differ only IsGenerated is returned.
            // If neither differs, super gives null, which leads to a full bind.
            oldItem.isGenerated != newItem.isGenerated -> ChatChangePayload.IsGenerated(newItem.isGenerated)
            oldItem.isSpeaking != newItem.isSpeaking -> ChatChangePayload.IsSpeaking(newItem.isSpeaking)
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
