/*
 * Part of the CameraX stand-ins (no CameraX counterpart): the ImageProxy of one frame of the stand-in camera. Its
 * android.media.Image has the frame's size but no pixel planes; toBitmap() gives the frame itself, upright.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

/**
 * The Image reports the YUV_420_888 format, but getPlanes returns an empty array, whereas a real
 * YUV_420_888 image has three planes, so the pixels are available only through toBitmap.
 */
final class FrameImageProxy implements ImageProxy {
    private final Bitmap frame;
    private final Runnable onClose;
    private final FrameImage image;
    private boolean closed;

    FrameImageProxy(Bitmap frame, Runnable onClose) {
        this.frame = frame;
        this.onClose = onClose;
        this.image = new FrameImage(frame.getWidth(), frame.getHeight());
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public ImageInfo getImageInfo() {
        return () -> 0;
    }

    @Override
    public Bitmap toBitmap() {
        return frame;
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            onClose.run();
        }
    }

    private static final class FrameImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();

        FrameImage(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return new Plane[0];
        }

        @Override
        public void close() {
        }
    }
}
