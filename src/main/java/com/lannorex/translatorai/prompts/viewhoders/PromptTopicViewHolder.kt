/*
 * Binds one topic chip: its checked flag drives the card tint, the text colour and a bold or
 * normal weight, its list position picks the outer start and end margins, and a tap on the card
 * hands the bound item to clickCallback.
 */
package com.lannorex.translatorai.prompts.viewhoders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.core.extensions.updateMargins
import com.miterio.translatorai.core.repository.RecyclerItemPosition
import com.miterio.translatorai.features.ai_assistant.databinding.ItemPromptTopicBinding
import com.lannorex.translatorai.prompts.model.PromptTopicModel

class PromptTopicViewHolder(
    private val binding: ItemPromptTopicBinding
): RecyclerView.ViewHolder(binding.root) {
    fun bind(item: PromptTopicModel): ItemPromptTopicBinding {
        binding.apply {
            iatTopicText.text = item.title
            iatTopicCard.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(if (item.isChecked) "#5885E2" else "#00FFFFFF")
            )
            iatTopicText.setTextColor(
                ColorStateList.valueOf(
                    Color.parseColor(
                        if (item.isChecked) "#FFFFFF" else "#8E8E93"
                    )
                )
            )
            // Built from the view's current typeface on every bind, so both branches are needed to
            // undo bolding on a recycled chip.
            iatTopicText.typeface =
                if (item.isChecked) Typeface.create(iatTopicText.typeface, Typeface.BOLD)
                else Typeface.create(iatTopicText.typeface, Typeface.NORMAL)
        }

        // Registered again on each bind so the listener captures the current item, not the one
        // first bound to this recycled holder.
        binding.iatTopicCard.setOnClickListener {
            clickCallback?.invoke(item)
        }

        // Only the outer edges get a side margin of 8: START at its start, END at its end, ALONE
        // at both, MIDDLE at neither.
        when (item.position) {
            RecyclerItemPosition.START -> binding.root.updateMargins(start = 8f, end = 0f)
            RecyclerItemPosition.MIDDLE -> binding.root.updateMargins(start = 0f, end = 0f)
            RecyclerItemPosition.END -> binding.root.updateMargins(start = 0f, end = 8f)
            RecyclerItemPosition.ALONE -> binding.root.updateMargins(start = 8f, end = 8f)
        }

        binding.root.updateMargins()
        return binding
    }

    var clickCallback: ((PromptTopicModel) -> Unit)? = null
}
