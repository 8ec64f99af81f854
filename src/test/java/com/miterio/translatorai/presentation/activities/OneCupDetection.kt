/*
 * A Robolectric shadow that replaces ObjectDetection.getClient with a detector whose process
 * returns an already-completed task holding one object labelled Cup. The box spans 190–290 across
 * and 270–370 down, a 100-pixel square centred at (240, 320): the middle of a 480x640 frame.
 */
package com.miterio.translatorai.presentation.activities

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.ObjectDetector
import com.google.mlkit.vision.objects.ObjectDetectorOptionsBase
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Object detection that sees one cup in the middle of every frame, for the AR screen's test. */
@Implements(ObjectDetection::class)
class OneCupDetection {
    companion object {
        /**
         * JvmStatic gives the shadow a real static method matching the static getClient that it
         * replaces.
         */
        @JvmStatic
        @Implementation
        fun getClient(options: ObjectDetectorOptionsBase): ObjectDetector = object : ObjectDetector {
            // Tasks.forResult is already complete, so listeners receive the cup without waiting on
            // a detector. The options are ignored.
            override fun process(image: InputImage): Task<List<DetectedObject>> =
                Tasks.forResult(listOf(DetectedObject(Rect(190, 270, 290, 370), listOf(DetectedObject.Label("Cup")))))

            // Nothing is held, so closing has nothing to release.
            override fun close() {}
        }
    }
}
