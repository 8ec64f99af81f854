/*
 * One overlay list entry: its action type, icon and title resource.
 */
package com.miterio.translatorai.core.helpers.fab.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FabItem(
    val type: FabType,
    @DrawableRes val icon: Int,
    @StringRes val title: Int
)
