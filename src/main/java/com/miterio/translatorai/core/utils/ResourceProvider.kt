/*
 * Forwards resource lookups to the Resources of the injected application context, so classes
 * without an Activity can resolve strings, arrays, plurals, animations, colors and dimensions. One
 * singleton instance serves every caller.
 */
package com.miterio.translatorai.core.utils

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser

import androidx.annotation.AnimRes
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourceProvider @Inject constructor(
    @ApplicationContext val context: Context
) {
    fun getString(@StringRes id: Int): String {
        return context.resources.getString(id)
    }

    fun getStringArray(@ArrayRes id: Int): Array<String> {
        return context.resources.getStringArray(id)
    }

    fun getQuantityString(@PluralsRes id: Int, quantity: Int): String =
        context.resources.getQuantityString(id, quantity)

    /**
     * Here quantity only picks the plural form; to show the number, pass it again in formatArgs,
     * for example getQuantityString(id, 3, 3). The two-argument overload above returns the text
     * unformatted.
     */
    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String =
        context.resources.getQuantityString(id, quantity, *formatArgs)

    fun getAnimation(@AnimRes id: Int): XmlResourceParser {
        return context.resources.getAnimation(id)
    }

    /**
     * With a null theme, the color is resolved without theme attributes.
     */
    fun getColor(@ColorRes id: Int, theme: Resources.Theme?): Int {
        return context.resources.getColor(id, theme)
    }

    /**
     * Returns the dimension converted to pixels using the display metrics, as a Float.
     */
    fun getDimension(id: Int) : Float = context.resources.getDimension(id)
}
