/*
 * Defines the four rating screen states; the view model starts in FirstState, and events move it
 * to the other three.
 */
package com.miterio.translatorai.appraiting.presentation.states

sealed class AppRatingStates {
    object FirstState : AppRatingStates()
    object PositiveState : AppRatingStates()
    object NegativeState : AppRatingStates()
    object FeedbackState : AppRatingStates()
}
