/*
 * Title and subtitle for the premium row, which the adapter recognizes by this class alone.
 */
package com.miterio.translatorai.presentation.fragments.settings.models

data class SettingPremiumItemModel(
    val title: String,
    val subtitle: String,
)
