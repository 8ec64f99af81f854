/*
 * Stands in for CameraX's androidx.camera.core.ImageCapture (no camera here): takePicture hands the current frame of
 * the stand-in camera (see CameraFrames) to the callback, or an error while the use case is not bound to a started
 * lifecycle.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_INVALID_CAMERA = 4;

    private ImageCapture() {
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        executor.execute(() -> {
            if (isActive()) {
                callback.onCaptureSuccess(new FrameImageProxy(CameraFrames.next(), () -> { }));
            } else {
                callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null));
            }
        });
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        /** The stand-in's frames keep the picture's own shape, whatever ratio is asked for. */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
