package com.lannorex.translatorai.voice.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.miterio.translatorai.core.extensions.dpToPixelFloat
import com.miterio.translatorai.resources.R

/**
 * Scrolling waveform: each addAmplitude call pushes a sample to the front of the list and rebuilds
 * every spike rectangle from the right screen edge leftward, then draw paints the rectangles.
 */
class WaveformView(context: Context, attrs: AttributeSet?) : View(context, attrs) {


    private var primaryPaint: Paint = Paint()
    private var grayPaint: Paint = Paint()
    private var tagPaint: Paint = Paint()

    private var amplitudes = ArrayList<AmplitudeModel>()
    private var spikes = ArrayList<SpikesModel>()

    private var radius = 6f
    private var spikeWidth = context.dpToPixelFloat(2f)
    private var spikeGap = context.dpToPixelFloat(6f)
    private var maxSpikeHeight = context.dpToPixelFloat(300f)

    private var halfViewWidth: Float
    private var screenWidth: Int
    private var maxSpikes: Int
    private var halfSpikes: Int

    init {
        primaryPaint.color = context.getColor(R.color.primary)
        grayPaint.color = context.getColor(R.color.gray_normal)
        tagPaint.color = context.getColor(R.color.yellow)
        halfViewWidth = resources.displayMetrics.widthPixels.toFloat() / 2
        screenWidth = resources.displayMetrics.widthPixels
        maxSpikes = 250
        // One spike takes 8dp, its 2dp width plus its 6dp gap. On a 1080 px wide screen at density
        // 3, that gives 540 / 24 = 22.5, truncated to 22, minus 1 = 21.
        halfSpikes = ((screenWidth.toFloat() / 2) / (context.dpToPixelFloat(8f))).toInt() - 1
    }

    fun clearView() {
        amplitudes.clear()
        spikes.clear()
        invalidate()
    }

    fun addAmplitude(amplitude: Float?, isTag: Boolean = false) {
        amplitude?.let {
            // Регулируем амплитуду
            val normalizedAmplitude =
                ((amplitude / 2f).toInt() / 7).coerceAtMost(context.dpToPixelFloat(300f).toInt())
            // The newest sample goes to index 0, so it becomes the rightmost spike. The list
            // itself is never trimmed, and only the first maxSpikes entries are laid out.
            amplitudes.add(0, AmplitudeModel(isTag, normalizedAmplitude.toFloat()))
            spikes.clear()
            val amplitudesSub = amplitudes.take(maxSpikes)

            // The first spike's right edge sits at screenWidth. Each later spike moves left by
            // spikeWidth plus spikeGap, so spike i ends at screenWidth − i·(spikeWidth +
            // spikeGap).
            var renderLeft = screenWidth.toFloat()
            for (i in amplitudesSub.indices) {
                val cornerX: Float
                if (i == 0) {
                    cornerX = renderLeft
                } else {
                    renderLeft -= spikeGap
                    cornerX = renderLeft
                }
                // Subtracting half the amplitude from half of maxSpikeHeight centres each spike
                // vertically in that band.
                val cornerY = maxSpikeHeight / 2 - amplitudesSub[i].ampl / 2
                spikes.add(
                    SpikesModel(
                        RectF(
                            cornerX - spikeWidth,
                            cornerY,
                            cornerX,
                            cornerY + amplitudesSub[i].ampl
                        ), amplitudesSub[i].isTag
                    )
                )
                renderLeft -= spikeWidth
            }
            invalidate()
        }


    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Tagged spikes always use tagPaint. Other spikes with index above halfSpikes + 1, the
        // older ones further left, use primaryPaint, and newer ones use grayPaint. With halfSpikes
        // = 21, that means index 23 onward.
        spikes.mapIndexed { index, spikesModel ->
            val paint = if (index-1 > halfSpikes) if (spikesModel.isTag)tagPaint else primaryPaint else if (spikesModel.isTag)tagPaint else grayPaint
            // A tagged spike also gets a circle of radius 20px, centred 20px below its bottom
            // edge.
            if (spikesModel.isTag) canvas.drawCircle(
                spikesModel.rectF.centerX(),
                spikesModel.rectF.bottom + 20,
                20f,
                tagPaint
            )
            canvas.drawRoundRect(spikesModel.rectF, radius, radius, paint)
        }
    }

    data class AmplitudeModel(val isTag: Boolean, val ampl: Float)
    data class SpikesModel(val rectF: RectF, val isTag: Boolean)
}
