/*
 * Helpers for ViewHolders that resolve colors and strings through the item view's context, so
 * adapters need no separate Context.
 */
package com.miterio.translatorai.core.extensions

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getColorCompat(@ColorRes colorRes: Int): Int {
    val context = this.itemView.context
    return context.getColorCompat(colorRes)
}

fun RecyclerView.ViewHolder.getString(@StringRes id: Int): String {
    return itemView.context.getString(id)
}
