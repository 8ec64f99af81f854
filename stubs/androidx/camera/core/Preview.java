/*
 * Stands in for CameraX's androidx.camera.core.Preview (no camera here): while bound to a started lifecycle it shows
 * the stand-in camera's frame (see CameraFrames) on its surface provider. The stand-in's SurfaceProvider takes that
 * frame as a bitmap instead of CameraX's SurfaceRequest.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        show();
    }

    @Override
    protected void onActiveChanged(boolean active) {
        show();
    }

    private void show() {
        if (isActive() && surfaceProvider != null) {
            surfaceProvider.showFrame(CameraFrames.next());
        }
    }

    public interface SurfaceProvider {
        void showFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
