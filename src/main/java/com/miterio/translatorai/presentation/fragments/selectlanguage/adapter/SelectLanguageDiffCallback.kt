/*
 * Tells DiffUtil how the mixed list of language rows and other items changed. A row's identity
 * includes its id, both names, its position and its offline flag, so a row whose position changes
 * counts as a removal plus an insertion, not an update. Because identity already fixes those
 * fields, matched rows whose contents differ can differ only in isSelected, isLoading or isLoaded,
 * and getChangePayload turns that difference into a partial update.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage.adapter

import androidx.recyclerview.widget.DiffUtil
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageItemModel

class SelectLanguageDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is SelectLanguageItemModel && newItem is SelectLanguageItemModel) {
            oldItem.id == newItem.id && oldItem.fullName == newItem.fullName && oldItem.shortName == newItem.shortName && oldItem.position == newItem.position && oldItem.isOfflineLanguage == newItem.isOfflineLanguage
        } else {
            oldItem == newItem
        }
    }

    /**
     * Non-row items are never reported as having the same content, so matched ones are always
     * rebound.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is SelectLanguageItemModel && newItem is SelectLanguageItemModel) {
            oldItem.fullName == newItem.fullName && oldItem.shortName == newItem.shortName && oldItem.isLoaded == newItem.isLoaded && oldItem.isLoading == newItem.isLoading && oldItem.position == newItem.position && oldItem.isSelected == newItem.isSelected && oldItem.isOfflineLanguage == newItem.isOfflineLanguage
        } else {
            false
        }
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return if (oldItem is SelectLanguageItemModel && newItem is SelectLanguageItemModel) {
            val isSelectedChange = oldItem.isSelected != newItem.isSelected
            val isLoadingChange = oldItem.isLoading != newItem.isLoading
            val isLoadedChange = oldItem.isLoaded != newItem.isLoaded

            if (!isSelectedChange && !isLoadingChange && !isLoadedChange) {
                super.getChangePayload(oldItem, newItem)
            } else {
                // Carries the new values. For example, isLoading changing from true to false and
                // isLoaded from false to true yields ChangedItem(isSelected, false, true,
                // isOfflineLanguage).
                SelectLanguageChangePayload
                    .ChangedItem(
                        newItem.isSelected,
                        newItem.isLoading,
                        newItem.isLoaded,
                        newItem.isOfflineLanguage
                    )
            }
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
