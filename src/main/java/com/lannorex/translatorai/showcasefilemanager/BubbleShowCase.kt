package com.lannorex.translatorai.showcasefilemanager

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.lannorex.translatorai.showcase.ShowCaseOverlay
import com.lannorex.translatorai.showcase.ShowCaseOverlay.Companion.setTextOrGone
import com.miterio.translatorai.features.showcase.R
import com.miterio.translatorai.features.showcase.databinding.ViewBubbleMessageBinding
import com.lannorex.translatorai.showcase.BubbleShowCase as TourBubbleShowCase

/**
 * The files screens' hint bubble: a title, a text, a close icon and one text button, pointing at
 * the target view. The close icon and the button both close it and tell the listener.
 */
class BubbleShowCase internal constructor(private val builder: BubbleShowCaseBuilder) {

    /** The files screens' own copy of the tour's arrow sides (same meaning). */
    enum class ArrowPosition { LEFT, RIGHT, TOP, BOTTOM }

    private var overlay: ShowCaseOverlay? = null

    fun show() {
        val binding = ViewBubbleMessageBinding.inflate(LayoutInflater.from(builder.activity))
        with(binding) {
            textViewShowCaseTitle.setTextOrGone(builder.title)
            textViewShowCaseText.setTextOrGone(builder.description)
            textButtonShowCase.setTextOrGone(builder.textButton)
            // No image is given to this bubble, so its image slot stays empty.
            imageViewShowCase.visibility = View.GONE
            imageViewShowCaseClose.setOnClickListener { close() }
            textButtonShowCase.setOnClickListener { close() }
        }
        overlay = ShowCaseOverlay(
            activity = builder.activity,
            bubble = binding.root,
            targetView = requireNotNull(builder.targetView) { "targetView is required" },
            arrowPosition = TourBubbleShowCase.ArrowPosition.valueOf(builder.arrowPosition.name),
            arrowColor = ContextCompat.getColor(builder.activity, R.color.white),
            backgroundColor = builder.backgroundColor,
        ).also { it.show() }
    }

    fun dismiss() {
        overlay?.dismiss()
        overlay = null
    }

    private fun close() {
        dismiss()
        builder.listener?.onCloseActionImageClick(this)
    }
}
