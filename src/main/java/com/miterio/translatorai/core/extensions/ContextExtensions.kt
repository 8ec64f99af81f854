package com.miterio.translatorai.core.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * dp to pixels at this context's display density (2.0 turns 12dp into 24px).
 */
fun Context.dpToPixelFloat(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

fun Context.dpToPixelInt(dp: Float): Int = dpToPixelFloat(dp).roundToInt()

fun Context.pixelsToDpFloat(px: Int): Float = px / resources.displayMetrics.density

fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getBackgroundTintList(@ColorRes colorRes: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, colorRes)

/**
 * The plural for quantity with the quantity as its format argument; a missing or malformed plural
 * gives the bare number instead of throwing.
 */
fun Context.getQuantityStringSafety(@PluralsRes pluralsRes: Int, quantity: Int): String =
    runCatching { resources.getQuantityString(pluralsRes, quantity, quantity) }
        .getOrElse { quantity.toString() }

/**
 * A shape with each corner rounded by the given radius in dp; 0 leaves that corner square.
 */
fun Context.shapeAppearanceModelRounded(
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomLeft: Float = 0f,
    bottomRight: Float = 0f,
): ShapeAppearanceModel = ShapeAppearanceModel.builder()
    .setTopLeftCorner(CornerFamily.ROUNDED, dpToPixelFloat(topLeft))
    .setTopRightCorner(CornerFamily.ROUNDED, dpToPixelFloat(topRight))
    .setBottomLeftCorner(CornerFamily.ROUNDED, dpToPixelFloat(bottomLeft))
    .setBottomRightCorner(CornerFamily.ROUNDED, dpToPixelFloat(bottomRight))
    .build()

/**
 * Closes the soft keyboard of the window that view belongs to.
 */
fun Context.hideKeyboard(view: View) {
    getSystemService(InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Focuses view and opens the soft keyboard for it; force opens it even where the system would
 * only open it on an explicit request. A null view does nothing.
 */
fun Context.showKeyboard(view: View?, force: Boolean = false) {
    if (view == null) return
    view.requestFocus()
    @Suppress("DEPRECATION")
    val flags = if (force) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT
    getSystemService(InputMethodManager::class.java)?.showSoftInput(view, flags)
}

/**
 * A playback position or duration in milliseconds as "HH:mm:ss".
 */
fun Context.getTimeFromDuration(durationMs: Int): String = durationMs.toLong().toTimeFormat()

/**
 * The music stream's volume index now and after every change of the system volume settings.
 */
fun Context.getMusicVolumeFlow(): Flow<Int> = callbackFlow {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            trySend(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        }
    }
    trySend(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
    awaitClose { contentResolver.unregisterContentObserver(observer) }
}.distinctUntilChanged()

/**
 * The installed version as "versionName (versionCode)".
 */
fun Context.getVersionFull(): String {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    return "${packageInfo.versionName} (${PackageInfoCompat.getLongVersionCode(packageInfo)})"
}
