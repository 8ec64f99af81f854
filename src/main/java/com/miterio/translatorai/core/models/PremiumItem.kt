/*
 * Mutable data class holding one plan's display fields; strings other than name may be null.
 */
package com.miterio.translatorai.core.models

data class PremiumItem(
    var name: String,
    var freePeriod: String?,
    var billingPeriod: String?,
    var formattedPrice: String?,
    var isSelected: Boolean,
    var fakePrice: String? = null,
    var isYearlySub: Boolean = false
)
