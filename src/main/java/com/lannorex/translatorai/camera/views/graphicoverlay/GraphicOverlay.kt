package com.lannorex.translatorai.camera.views.graphicoverlay

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/** A view which renders a series of custom graphics to be overlaid on top of an associated preview */
class GraphicOverlay(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {

    /**
     * Graphics are drawn in insertion order, so later ones paint over earlier ones.
     */
    private val graphics: MutableList<Graphic> = ArrayList()
    var previewWidth = 0
    var previewHeight = 0

    /** Base class for a custom graphics object to be rendered within the graphic overlay. Concrete
     * subclasses should extend this class and add accessors or mutators to modify the drawn
     * graphics. */
    abstract class Graphic(private val overlay: GraphicOverlay) {

        /**
         * previewWidth must be set above zero first, since float division by zero gives infinity
         * or NaN. For example, with the view 1080 wide and the preview 480, 240 maps to 540.
         */
        fun scaleX(horizontal: Float): Float {
            return horizontal * overlay.width / overlay.previewWidth
        }

        fun scaleY(vertical: Float): Float {
            return vertical * overlay.height / overlay.previewHeight
        }

        abstract fun draw(canvas: Canvas)
    }

    /** Adds a graphic to the overlay. */
    fun addGraphic(graphic: Graphic) {
        graphics.add(graphic)
        // This schedules a redraw rather than drawing at once.
        postInvalidate()
    }

    /** Clears all graphics from the overlay and refreshes the screen. */
    fun clear() {
        graphics.clear()
        postInvalidate()
    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (graphic in graphics) {
            graphic.draw(canvas)
        }
    }
}
