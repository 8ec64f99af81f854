/*
 * Sealed set of commands and events for the voice player screen. Data classes carry a flag or
 * text, data objects carry nothing, and a `when` over this type must cover every subclass.
 */
package com.lannorex.translatorai.voice.fragments.playvoice.viewModel

sealed class PlayerActions {
    data class SetupOrderButton(val isEnabled: Boolean) : PlayerActions()
    data class BlockNext(val isEnabled: Boolean) : PlayerActions()
    data class BlockBack(val isEnabled: Boolean) : PlayerActions()
    data class NavigateNote(val text: String) : PlayerActions()
    data class NavigateToSelectLanguage(val isTranslate: Boolean) : PlayerActions()
    data object Back5Sec : PlayerActions()
    data object Pause : PlayerActions()
    data object Continue : PlayerActions()
    data object Next5Sec : PlayerActions()
    data object Stop : PlayerActions()


    /**
     * Carries the error text as a plain string for the receiver to show.
     */
    data class ShowErrorSTT(val errorMessage: String) : PlayerActions()

}
