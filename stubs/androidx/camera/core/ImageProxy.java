/* Stands in for CameraX's androidx.camera.core.ImageProxy: a frame of the stand-in camera (see CameraFrames). */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    Bitmap toBitmap();

    @Override
    void close();
}
