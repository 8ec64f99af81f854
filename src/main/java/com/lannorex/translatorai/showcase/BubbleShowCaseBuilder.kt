/*
 * Holds the settings of one tour step, which BubbleShowCase reads when it is shown; each setter
 * returns the builder so calls chain, and nothing is checked until show().
 */
package com.lannorex.translatorai.showcase

import android.app.Activity
import android.view.View

/**
 * Collects one tour step (texts, target, arrow side, buttons, listener); show() puts it on screen.
 */
class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title: String? = null
    internal var description: String? = null
    /**
     * When left unset, the bubble sits below its target.
     */
    internal var arrowPosition: BubbleShowCase.ArrowPosition = BubbleShowCase.ArrowPosition.TOP
    /**
     * Must be set before show(); otherwise requireNotNull throws IllegalArgumentException.
     */
    internal var targetView: View? = null
    /**
     * All three buttons stay hidden unless they are asked for.
     */
    internal var hasNextButton = false
    internal var hasBackButton = false
    internal var hasFinishButton = false
    /**
     * When null, a button tap only closes the bubble.
     */
    internal var listener: BubbleShowCaseListener? = null

    fun title(title: String) = apply { this.title = title }

    fun description(description: String) = apply { this.description = description }

    fun arrowPosition(arrowPosition: BubbleShowCase.ArrowPosition) = apply { this.arrowPosition = arrowPosition }

    fun targetView(targetView: View) = apply { this.targetView = targetView }

    fun nextButton(isShown: Boolean) = apply { hasNextButton = isShown }

    fun backButton(isShown: Boolean) = apply { hasBackButton = isShown }

    fun finishButton(isShown: Boolean) = apply { hasFinishButton = isShown }

    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }

    fun show(): BubbleShowCase = BubbleShowCase(this).also { it.show() }
}
