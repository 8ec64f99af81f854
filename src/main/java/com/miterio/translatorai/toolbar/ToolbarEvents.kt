/*
 * Defines the closed set of toolbar events: parameterless button clicks are singleton data
 * objects, while state changes carry their value in a data class field.
 */
package com.miterio.translatorai.toolbar

/**
 * Being sealed, every subtype is declared here, so a when over ToolbarEvents can be exhaustive
 * without an else branch, and adding a subtype makes such checks fail until handled.
 */
sealed interface ToolbarEvents {
    data object OnTranslateButtonClick : ToolbarEvents
    data object OnConvertButtonClick : ToolbarEvents
    data object OnPromptButtonClick : ToolbarEvents
    data class ShowHidePremiumButton(val isVisible: Boolean) : ToolbarEvents
    /**
     * Carries the replacement count whole rather than a delta.
     */
    data class UpdateTrialChatsAttemptsCount(val newCount: Int) : ToolbarEvents
    data object OnVisibleConvertButton : ToolbarEvents
    data object OnSaveButtonClicked : ToolbarEvents
    data object OnBackCameraButtonClicked : ToolbarEvents
    data object OnRestoreButtonClicked : ToolbarEvents
    data class ChangeToolbarLabel(val text: String) : ToolbarEvents
    data class ChangeStateConvertButtons(val isEnabled: Boolean): ToolbarEvents
    data class ChangeStateSaveButton(val isEnabled: Boolean): ToolbarEvents
    data class ChangeThemeToolbar(val isCamera: Boolean): ToolbarEvents
    data class IsToolbarCollapsed(val isCollapsed: Boolean): ToolbarEvents
    data object OnSTTButtonClick : ToolbarEvents
    data object OnTTSButtonClick : ToolbarEvents
    data object OnRefreshButtonClick : ToolbarEvents
    data object OnInfoButtonClicked : ToolbarEvents
    /**
     * The color is a plain Int, so nothing here restricts which values are accepted.
     */
    data class ChangeBackground(val color: Int) : ToolbarEvents
    /**
     * Only a Boolean scroll flag is sent; any elevation amount is left to whoever handles the
     * event.
     */
    data class ChangeElevation(val isScrollOnTop: Boolean) : ToolbarEvents
}
