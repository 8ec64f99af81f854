/*
 * Binds one settings row from its model: icon, title, optional subtitle, and either a switch or a
 * go-to arrow. Taps and switch changes go out through two owner-assigned callbacks, which receive
 * the row's type. The row starts from a background captured at creation and switches to a rounded
 * top or bottom drawable at section edges.
 */
package com.miterio.translatorai.presentation.fragments.settings.viewholder

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.R
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.databinding.ItemSettingsRvBinding
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsItemModel
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsItemType

class SettingsViewHolder(private val binding: ItemSettingsRvBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var clickCallback: ((SettingsItemType) -> Unit)? = null
    var switchCallback: ((SettingsItemType, Boolean) -> Unit)? = null

    /**
     * Captured once at construction, before any bind swaps it, so every bind can restore it.
     */
    private val defaultBackground = binding.root.background

    fun bind(item: SettingsItemModel) =
        binding.apply {
            sfRvItemImage.setImageDrawable(item.image)
            sfRVItemTitle.text = item.title
            sfRVItemDesc.beVisibleIf(!item.subtitle.isNullOrEmpty())
            sfRVItemDesc.text = if (item.subtitle.isNullOrEmpty()) "" else item.subtitle
            sfRVItemSwitch.beVisibleIf(item.isSwitchShown)
            // The arrow shows only when there is neither a switch nor a subtitle; for example, a
            // subtitle of "x" shows the description and hides the arrow.
            sfRVItemGoToIcon.beVisibleIf(!item.isSwitchShown && item.subtitle.isNullOrEmpty())
            // A reused row still holds the last row's listener, which setting the switch would call.
            sfRVItemSwitch.setOnCheckedChangeListener(null)
            sfRVItemSwitch.isChecked = item.isSwitchChecked
            sfRVItemSwitch.trackTintList =
                ContextCompat.getColorStateList(itemView.context, R.drawable.switch_track_selector)
            // Attached only after isChecked is set, so setting the bound state does not fire
            // switchCallback.
            sfRVItemSwitch.setOnCheckedChangeListener { _, isChecked ->
                switchCallback?.invoke(item.type, isChecked)
            }
            // The click listener is attached only when the model allows clicks.
            itemView.isClickable = item.isClickable
            if (item.isClickable) {
                itemView.setOnClickListener {
                    clickCallback?.invoke(item.type)
                }
            }
            // Resetting first keeps a recycled row from holding another row's rounded edge.
            root.background = defaultBackground
            if (item.isBottomItem) {
                setupBackground(false)
            }
            // This runs after the bottom check, so a row marked both top and bottom, such as the
            // only row in a section, ends up with the top drawable.
            if (item.isTopItem) {
                setupBackground(true)
            }
            // For these four row types, the inner container is made non-clickable.
            if (item.type == SettingsItemType.LICENSE || item.type == SettingsItemType.TRANSLATIONS_LIMITS || item.type == SettingsItemType.AUTOPLAY || item.type == SettingsItemType.SCANNING_SOUND) {
                isContainer.isClickable = false
            }
        }

    private fun setupBackground(isTop: Boolean) =
        binding.apply {
            if (isTop) {
                root.background = AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.background_item_top_settings
                )
            } else {
                root.background = AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.background_item_bottom_settings
                )
            }
        }
}
