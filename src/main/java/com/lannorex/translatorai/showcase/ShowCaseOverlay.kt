package com.lannorex.translatorai.showcase

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Full-window layer that holds one showcase bubble. It places the bubble next to the target view on
 * the side the arrow names (arrow TOP: the bubble sits below the target), draws the arrow from the
 * bubble to the target and keeps touches from the screen below until it is dismissed. Shared by the
 * dialogue tour and the files tour.
 */
class ShowCaseOverlay(
    private val activity: Activity,
    private val bubble: View,
    private val targetView: View,
    private val arrowPosition: BubbleShowCase.ArrowPosition,
    @ColorInt arrowColor: Int,
    @ColorInt backgroundColor: Int,
) : FrameLayout(activity) {

    private val arrowSize = ARROW_SIZE_DP * resources.displayMetrics.density
    private val margin = (MARGIN_DP * resources.displayMetrics.density).toInt()
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = arrowColor }
    private val targetRect = RectF()

    init {
        setBackgroundColor(backgroundColor)
        isClickable = true
        setWillNotDraw(false)
        addView(
            bubble,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, margin, margin, margin)
            }
        )
    }

    fun show() {
        (activity.window.decorView as ViewGroup).addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * The target is measured in this layer's coordinates on each layout, then the bubble is moved
     * beside it, kept inside the margins along the other axis.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val own = IntArray(2).also { getLocationInWindow(it) }
        val target = IntArray(2).also { targetView.getLocationInWindow(it) }
        val targetLeft = (target[0] - own[0]).toFloat()
        val targetTop = (target[1] - own[1]).toFloat()
        targetRect.set(targetLeft, targetTop, targetLeft + targetView.width, targetTop + targetView.height)

        val centeredX = (targetRect.centerX() - bubble.width / 2f)
            .coerceAtMost((width - bubble.width - margin).toFloat()).coerceAtLeast(margin.toFloat())
        val centeredY = (targetRect.centerY() - bubble.height / 2f)
            .coerceAtMost((height - bubble.height - margin).toFloat()).coerceAtLeast(margin.toFloat())
        when (arrowPosition) {
            BubbleShowCase.ArrowPosition.TOP -> bubble.apply { x = centeredX; y = targetRect.bottom + arrowSize }
            BubbleShowCase.ArrowPosition.BOTTOM -> bubble.apply { x = centeredX; y = targetRect.top - arrowSize - height }
            BubbleShowCase.ArrowPosition.LEFT -> bubble.apply { x = targetRect.right + arrowSize; y = centeredY }
            BubbleShowCase.ArrowPosition.RIGHT -> bubble.apply { x = targetRect.left - arrowSize - width; y = centeredY }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.drawPath(arrowPath(), arrowPaint)
    }

    /**
     * A triangle with its tip on the target's edge and its base on the bubble's facing edge, kept
     * within the bubble's width or height.
     */
    private fun arrowPath(): Path {
        val tipX = targetRect.centerX().coerceAtMost(bubble.x + bubble.width - arrowSize).coerceAtLeast(bubble.x + arrowSize)
        val tipY = targetRect.centerY().coerceAtMost(bubble.y + bubble.height - arrowSize).coerceAtLeast(bubble.y + arrowSize)
        return Path().apply {
            when (arrowPosition) {
                BubbleShowCase.ArrowPosition.TOP -> triangle(tipX, bubble.y - arrowSize, bubble.y, horizontal = true)
                BubbleShowCase.ArrowPosition.BOTTOM -> triangle(tipX, bubble.y + bubble.height + arrowSize, bubble.y + bubble.height, horizontal = true)
                BubbleShowCase.ArrowPosition.LEFT -> triangle(tipY, bubble.x - arrowSize, bubble.x, horizontal = false)
                BubbleShowCase.ArrowPosition.RIGHT -> triangle(tipY, bubble.x + bubble.width + arrowSize, bubble.x + bubble.width, horizontal = false)
            }
            close()
        }
    }

    /**
     * along: the arrow's centre on the bubble's edge; tip and base: the arrow's ends across that
     * edge.
     */
    private fun Path.triangle(along: Float, tip: Float, base: Float, horizontal: Boolean) {
        if (horizontal) {
            moveTo(along, tip)
            lineTo(along - arrowSize, base)
            lineTo(along + arrowSize, base)
        } else {
            moveTo(tip, along)
            lineTo(base, along - arrowSize)
            lineTo(base, along + arrowSize)
        }
    }

    companion object {
        private const val ARROW_SIZE_DP = 12
        private const val MARGIN_DP = 16

        /**
         * Bubble texts that the builder was not given take no room.
         */
        fun TextView.setTextOrGone(value: String?) {
            text = value
            visibility = if (value == null) View.GONE else View.VISIBLE
        }
    }
}
