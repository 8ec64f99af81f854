/*
 * Lazily creates one process-wide Handler on the main looper, through which runnables are posted
 * and cancelled. deleteManager clears every pending callback and drops the instance; views that
 * already cached the old manager keep posting to its handler.
 */
package com.lannorex.translatorai.utils

import android.os.Handler
import android.os.Looper

class AnimationManager {
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    fun postDelayed(r: Runnable, delay: Long) {
        mHandler.postDelayed(r, delay)
    }

    fun removeCallback(r: Runnable) {
        mHandler.removeCallbacks(r)
    }

    companion object {
        private var instance: AnimationManager? = null

        fun getManager(): AnimationManager {
            if (instance == null) {
                instance = AnimationManager()
            }
            return instance!!
        }

        fun deleteManager() {
            instance?.mHandler?.removeCallbacksAndMessages(null)
            instance = null
        }
    }
}
