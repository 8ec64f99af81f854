/*
 * Stands in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (no camera here): one stand-in camera
 * whose frames come from CameraFrames. Bound use cases are active while their lifecycle owner is started and are
 * unbound when it is destroyed; the torch control only answers.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * getInstance answers at once with one shared provider. Torch requests on its camera are ignored
 * and answered with a completed future, unlike CameraX, which switches the device's torch.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static final CameraControl CONTROL = torch -> Futures.immediateVoidFuture();
    private static final Camera CAMERA = () -> CONTROL;

    private final List<Binding> bindings = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * The selector is ignored, and a use case already bound to another owner is accepted, where
     * CameraX throws IllegalStateException.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        Binding binding = new Binding(lifecycleOwner, Arrays.asList(useCases));
        bindings.add(binding);
        lifecycleOwner.getLifecycle().addObserver(binding);
        binding.update(lifecycleOwner.getLifecycle().getCurrentState());
        return CAMERA;
    }

    public void unbindAll() {
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.unbind();
        }
    }

    private final class Binding implements LifecycleEventObserver {
        private final LifecycleOwner owner;
        private final List<UseCase> useCases;

        Binding(LifecycleOwner owner, List<UseCase> useCases) {
            this.owner = owner;
            this.useCases = useCases;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind();
            } else {
                update(source.getLifecycle().getCurrentState());
            }
        }

        void update(Lifecycle.State state) {
            for (UseCase useCase : useCases) {
                useCase.setActive(state.isAtLeast(Lifecycle.State.STARTED));
            }
        }

        void unbind() {
            owner.getLifecycle().removeObserver(this);
            for (UseCase useCase : useCases) {
                useCase.setActive(false);
            }
            bindings.remove(this);
        }
    }
}
