/*
 * Durations in milliseconds built up from ONE_MINUTE: ONE_DAY is 86,400,000 and TWO_DAYS is twice
 * that.
 */
package com.miterio.translatorai.core.utils

object TimeConfig {
    const val ONE_MINUTE = 60_000L
    const val ONE_HOUR = 60 * ONE_MINUTE

    const val ONE_DAY = 24 * ONE_HOUR

    const val TWO_DAYS = 48 * ONE_HOUR
}
