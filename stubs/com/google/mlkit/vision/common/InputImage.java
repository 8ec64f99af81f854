/*
 * Stands in for ML Kit's com.google.mlkit.vision.common.InputImage (ML Kit's native code can't run here): it keeps
 * the bitmap and its rotation for the text-recognition stand-in; of a camera image only the rotation is kept, as the
 * object-detection stand-in reads no pixels.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

public class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, rotationDegrees);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(null, rotationDegrees);
    }

    /** The bitmap given to fromBitmap, or null for a camera image. */
    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
