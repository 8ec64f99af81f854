package com.miterio.translatorai.billing

/**
 * Progress of a server check of a purchase: Loading while the request runs, Complete once its
 * result (premium or not) is known.
 */
sealed class ValidationState {
    object InitState : ValidationState()
    object Loading : ValidationState()
    object Complete : ValidationState()
}
