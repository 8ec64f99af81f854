/* Stands in for ML Kit's com.google.mlkit.vision.objects.ObjectDetectorOptionsBase (the detector modes). */
package com.google.mlkit.vision.objects;

public abstract class ObjectDetectorOptionsBase {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;
}
