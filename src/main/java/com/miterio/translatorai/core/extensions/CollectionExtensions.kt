package com.miterio.translatorai.core.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Runs action on each element while holding lock, so no other holder of lock sees the iteration
 * half done.
 */
fun <T> Iterable<T>.forEachSynchronized(lock: Any, action: (T) -> Unit) {
    synchronized(lock) { forEach(action) }
}

/**
 * The map's entries as pairs, for a vararg such as bundleOf(*params.toVarargArray()).
 */
fun Map<String, Any>.toVarargArray(): Array<Pair<String, Any>> = toList().toTypedArray()

/**
 * Items grouped by day (keys from epochMillsToDaysInMills) as one list: each day's label
 * "dd.MM.yyyy" followed by that day's items, in the map's order.
 */
fun <T : Any> Map<Long, List<T>>.toGroupedList(): List<Any> {
    val dayFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return flatMap { (day, items) -> listOf(dayFormat.format(Date(day))) + items }
}
