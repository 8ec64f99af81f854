/*
 * Stands in for CameraX's androidx.camera.core.UseCase (no camera here): the base of Preview, ImageCapture and
 * ImageAnalysis. The ProcessCameraProvider stand-in marks a bound use case active while its lifecycle owner is
 * started.
 */
package androidx.camera.core;

public abstract class UseCase {
    private volatile boolean active;

    /** Stand-in plumbing: set by ProcessCameraProvider as the bound lifecycle starts and stops. */
    public final void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            onActiveChanged(active);
        }
    }

    protected final boolean isActive() {
        return active;
    }

    protected void onActiveChanged(boolean active) {
    }
}
