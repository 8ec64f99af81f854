package com.miterio.translatorai.presentation.fragments.settings.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsItemModel

/**
 * Typed as Any because the settings list mixes rows, the premium promo and headers. A row keeps its
 * place while its type stays; the promo and headers are the same item only when equal.
 */
class SettingsDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is SettingsItemModel && newItem is SettingsItemModel) {
            oldItem.type == newItem.type
        } else {
            oldItem == newItem
        }
    }

    /**
     * Every item is a data class, so equality compares what a row shows.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
