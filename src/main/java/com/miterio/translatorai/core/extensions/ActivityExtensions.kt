package com.miterio.translatorai.core.extensions

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View

private const val DARK_STATUS_BAR_OVERLAY = 0x33000000.toInt()
private const val LIGHT_STATUS_BAR_OVERLAY = 0x0f000000.toInt()

/**
 * Sets status bar mode and color
 *
 * @param isDarkMode whether status bar should be in dark mode
 * @param forceTransparentStatusBar whether to force status bar to be fully transparent
 */
fun Activity.setStatusBarMode(isDarkMode: Boolean, forceTransparentStatusBar: Boolean) {
    // Each branch writes the flag and color only when they differ, so repeated calls leave the
    // window unchanged.
    val decorView = window.decorView
    val systemUiVisibility = decorView.systemUiVisibility

    if (isDarkMode) {
        // Remove light status bar flag if it's set
        if (systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0) {
            // Clearing the light flag makes the status bar icons light for dark backgrounds.
            decorView.systemUiVisibility =
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        val defaultColor =
            if (forceTransparentStatusBar) Color.TRANSPARENT else DARK_STATUS_BAR_OVERLAY

        // Set the default status bar color if it's different
        if (window.statusBarColor != defaultColor) {
            window.statusBarColor = defaultColor
        }
    } else {
        // Add light status bar flag if it's not set
        if (systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == 0) {
            // Setting the light flag makes the status bar icons dark.
            decorView.systemUiVisibility =
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        val defaultColor =
            if (forceTransparentStatusBar) Color.TRANSPARENT else LIGHT_STATUS_BAR_OVERLAY

        // Set the default status bar color if it's different
        if (window.statusBarColor != defaultColor) {
            window.statusBarColor = defaultColor
        }
    }
}

/**
 * Returns the height of the status bar
 *
 * @return status bar height in pixels
 */
fun Activity.getStatusBarHeight(): Int {
    var result = 0

    // getIdentifier returns 0 when the platform dimen is absent, so the result falls back to 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }

    return result
}

/**
 * Checks if the device has a navigation bar
 *
 * @return true if device has navigation bar, false otherwise
 */
fun Activity.hasNavBar(): Boolean {
    val size = Point()
    val realSize = Point()

    val metrics = DisplayMetrics()
    // size holds the full display, while realSize below holds the app-usable area, which excludes
    // system bars.
    windowManager.defaultDisplay.getRealMetrics(metrics)
    size.x = metrics.widthPixels
    size.y = metrics.heightPixels

    windowManager.defaultDisplay.getSize(realSize)
    var hasNav = false
    // A navigation bar is reported only when the height gap exactly equals the platform's
    // navigation_bar_height dimen. A zero or missing dimen means false.
    if (size.y != realSize.y) {
        val navBarHeight = size.y - realSize.y
        val resources = resources
        val navBarHeightResourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navBarHeightActual =
            if (navBarHeightResourceId > 0) resources.getDimensionPixelSize(navBarHeightResourceId) else 0
        if (navBarHeightActual != 0 && navBarHeight == navBarHeightActual) {
            hasNav = true
        }
    }

    return hasNav
}

/**
 * Returns the height of the navigation bar
 *
 * @return navigation bar height in pixels
 */
fun Activity.getNavigationBarHeight(): Int {
    if (!hasNavBar()) return 0

    val orientation = resources.configuration.orientation
    // Screens under 600dp in their smallest width count as phones.
    val isSmartphone = (resources.configuration.smallestScreenWidthDp < 600)
    // A landscape phone contributes no bottom height, so this returns 0.
    if (isSmartphone && Configuration.ORIENTATION_LANDSCAPE == orientation) {
        return 0
    }
    val navBarHeightResourceId = resources.getIdentifier(
        if (orientation == Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height"
        else "navigation_bar_height_landscape",
        "dimen",
        "android"
    )
    return if (navBarHeightResourceId > 0) resources.getDimensionPixelSize(navBarHeightResourceId) else {
        0
    }
}

/**
 * Returns the width of the navigation bar
 *
 * @return navigation bar width in pixels
 */
fun Activity.getNavigationBarWidth(): Int {
    if (!hasNavBar()) return 0

    val orientation = resources.configuration.orientation
    // Width is reported only for landscape phones. Every other layout returns 0.
    val isSmartphone = (resources.configuration.smallestScreenWidthDp < 600)
    if (isSmartphone && Configuration.ORIENTATION_LANDSCAPE == orientation) {
        val navBarWidthResourceId =
            resources.getIdentifier("navigation_bar_width", "dimen", "android")
        return if (navBarWidthResourceId > 0)
            resources.getDimensionPixelSize(navBarWidthResourceId) else 0
    }
    return 0
}
