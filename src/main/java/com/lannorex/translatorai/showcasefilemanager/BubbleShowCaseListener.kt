package com.lannorex.translatorai.showcasefilemanager

/**
 * Told when a hint bubble is closed, by its close icon or by its button.
 */
interface BubbleShowCaseListener {
    fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase)
}
