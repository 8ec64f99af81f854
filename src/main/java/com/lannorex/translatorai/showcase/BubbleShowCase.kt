package com.lannorex.translatorai.showcase

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.lannorex.translatorai.showcase.ShowCaseOverlay.Companion.setTextOrGone
import com.miterio.translatorai.features.showcase.R
import com.miterio.translatorai.features.showcase.databinding.ViewBubbleMessageCustomBinding

/**
 * One step of a guided tour: a bubble with a title, a text and the Back / Next / Finish buttons
 * that its builder asked for, pointing at the target view. A button closes the bubble and tells
 * the listener which one was pressed.
 */
class BubbleShowCase internal constructor(private val builder: BubbleShowCaseBuilder) {

    /**
     * The side of the bubble that the arrow leaves from; TOP puts the bubble below its target.
     */
    enum class ArrowPosition {
        LEFT, RIGHT, TOP, BOTTOM
    }

    private var overlay: ShowCaseOverlay? = null

    fun show() {
        val activity = builder.activity
        val binding = ViewBubbleMessageCustomBinding.inflate(LayoutInflater.from(activity))
        with(binding) {
            textViewShowCaseTitleCustom.setTextOrGone(builder.title)
            textViewShowCaseTextCustom.setTextOrGone(builder.description)
            setupButton(backShowCaseButtonCustom, builder.hasBackButton) { builder.listener?.onClickBack(it) }
            setupButton(nextShowCaseButtonCustom, builder.hasNextButton) { builder.listener?.onClickNext(it) }
            setupButton(finishShowCaseButtonCustom, builder.hasFinishButton) { builder.listener?.onClickFinish(it) }
        }
        overlay = ShowCaseOverlay(
            activity = activity,
            bubble = binding.root,
            targetView = requireNotNull(builder.targetView) { "targetView is required" },
            arrowPosition = builder.arrowPosition,
            arrowColor = ContextCompat.getColor(activity, R.color.blue_default),
            backgroundColor = ContextCompat.getColor(activity, R.color.transparent_grey),
        ).also { it.show() }
    }

    fun dismiss() {
        overlay?.dismiss()
        overlay = null
    }

    private fun setupButton(button: View, isShown: Boolean, onClick: (BubbleShowCase) -> Unit) {
        button.visibility = if (isShown) View.VISIBLE else View.GONE
        button.setOnClickListener {
            dismiss()
            onClick(this)
        }
    }
}
