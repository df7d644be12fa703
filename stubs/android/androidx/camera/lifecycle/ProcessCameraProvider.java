// Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle), which is not served
// here: one stand-in camera that sees the scene named by the system property "camera.scene" (see
// androidx.camera.core.CameraScene). Use cases bound to a lifecycle are unbound when it is
// destroyed. Call it on the main thread.
package androidx.camera.lifecycle;

import android.content.Context;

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

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** The provider, already available: listeners run as soon as their executor runs them. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
                                UseCase... useCases) {
        // As CameraX does, a destroyed lifecycle binds nothing.
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        final List<UseCase> added = new ArrayList<>();
        for (UseCase useCase : Arrays.asList(useCases)) {
            if (bound.contains(useCase)) continue;
            bound.add(useCase);
            added.add(useCase);
            useCase.onBind();
        }
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event != Lifecycle.Event.ON_DESTROY) return;
                source.getLifecycle().removeObserver(this);
                for (UseCase useCase : added) {
                    if (bound.remove(useCase)) useCase.onUnbind();
                }
            }
        });
    }

    public void unbindAll() {
        List<UseCase> all = new ArrayList<>(bound);
        bound.clear();
        for (UseCase useCase : all) useCase.onUnbind();
    }
}
