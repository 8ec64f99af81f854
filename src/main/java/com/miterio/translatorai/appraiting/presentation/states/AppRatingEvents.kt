/*
 * Lists the three events the rating screen sends to ask for a change of screen state.
 */
package com.miterio.translatorai.appraiting.presentation.states

sealed class AppRatingEvents {
    object SetupPositiveState : AppRatingEvents()
    object SetupNegativeState : AppRatingEvents()
    object SetupFeedbackState : AppRatingEvents()
}
