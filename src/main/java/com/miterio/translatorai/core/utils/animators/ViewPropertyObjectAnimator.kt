package com.miterio.translatorai.core.utils.animators

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup.MarginLayoutParams

/**
 * Animates layout properties of a view that ViewPropertyAnimator cannot, in its builder style:
 * `animate(view).topMargin(px).setDuration(ms).start()`. The view's layout params must be
 * MarginLayoutParams.
 */
class ViewPropertyObjectAnimator private constructor(private val view: View) {

    private var topMargin: Int? = null
    private var duration: Long? = null

    /** The top margin in pixels to animate to. */
    fun topMargin(margin: Int): ViewPropertyObjectAnimator = apply { topMargin = margin }

    fun setDuration(duration: Long): ViewPropertyObjectAnimator = apply { this.duration = duration }

    fun start() {
        val params = view.layoutParams as MarginLayoutParams
        val target = topMargin ?: return
        ValueAnimator.ofInt(params.topMargin, target).apply {
            this@ViewPropertyObjectAnimator.duration?.let { duration = it }
            addUpdateListener {
                params.topMargin = it.animatedValue as Int
                view.layoutParams = params
            }
        }.start()
    }

    companion object {
        fun animate(view: View): ViewPropertyObjectAnimator = ViewPropertyObjectAnimator(view)
    }
}
