/*
 * Text view animations: one sets text from a string resource inside fadeInFadeOut, the other fades
 * to transparent over 300 ms and then back to opaque over 300 ms.
 */
package com.miterio.translatorai.core.extensions

import android.view.ViewPropertyAnimator
import android.widget.TextView
import androidx.annotation.StringRes

fun TextView.setTextWithAnimation(
    @StringRes resId: Int
) {
    fadeInFadeOut {
        setText(resId)
    }
}

fun TextView.setTextSmooth(): ViewPropertyAnimator {
    return animate()
        .alpha(0f)
        .setDuration(300)
        .withEndAction { animate().alpha(1f).setDuration(300) }
}
