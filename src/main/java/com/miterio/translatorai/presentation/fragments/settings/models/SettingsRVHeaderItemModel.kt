/*
 * Text for a section header row plus a flag for right alignment, bound through the section layout.
 */
package com.miterio.translatorai.presentation.fragments.settings.models

data class SettingsRVHeaderItemModel(
    val text: String,
    val shouldBeAlignmentToRight: Boolean = false,
)
