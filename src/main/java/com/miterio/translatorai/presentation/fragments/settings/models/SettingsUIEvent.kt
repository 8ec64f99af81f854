/*
 * Actions the settings screen emits: a data load request, a row tap, or a switch toggle carrying
 * the new checked value.
 */
package com.miterio.translatorai.presentation.fragments.settings.models

sealed interface SettingsUIEvent {

    data object LoadData : SettingsUIEvent
    data class OnItemClicked(val type: SettingsItemType) : SettingsUIEvent
    data class OnSwitchItemClicked(val type: SettingsItemType, val isChecked: Boolean) :
        SettingsUIEvent

}
