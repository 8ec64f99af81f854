/*
 * Models the billing library's connection as initialising, connected or disconnected.
 */
package com.miterio.translatorai.billing

sealed class BillingLibInitState {
    object Initialising : BillingLibInitState()
    object Connected : BillingLibInitState()
    object Disconnected : BillingLibInitState()
}
