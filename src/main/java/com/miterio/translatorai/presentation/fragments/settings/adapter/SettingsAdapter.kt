/*
 * Shows a mixed list of ordinary settings rows, premium rows and section headers in one
 * RecyclerView. getItemViewType picks a layout id from the item's class, onCreateViewHolder
 * inflates the binding for that id, and onBindViewHolder casts the item back to its model and
 * binds it. List diffing goes through SettingsDiffCallback. The adapter's callbacks are handed to
 * each holder at bind time, so a callback assigned later reaches a row only when that row is bound
 * again.
 */
package com.miterio.translatorai.presentation.fragments.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.R
import com.miterio.translatorai.databinding.ItemPremiumSettingsBinding
import com.miterio.translatorai.databinding.ItemSettingsRvBinding
import com.miterio.translatorai.databinding.ItemSettingsSectionRvBinding
import com.miterio.translatorai.presentation.fragments.settings.models.SettingPremiumItemModel
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsItemModel
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsItemType
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsRVHeaderItemModel
import com.miterio.translatorai.presentation.fragments.settings.viewholder.SettingsPremiumItemViewHolder
import com.miterio.translatorai.presentation.fragments.settings.viewholder.SettingsSectionViewHolder
import com.miterio.translatorai.presentation.fragments.settings.viewholder.SettingsViewHolder

class SettingsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(SettingsDiffCallback()) {

    /**
     * Nullable; passed to every ordinary row holder on each bind.
     */
    var clickCallback: ((SettingsItemType) -> Unit)? = null
    var switchCallback: ((SettingsItemType, newState: Boolean) -> Unit)? = null
    var premiumClickCallback: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The layout id from getItemViewType doubles as the view type, so each branch inflates the
        // matching binding; any other id gets the section layout.
        val holder = if (viewType == R.layout.item_settings_rv) {
            val binding = ItemSettingsRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SettingsViewHolder(binding)

        } else if (viewType == R.layout.item_premium_settings) {
            val binding = ItemPremiumSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SettingsPremiumItemViewHolder(binding)

        } else {
            val binding = ItemSettingsSectionRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SettingsSectionViewHolder(binding)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is SettingsViewHolder) {
            // The cast holds because getItemViewType chose this holder's layout from the same
            // item's class.
            holder.bind(currentList[position] as SettingsItemModel)
            // Set on every bind because recycled holders may still carry callbacks from an earlier
            // bind.
            holder.clickCallback = clickCallback
            holder.switchCallback = switchCallback
        }

        if (holder is SettingsSectionViewHolder) {
            holder.bind(currentList[position] as SettingsRVHeaderItemModel)
        }

        // Each holder class matches at most one check, so only one bind runs per position.
        if (holder is SettingsPremiumItemViewHolder) {
            holder.bind(currentList[position] as SettingPremiumItemModel)
            holder.premiumClickCallback = premiumClickCallback
        }

    }

    override fun getItemViewType(position: Int): Int {

        val item = currentList[position]

        // Anything that is neither model falls to the section layout, and onBindViewHolder then
        // casts it to SettingsRVHeaderItemModel, so an item of another class throws
        // ClassCastException.
        return if (item is SettingsItemModel)
            R.layout.item_settings_rv
        else if (item is SettingPremiumItemModel)
            R.layout.item_premium_settings
        else
            R.layout.item_settings_section_rv
    }

}
