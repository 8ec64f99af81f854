/*
 * Backs the settings screen by turning each SettingsUIEvent into a new state or a one-off action.
 * LoadData takes the whole screen state from SettingsRepository and passes it to setViewState.
 * Item and switch clicks go through onItemClicked, which either sends a SettingsUIAction
 * (navigation, URL, share or review) or writes the autoplay flag to PreferencesManager. Only
 * switch events pass a checked value; plain clicks fall back to false.
 */
package com.miterio.translatorai.presentation.fragments.settings.viewmodel

import com.miterio.translatorai.R
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsItemType
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsUIAction
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsUIEvent
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsUIState
import com.miterio.translatorai.repository.SettingsRepository
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Dependencies come in through constructor injection, and the base class is given null as its
 * initial state, so there is no state until LoadData is handled.
 */
class SettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    val resourceProvider: ResourceProvider,
    val preferencesManager: PreferencesManager,
) : BaseSharedViewModel<SettingsUIState, SettingsUIAction, SettingsUIEvent>(null) {

    /**
     * Each call launches its own coroutine on viewModelScope, and callers ignore the returned Job.
     */
    private fun onItemClicked(type: SettingsItemType, isChecked: Boolean = false) =
        viewModelScope.launch {
            when (type) {
                SettingsItemType.SUBSCRIPTION -> sendViewAction(
                    SettingsUIAction.NavigateToFragment(
                        R.id.action_settingsFragment_to_subscriptionsFragment
                    )
                )

                SettingsItemType.VOICE_SPEED -> sendViewAction(
                    SettingsUIAction.NavigateToFragment(
                        R.id.action_settingsFragment_to_voiceSpeedFragment
                    )
                )

                // Autoplay only saves the switch value and sends no action, so the screen does not
                // react to it here.
                SettingsItemType.AUTOPLAY -> {
                    preferencesManager.autoplay = isChecked
                }

                SettingsItemType.PRIVACY_POLICY -> sendViewAction(
                    SettingsUIAction.OpenUrlIntent(
                        resourceProvider.getString(com.miterio.translatorai.resources.R.string.fragment_settings_pp)
                    )
                )

                SettingsItemType.TERMS_OF_USAGE -> sendViewAction(
                    SettingsUIAction.OpenUrlIntent(
                        resourceProvider.getString(com.miterio.translatorai.resources.R.string.fragment_settings_tou)
                    )
                )

                SettingsItemType.CONTACT_SUPPORT -> sendViewAction(
                    SettingsUIAction.OpenUrlIntent(
                        resourceProvider.getString(com.miterio.translatorai.resources.R.string.fragment_settings_cs)
                    )
                )

                // Once a review is recorded, the store page opens through a market URI; otherwise
                // the in-app review flow is requested.
                SettingsItemType.REVIEW -> {
                    if (preferencesManager.reviewIsCompleted)
                        sendViewAction(SettingsUIAction.OpenUrlIntent("market://details?id=com.miterio.translatorai"))
                    else sendViewAction(SettingsUIAction.OpenReview)
                }
                SettingsItemType.SHARE_OUR_APP -> sendViewAction(SettingsUIAction.OpenShareAppIntent)
                else -> {}
            }
        }

    /**
     * Only OnSwitchItemClicked forwards isChecked; OnItemClicked relies on the default of false.
     */
    override fun obtainEvent(viewEvent: SettingsUIEvent) {
        when (viewEvent) {
            is SettingsUIEvent.LoadData -> setViewState(settingsRepository.getSettingsUIState())
            is SettingsUIEvent.OnItemClicked -> onItemClicked(viewEvent.type)
            is SettingsUIEvent.OnSwitchItemClicked -> onItemClicked(
                viewEvent.type,
                viewEvent.isChecked
            )
        }
    }
}
