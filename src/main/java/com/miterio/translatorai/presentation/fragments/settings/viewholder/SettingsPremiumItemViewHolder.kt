/*
 * Binds a premium promotion row's title and subtitle, and sends taps anywhere on the row to a
 * callback the owner assigns.
 */
package com.miterio.translatorai.presentation.fragments.settings.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.databinding.ItemPremiumSettingsBinding
import com.miterio.translatorai.presentation.fragments.settings.models.SettingPremiumItemModel

class SettingsPremiumItemViewHolder(private val binding: ItemPremiumSettingsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the owner assigns it, and taps do nothing until then; it is read at tap
     * time, so it can be set before or after bind.
     */
    var premiumClickCallback: (() -> Unit)? = null

    fun bind(item: SettingPremiumItemModel) =
        binding.apply {
            sfPremiumTitle.text = item.title
            sfPremiumDescription.text = item.subtitle
            itemView.setOnClickListener {
                premiumClickCallback?.invoke()
            }
        }
}
