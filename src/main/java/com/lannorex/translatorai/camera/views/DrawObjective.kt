/*
 * Marks one point on screen with a white dot and puts a text label under it in a rounded white box
 * with a gray border. A small gray triangle joins the box to the dot. The constructor takes a rect
 * in a fixed 480-by-640 coordinate space and the size of the container. onDraw scales that rect to
 * the container, centers the dot on it, and then lays out the box, the triangle and the text from
 * that center. The paints are built once during construction, so each frame only allocates the
 * path and the two rects.
 */
package com.lannorex.translatorai.camera.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Log
import android.view.View
import com.miterio.translatorai.core.extensions.dpToPixelFloat
import com.miterio.translatorai.core.extensions.dpToPixelInt

class DrawObjective(
    context: Context,
    private var rect: Rect,
    private var text: String,
    private val containerWidth: Int,
    private val containerHeight: Int,
) : View(context) {
    companion object {
        const val TAG = "DrawObjective"
    }

    /**
     * The radius is half of 34dp rounded to whole pixels, so the dot is about 34dp across.
     */
    private val circleRadius = context.dpToPixelInt(34f) / 2f
    private val textSize = context.dpToPixelFloat(14f)
    private val padding = context.dpToPixelFloat(20f)

    private lateinit var paint: Paint
    private lateinit var textPaint: Paint

    private lateinit var containerPaint: Paint

    private lateinit var trianglePaint: Paint

    private lateinit var borderPaint: Paint

    /**
     * This runs during construction, so every lateinit paint is set before the first onDraw.
     */
    init {
        init()
    }

    private fun init() {
        paint = Paint()
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL

        textPaint = Paint()
        textPaint.color = Color.BLACK
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = textSize
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))

        containerPaint = Paint()
        containerPaint.color = Color.WHITE
        containerPaint.style = Paint.Style.FILL

        trianglePaint = Paint()
        trianglePaint.color = Color.GRAY
        trianglePaint.style = Paint.Style.FILL

        borderPaint = Paint()
        borderPaint.color = Color.GRAY
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 5f
    }

    /**
     * Each edge is multiplied by the new-to-original size ratio on its own axis and truncated
     * toward zero. For example, with an original width of 480 and a new width of 960, scaleX is 2
     * and a left edge of 100 becomes 200.
     */
    private fun scaleRect(rect: Rect, originalWidth: Int, originalHeight: Int, newWidth: Int, newHeight: Int): Rect {
        val scaleX = newWidth.toFloat() / originalWidth
        val scaleY = newHeight.toFloat() / originalHeight

        val left = (rect.left * scaleX).toInt()
        val top = (rect.top * scaleY).toInt()
        val right = (rect.right * scaleX).toInt()
        val bottom = (rect.bottom * scaleY).toInt()

        return Rect(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The x and y axes stretch independently, so a container that is not 3:4 distorts the
        // rect's proportions.
        val scaledRect = scaleRect(rect, 480, 640, containerWidth, containerHeight)

        val centerX = scaledRect.centerX().toFloat()
        val centerY = scaledRect.centerY().toFloat()

        Log.d(TAG, rect.toString())

        canvas.drawCircle(centerX, centerY, circleRadius, paint)

        // The extra 40px leaves 20px of room on each side of the text, which matches textX = left
        // + 20 below.
        val textWidth = textPaint.measureText(text) + 40f
        val rectHeight = textSize + 40f

        // The box is centered horizontally on the dot, and its top sits padding (20dp) below the
        // dot's bottom edge.
        val roundedRect = RectF(
            centerX - textWidth / 2,
            centerY + circleRadius + padding,
            centerX + textWidth / 2,
            centerY + circleRadius + padding + rectHeight
        )

        Log.d(TAG, roundedRect.toString())

        canvas.drawRoundRect(roundedRect, 15f, 15f, containerPaint)

        val trianglePath = Path()

        // The apex is 10dp below the dot, and the 40px-wide base lies on the box's top edge.
        trianglePath.moveTo(centerX, centerY + circleRadius + context.dpToPixelFloat(10f))
        trianglePath.lineTo(centerX - 20f, centerY + circleRadius + padding)
        trianglePath.lineTo(centerX + 20f, centerY + circleRadius + padding)
        trianglePath.close()

        canvas.drawPath(trianglePath, containerPaint)

        // The border is stroked after both fills so they do not cover it, and the gray triangle
        // then goes on top of it.
        canvas.drawRoundRect(roundedRect, 15f, 15f, borderPaint)

        canvas.drawPath(trianglePath, trianglePaint)

        val textX = roundedRect.left + 20f
        // This only approximates vertical centering. For example, at 14dp = 42px, rectHeight is 82
        // and the baseline lands at top + 41 + 21 - 10 = top + 52.
        val textY = roundedRect.top + rectHeight / 2 + textSize / 2 - 10
        canvas.drawText(text, textX, textY, textPaint)
    }
}
