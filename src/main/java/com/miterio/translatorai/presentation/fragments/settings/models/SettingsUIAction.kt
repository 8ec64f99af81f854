/*
 * Actions for the settings screen: open a review, a share intent or a URL, navigate by an action
 * id, or handle a click on a given settings item type.
 */
package com.miterio.translatorai.presentation.fragments.settings.models

sealed interface SettingsUIAction {
    data object OpenReview : SettingsUIAction
    data object OpenShareAppIntent : SettingsUIAction
    data class NavigateToFragment(val actionID: Int) : SettingsUIAction
    data class OpenUrlIntent(val url: String) : SettingsUIAction
    data class SetupItemClick(val type: SettingsItemType) : SettingsUIAction
}
