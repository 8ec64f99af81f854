package com.lannorex.translatorai.showcase

/**
 * Told which button of a tour bubble was pressed; the bubble is already closed. Each method is
 * optional.
 */
interface BubbleShowCaseListener {
    fun onClickNext(bubbleShowCase: BubbleShowCase) {}

    fun onClickBack(bubbleShowCase: BubbleShowCase) {}

    fun onClickFinish(bubbleShowCase: BubbleShowCase) {}
}
