/*
 * Shows chat items in a RecyclerView as bot or user rows, using each layout's resource id as the
 * view type so that onCreateViewHolder can map it back to a holder. A full bind fills a bot row
 * and copies the adapter's callback properties into its holder. User rows only get their item
 * bound. When AiAssistantDiffUtils reports a single flag change, a partial bind updates just the
 * generation or speaking state of a bot row.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.features.ai_assistant.R
import com.miterio.translatorai.features.ai_assistant.databinding.ItemBotMessageBinding
import com.miterio.translatorai.features.ai_assistant.databinding.ItemUserMessageBinding
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel
import com.miterio.translatorai.presentation.fragments.aiassistant.model.TypeMessage
import com.miterio.translatorai.presentation.fragments.aiassistant.viewholder.AiAssistantBotViewHolder
import com.miterio.translatorai.presentation.fragments.aiassistant.viewholder.AiAssistantUserViewHolder

class AiAssistantAdapter :
    ListAdapter<ChatUIModel, RecyclerView.ViewHolder>(AiAssistantDiffUtils()) {

    /**
     * These callbacks reach a holder only during a full bind, so replacing one later affects
     * already bound rows only after they are fully rebound.
     */
    var generatedFinished: ((ChatUIModel, String) -> Unit)? = null
    var regenerateMessage: ((ChatUIModel) -> Unit)? = null
    var copyMessage: ((ChatUIModel) -> Unit)? = null
    var soundMessage: ((ChatUIModel) -> Unit)? = null
    var exportMessage: ((ChatUIModel) -> Unit)? = null
    var stopSoundMessage: ((ChatUIModel) -> Unit)? = null
    var scrollToBottom: ((Boolean) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType only comes from getItemViewType, so it is one of these two layout ids, and any
        // other value throws.
        return when (viewType) {
            R.layout.item_bot_message -> {
                AiAssistantBotViewHolder(
                    ItemBotMessageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            R.layout.item_user_message -> {
                AiAssistantUserViewHolder(
                    ItemUserMessageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> throw IllegalArgumentException("unknown viewType: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every type other than BOT falls to the user layout, so the adapter has exactly two view
        // types.
        return if (currentList[position].type == TypeMessage.BOT) {
            R.layout.item_bot_message
        } else {
            R.layout.item_user_message
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is AiAssistantBotViewHolder) {
            // Only the last queued payload is inspected. An empty list gives null and a full bind.
            // For example, an item whose isGenerated went from true to false arrives as
            // IsGenerated(false), and only bindGenerated runs.
            when (payloads.lastOrNull()) {
                is ChatChangePayload.IsGenerated -> {
                    holder.bindGenerated((payloads.last() as ChatChangePayload.IsGenerated).newIsGenerated)
                }

                is ChatChangePayload.IsSpeaking -> {
                    // The flag inside IsSpeaking is not read; the holder gets the current item and
                    // takes its state from there.
                    holder.bindSpeaking(currentList[position])
                }

                else -> {
                    onBindViewHolder(holder, position)
                }
            }
        } else {
            // User rows have no partial update, so every payload leads to a full rebind.
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AiAssistantBotViewHolder) {
            holder.bind(currentList[position])
            // Holders are recycled across positions, so the callbacks are reassigned on every full
            // bind, not once at creation.
            holder.generatedFinished = generatedFinished
            holder.copyMessage = copyMessage
            holder.regenerateMessage = regenerateMessage
            holder.soundMessage = soundMessage
            holder.exportMessage = exportMessage
            holder.stopSoundMessage = stopSoundMessage
            holder.scrollToBottom = scrollToBottom
        }
        if (holder is AiAssistantUserViewHolder) {
            holder.bind(currentList[position])
        }
    }
}
