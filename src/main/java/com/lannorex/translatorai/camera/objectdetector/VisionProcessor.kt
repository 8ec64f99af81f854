package com.lannorex.translatorai.camera.objectdetector

import android.content.Context
import android.widget.RelativeLayout
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage

/**
 * Runs an ML Kit detector on camera frames: the results reach [onSuccess] or [onFailure] on the
 * main thread, each frame is closed once its detection ends, and nothing runs after [stop] until
 * [init] is called again.
 */
abstract class VisionProcessor<T>(context: Context) : VisionImageProcessor {

    @Volatile
    private var isShutdown = false

    /** Makes a stopped processor take frames again. */
    fun init() {
        isShutdown = false
    }

    override fun processImageProxy(image: ImageProxy, containerView: RelativeLayout) {
        val mediaImage = image.image
        if (isShutdown || mediaImage == null) {
            image.close()
            return
        }
        detectInImage(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { results ->
                if (!isShutdown) onSuccess(results, containerView)
            }
            .addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                if (!isShutdown) onFailure(e)
            }
            // The frame is closed only here: ImageAnalysis sends the next frame once this one is closed.
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD) { image.close() }
    }

    override fun stop() {
        isShutdown = true
    }

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T, containerView: RelativeLayout)

    protected abstract fun onFailure(e: Exception)
}
