/*
 * Settings screen state: a mixed list of row models, plus a premium label flag that defaults to
 * shown.
 */
package com.miterio.translatorai.presentation.fragments.settings.models

data class SettingsUIState(
    val shouldShowPremiumLabel: Boolean = true,
    val items: List<Any>
)
