package com.miterio.translatorai.core.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Fades the image out, swaps in the drawable and fades it back in, like setTextWithAnimation.
 */
fun ImageView.setImageResourceWithAnimation(@DrawableRes resId: Int) {
    fadeInFadeOut {
        setImageResource(resId)
    }
}
