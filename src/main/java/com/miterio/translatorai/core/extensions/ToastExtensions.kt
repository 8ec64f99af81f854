/*
 * Shows toasts from activities, fragments and RecyclerView view holders, taking either a string or
 * a string resource. Each overload resolves a Context and the text, then hands off to
 * showToastInternal. That function keeps one file-level toast, so a new call replaces whatever
 * toast is on screen. The WithLog variants also write the text to Logcat under the given tag.
 */
package com.miterio.translatorai.core.extensions

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the last toast for every caller type, so the next toast cancels it instead of queuing
 * behind it.
 */
private var currentToast: Toast? = null

fun RecyclerView.ViewHolder.showToast(
    text: String,
    length: Int = Toast.LENGTH_SHORT
) {
    showToastInternal(itemView.context, text, length)
}

fun RecyclerView.ViewHolder.showToast(
    @StringRes stringId: Int,
    length: Int = Toast.LENGTH_SHORT
) {
    showToastInternal(itemView.context, getString(stringId), length)
}

fun Activity.showToast(
    text: String,
    length: Int = Toast.LENGTH_SHORT
) {
    showToastInternal(this, text, length)
}

fun Activity.showToast(
    @StringRes stringId: Int,
    length: Int = Toast.LENGTH_SHORT
) {
    showToastInternal(this, getString(stringId), length)
}

fun Activity.showToastWithLog(
    tag: String,
    text: String,
    length: Int = Toast.LENGTH_SHORT
) {
    showToastInternal(
        context = this,
        text = text,
        length = length,
        shouldShowLog = true,
        tag = tag
    )
}

fun Activity.showToastWithLog(
    tag: String,
    @StringRes stringId: Int,
    length: Int = Toast.LENGTH_SHORT
) {
    showToastInternal(
        context = this,
        text = getString(stringId),
        length = length,
        shouldShowLog = true,
        tag = tag
    )
}

fun Fragment.showToast(
    text: String?,
    length: Int = Toast.LENGTH_SHORT
) {
    // requireContext throws if the fragment is not attached.
    showToastInternal(requireContext(), text, length)
}

fun Fragment.showToast(
    @StringRes stringId: Int,
    length: Int = Toast.LENGTH_SHORT
) {
    showToastInternal(requireContext(), requireContext().getString(stringId), length)
}

fun Fragment.showToastWithLog(
    tag: String,
    text: String,
    length: Int = Toast.LENGTH_SHORT
) {
    showToastInternal(
        context = requireContext(),
        text = text,
        length = length,
        shouldShowLog = true,
        tag = tag
    )
}

fun Fragment.showToastWithLog(
    tag: String,
    @StringRes stringId: Int,
    length: Int = Toast.LENGTH_SHORT
) {
    showToastInternal(
        context = requireContext(),
        text = requireContext().getString(stringId),
        length = length,
        shouldShowLog = true,
        tag = tag
    )
}

/**
 * Cancels any toast still showing, then creates and shows a new one. It logs only when
 * shouldShowLog is set, using TOAST_DEBUG as the tag unless one is given.
 */
private fun showToastInternal(
    context: Context,
    text: String?,
    length: Int,
    shouldShowLog: Boolean = false,
    tag: String = "TOAST_DEBUG"
) {
    currentToast?.cancel()
    currentToast = Toast.makeText(
        /* context = */ context,
        /* text = */ text,
        /* duration = */ length
    )
    currentToast?.show()

    if (shouldShowLog)
        // A null text is logged as an empty string.
        Log.d(tag, text.orEmpty())
}
