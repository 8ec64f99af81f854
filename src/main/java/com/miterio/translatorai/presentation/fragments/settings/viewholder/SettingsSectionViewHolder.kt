/*
 * Binds a section header row, setting its text and its alignment from the model's flag.
 * Right-aligned headers also get the black color from the resources module.
 */
package com.miterio.translatorai.presentation.fragments.settings.viewholder

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.databinding.ItemSettingsSectionRvBinding
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsRVHeaderItemModel
import com.miterio.translatorai.resources.R

class SettingsSectionViewHolder(private val binding: ItemSettingsSectionRvBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(section: SettingsRVHeaderItemModel) = binding.apply {
        binding.sfRVTitle.text = section.text
        // END follows layout direction, so it is the right side in left-to-right layouts.
        binding.sfRVTitle.gravity =
            if (section.shouldBeAlignmentToRight) Gravity.END else Gravity.START

        // The color is changed only for right-aligned headers.
        if (section.shouldBeAlignmentToRight) {
            binding.sfRVTitle.setTextColor(itemView.context.getColorStateList(R.color.black))
        }
    }
}
