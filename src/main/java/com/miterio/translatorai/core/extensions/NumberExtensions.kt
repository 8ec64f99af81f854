package com.miterio.translatorai.core.extensions

import java.util.concurrent.TimeUnit
import kotlin.math.ln
import kotlin.math.pow

private const val FILE_SIZE_UNIT = 1024.0
private const val FILE_SIZE_PREFIXES = "KMGT"

/**
 * Epoch milliseconds cut down to the start of their (UTC) day, so all moments of one day give the
 * same value.
 */
fun Long.epochMillsToDaysInMills(): Long = TimeUnit.DAYS.toMillis(TimeUnit.MILLISECONDS.toDays(this))

/** Milliseconds to whole seconds. */
fun Long.toSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)

/** Milliseconds to seconds with their fraction (1500 gives 1.5). */
fun Long.toSecondsDouble(): Double = this / 1000.0

/**
 * Milliseconds as "HH:mm:ss" (3725000 gives "01:02:05").
 */
fun Long.toTimeFormat(): String {
    val seconds = toSeconds()
    return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}

fun Double.toTwoDigitsAfterComma(): String = String.format("%.2f", this)

/**
 * A byte count for people: "512 B", "1.5 KB", "2.0 MB".
 */
val Long.formatAsFileSize: String
    get() {
        if (this < FILE_SIZE_UNIT) return "$this B"
        val exponent = (ln(toDouble()) / ln(FILE_SIZE_UNIT)).toInt().coerceAtMost(FILE_SIZE_PREFIXES.length)
        return String.format(
            "%.1f %sB",
            this / FILE_SIZE_UNIT.pow(exponent),
            FILE_SIZE_PREFIXES[exponent - 1]
        )
    }
