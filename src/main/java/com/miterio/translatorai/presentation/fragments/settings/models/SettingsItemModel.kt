/*
 * One ordinary settings row: the type passed to the click and switch callbacks, title, optional
 * subtitle, image, and flags for clickability, switch visibility and state, image visibility and
 * top or bottom placement.
 */
package com.miterio.translatorai.presentation.fragments.settings.models

import android.graphics.drawable.Drawable

data class SettingsItemModel(
    val type: SettingsItemType,
    val title: String,
    val subtitle: String? = null,
    val image: Drawable,
    val isClickable: Boolean = true,
    val isSwitchShown: Boolean = false,
    val isSwitchChecked: Boolean = false,
    val isImageShown: Boolean = false,
    val isTopItem: Boolean = false,
    val isBottomItem: Boolean = false
)
