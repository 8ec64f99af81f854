/* Stands in for CameraX's androidx.camera.core.CameraControl: the stand-in camera has no torch to light. */
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
