/* Stands in for CameraX's androidx.camera.core.Camera (what bindToLifecycle returns). */
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
