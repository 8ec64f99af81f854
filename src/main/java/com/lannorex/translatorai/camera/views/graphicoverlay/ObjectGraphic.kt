/*
 * Draws one ML Kit DetectedObject on a GraphicOverlay: a white outline around its bounding box
 * and, when it has labels, the first label plus a small circle at the box center. Every coordinate
 * passes through the overlay's scaleX/scaleY, so previewWidth and previewHeight must describe the
 * frame the box came from.
 */
package com.lannorex.translatorai.camera.views.graphicoverlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.mlkit.vision.objects.DetectedObject

class ObjectGraphic(
    overlay: GraphicOverlay,
    private val detectedObject: DetectedObject
) : GraphicOverlay.Graphic(overlay) {

    private val rectPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
    }
    private val textPaint = Paint().apply {
        textSize = TEXT_SIZE
        color = Color.WHITE
    }

    override fun draw(canvas: Canvas) {
        val rect = detectedObject.boundingBox
        canvas.drawRect(
            scaleX(rect.left.toFloat()),
            scaleY(rect.top.toFloat()),
            scaleX(rect.right.toFloat()),
            scaleY(rect.bottom.toFloat()),
            rectPaint
        )

        val labels = detectedObject.labels

        // An object with no labels gets only its box outline.
        if (labels.isNotEmpty()) {
            val labelText = labels[0].text
            val centerX = scaleX(rect.centerX().toFloat())
            val centerY = scaleY(rect.centerY().toFloat())

            // The text starts at the center point with its baseline there, so it extends rightward
            // and is not centered.
            canvas.drawText(labelText, centerX, centerY, textPaint)
            canvas.drawCircle(centerX, centerY, 10f, rectPaint)
        }
    }

    companion object {
        /**
         * Both sizes are raw pixels and do not scale with screen density.
         */
        private const val TEXT_SIZE = 60.0f
        private const val STROKE_WIDTH = 8.0f
    }
}
