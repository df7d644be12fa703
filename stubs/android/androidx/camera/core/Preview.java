// Stand-in for CameraX's Preview (androidx.camera.core), which is not served here: while bound, it
// hands the camera's scene (CameraScene) to its surface provider, e.g. PreviewView's, to show.
package androidx.camera.core;

import java.io.File;

public final class Preview extends UseCase {
    /** Shows what the camera sees: the scene's image file, or null for nothing. */
    public interface SurfaceProvider {
        void showScene(File scene);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (surfaceProvider != null && isBound()) surfaceProvider.showScene(CameraScene.file());
    }

    @Override
    public void onBind() {
        super.onBind();
        if (surfaceProvider != null) surfaceProvider.showScene(CameraScene.file());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (surfaceProvider != null) surfaceProvider.showScene(null);
    }

    public static final class Builder {
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
