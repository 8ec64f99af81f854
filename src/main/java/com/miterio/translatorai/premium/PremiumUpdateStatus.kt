/*
 * Lists the states a premium screen can be told about: purchase and restore outcomes, loading
 * start and cancel, an initial state, and errors that carry a display message.
 */
package com.miterio.translatorai.premium

sealed class PremiumUpdateStatus {
    object PremiumUpdatedStatus : PremiumUpdateStatus()
    object RestoreSuccess : PremiumUpdateStatus()
    object RestoreFailed : PremiumUpdateStatus()
    object Loading : PremiumUpdateStatus()
    object CancelLoading : PremiumUpdateStatus()
    object StatusInit : PremiumUpdateStatus()
    class Error(val message: String) : PremiumUpdateStatus()
    class UnknownError(val message: String) : PremiumUpdateStatus()
    object SubscriptionValidationFailed : PremiumUpdateStatus()
}
