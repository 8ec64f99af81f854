/*
 * Mutable holder for one premium offer: optional price and periods, plus selection flags.
 */
package com.miterio.translatorai.billing.model

data class PremiumItem(
    var name: String,
    var freePeriod: String?,
    var billingPeriod: String?,
    var formattedPrice: String?,
    var isSelected: Boolean,
    var fakePrice: String? = null,
    var isYearlySub: Boolean = false
)
