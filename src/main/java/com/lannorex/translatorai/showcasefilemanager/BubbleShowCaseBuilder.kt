package com.lannorex.translatorai.showcasefilemanager

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.miterio.translatorai.features.showcase.R

/**
 * Collects one hint bubble (texts, button text, target, arrow side, colour of the layer around it,
 * listener); show() puts it on screen.
 */
class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title: String? = null
    internal var description: String? = null
    internal var textButton: String? = null
    internal var arrowPosition: BubbleShowCase.ArrowPosition = BubbleShowCase.ArrowPosition.TOP
    internal var backgroundColor: Int = ContextCompat.getColor(activity, R.color.transparent_grey)
    internal var targetView: View? = null
    internal var listener: BubbleShowCaseListener? = null

    fun title(title: String) = apply { this.title = title }

    fun description(description: String) = apply { this.description = description }

    fun textButton(textButton: String) = apply { this.textButton = textButton }

    fun arrowPosition(arrowPosition: BubbleShowCase.ArrowPosition) = apply { this.arrowPosition = arrowPosition }

    /**
     * The colour of the layer that covers the screen around the bubble.
     */
    fun backgroundColor(color: Int) = apply { backgroundColor = color }

    fun targetView(targetView: View) = apply { this.targetView = targetView }

    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }

    fun show(): BubbleShowCase = BubbleShowCase(this).also { it.show() }
}
