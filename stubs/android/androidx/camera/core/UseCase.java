// Stand-in for CameraX's UseCase (androidx.camera.core), which is not served here: the base of
// Preview, ImageAnalysis and ImageCapture. ProcessCameraProvider tells a use case when it is bound
// to and unbound from the stand-in camera.
package androidx.camera.core;

public abstract class UseCase {
    private boolean bound;

    /** Whether the use case is bound to the camera now. */
    protected boolean isBound() {
        return bound;
    }

    /** Called by ProcessCameraProvider (on the main thread) when the use case is bound. */
    public void onBind() {
        bound = true;
    }

    /** Called by ProcessCameraProvider (on the main thread) when the use case is unbound. */
    public void onUnbind() {
        bound = false;
    }
}
