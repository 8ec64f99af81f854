/*
 * Extension functions that show and hide views (instantly or with alpha fades), capture a view's
 * drawing as a Bitmap or PNG bytes, attach click listeners, and change margins given in dp. A
 * smooth hide fades alpha to 0, sets the view GONE and then runs an optional callback. A smooth
 * show resets alpha to 0, makes the view VISIBLE when the fade starts and animates alpha up to 1.
 * fadeInFadeOut chains the two so that a content change happens while the view is hidden.
 */
package com.miterio.translatorai.core.extensions

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import com.miterio.translatorai.core.listeners.OnSingleClickListener
import com.miterio.translatorai.core.utils.animators.ViewPropertyObjectAnimator
import java.io.ByteArrayOutputStream

const val DEFAULT_ANIMATION_DURATION_MS = 300L

fun View.beGone() {
    visibility = View.GONE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * actionBetween runs only after the fade-out has finished and the view is GONE, and then the
 * fade-in starts, so the whole sequence takes about twice the duration.
 */
fun View.fadeInFadeOut(duration: Long = DEFAULT_ANIMATION_DURATION_MS, actionBetween: () -> Unit) {
    beGoneSmooth(duration) {
        actionBetween()
        beVisibleSmooth(duration)
    }
}

fun View.beGoneSmooth(
    duration: Long = DEFAULT_ANIMATION_DURATION_MS,
    animationEndCallback: (() -> Unit)? = null
) {
    this.animate().alpha(0f).setDuration(duration).setListener(object : AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        // The view is set to GONE only after the fade completes, so it keeps its layout space
        // while it fades.
        override fun onAnimationEnd(animation: Animator) {
            beGone()
            animationEndCallback?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }).start()
}

fun View.beVisibleSmooth(
    duration: Long = DEFAULT_ANIMATION_DURATION_MS,
    animationEndCallback: (() -> Unit)? = null
) {
    // Alpha is forced to 0 first, so the fade always starts from fully transparent, even when the
    // view is already fully shown.
    this.alpha = 0f
    this.animate().alpha(1f).setDuration(duration).setListener(object : AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Visibility is set when the animation starts rather than before it, so the view
            // appears as the fade begins.
            beVisible()
        }

        override fun onAnimationEnd(animation: Animator) {
            animationEndCallback?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }).start()
}

/**
 * true fades the view in and false fades it out to GONE; beGoneIfSmooth below is the inverse
 * mapping.
 */
fun View.beVisibleIfSmooth(condition: Boolean, duration: Long = DEFAULT_ANIMATION_DURATION_MS) {
    when (condition) {
        true -> beVisibleSmooth(duration)
        else -> beGoneSmooth(duration)
    }
}

fun View.beGoneIfSmooth(condition: Boolean, duration: Long = DEFAULT_ANIMATION_DURATION_MS) {
    when (condition) {
        true -> beGoneSmooth(duration)
        else -> beVisibleSmooth(duration)
    }
}

fun View.beVisibleIf(condition: Boolean) {
    when (condition) {
        true -> beVisible()
        else -> beGone()
    }
}



/**
 * true makes the view INVISIBLE, which keeps its layout space, unlike beGoneIf, which frees it.
 */
fun View.beInvisibleIf(condition: Boolean) {
    when (condition) {
        true -> beInvisible()
        else -> beVisible()
    }
}

fun View.beGoneIf(condition: Boolean) {
    when (condition) {
        true -> beGone()
        else -> beVisible()
    }
}

// Returns the current activated state, inverted when the condition is false; the view is not changed.
fun View.beActiveIf(condition: Boolean): Boolean {
    var activated = isActivated
    if (!condition) {
        activated = !activated
    }
    return activated
}

/**
 * Returns null until the view has a non-zero width and height. RGB_565 has no alpha channel, so
 * transparent areas come out black unless a paint fills the background first. PNG is lossless, so
 * the quality value 5 has no effect.
 */
fun View.takeViewSnapshot(paint: Paint? = null): ByteArray? {
    if (width > 0 && height > 0) {
        val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(returnedBitmap)
        // The paint covers the whole canvas before the view draws over it, and so acts as a
        // background.
        paint?.let { canvas.drawPaint(it) }
        draw(canvas)
        val byteArrayOutputStream = ByteArrayOutputStream()
        returnedBitmap.compress(Bitmap.CompressFormat.PNG, 5, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }
    return null
}

fun View.takeViewSnapshotToBitmap(paint: Paint? = null): Bitmap? {
    if (width > 0 && height > 0) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        paint?.let { canvas.drawPaint(it) }
        draw(canvas)
        return bitmap
    }
    return null
}

/**
 * FLAG_IGNORE_GLOBAL_SETTING lets the feedback play even when system haptics are off. The feedback
 * fires before the click handler runs.
 */
fun View.setOnClickListenerWithHapticFeedback(click: (View) -> Unit) {
    this.setOnClickListener {
        this.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        click(it)
    }
}

/**
 * The defaults read the current margins and convert them from pixels to dp, so any side that is
 * not passed keeps its value. Start and end map to the left and right margins.
 */
fun View.updateMargins(
    start: Float = context.pixelsToDpFloat((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0),
    end: Float = context.pixelsToDpFloat((layoutParams as? MarginLayoutParams)?.rightMargin ?: 0),
    top: Float = context.pixelsToDpFloat((layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
    bottom: Float = context.pixelsToDpFloat((layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
) {
    // This cast throws if layoutParams is null or is not MarginLayoutParams, although the defaults
    // fall back to 0 in that case. Reassigning layoutParams makes the new margins take effect.
    layoutParams = (layoutParams as MarginLayoutParams).apply {
        setMargins(
            context.dpToPixelInt(start),
            context.dpToPixelInt(top),
            context.dpToPixelInt(end),
            context.dpToPixelInt(bottom)
        )
    }
}

fun View.collapseToolbar() {
    // Animates toward a top margin of -64 dp; expandToolbar returns it to 0.
    ViewPropertyObjectAnimator.animate(this)
        .topMargin(-context.dpToPixelInt(64f))
        .setDuration(DEFAULT_ANIMATION_DURATION_MS)
        .start()
}

fun View.expandToolbar() {
    ViewPropertyObjectAnimator.animate(this)
        .topMargin(0)
        .setDuration(DEFAULT_ANIMATION_DURATION_MS)
        .start()
}

fun View.setOnSingleClickListener(l: (View) -> Unit) {
    val listener = View.OnClickListener { l(it) }
    setOnClickListener(OnSingleClickListener(listener))
}
