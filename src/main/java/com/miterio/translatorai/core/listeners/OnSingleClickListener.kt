/*
 * Forwards a click to the wrapped listener only if at least one second has passed since the last
 * click it forwarded.
 */
package com.miterio.translatorai.core.listeners

import android.view.View

class OnSingleClickListener(private val onClickListener: View.OnClickListener) :
    View.OnClickListener {

    companion object {
        private const val DELAY_MILLIS = 1000L
        /**
         * This sits in the companion object, so every instance shares it: a click on one wrapped
         * view blocks clicks on all the others for the delay.
         */
        private var previousClickTimeMillis= 0L
    }

    override fun onClick(v: View?) {
        val elapsedTimeMillis = System.currentTimeMillis()
        if (elapsedTimeMillis >= previousClickTimeMillis + DELAY_MILLIS) {
            previousClickTimeMillis= elapsedTimeMillis
            onClickListener.onClick(v)
        }
    }
}
