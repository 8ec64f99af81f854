package com.lannorex.translatorai.camera.objectdetector

import android.graphics.Bitmap
import android.widget.RelativeLayout
import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException

/**
 * A detector that takes still pictures or camera frames and draws what it finds into [RelativeLayout]
 * overlays; [stop] releases it.
 */
interface VisionImageProcessor {

    /** Processes a still picture. */
    fun processBitmap(bitmap: Bitmap?, containerView: RelativeLayout)

    /** Processes one camera frame; the processor closes the frame when it is done with it. */
    @Throws(MlKitException::class)
    fun processImageProxy(image: ImageProxy, containerView: RelativeLayout)

    /** Stops the processor; frames that arrive afterwards are closed unprocessed. */
    fun stop()
}
