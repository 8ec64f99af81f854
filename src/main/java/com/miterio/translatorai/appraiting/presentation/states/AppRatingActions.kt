/*
 * Declares the sealed action type that the app-rating view model uses as its action parameter.
 */
package com.miterio.translatorai.appraiting.presentation.states

sealed class AppRatingActions
