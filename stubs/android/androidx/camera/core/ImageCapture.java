// Stand-in for CameraX's ImageCapture (androidx.camera.core), which is not served here: a capture
// saves the camera's scene (CameraScene, the image file named by the system property
// "camera.scene") to the requested file as it is, then reports on the given executor. Without a
// scene, or when not bound to the camera, the capture fails through onError.
package androidx.camera.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
                            OnImageSavedCallback callback) {
        final boolean bound = isBound();
        executor.execute(() -> {
            if (!bound) {
                callback.onError(new ImageCaptureException("Not bound to a valid Camera", null));
                return;
            }
            File scene = CameraScene.file();
            if (scene == null) {
                callback.onError(new ImageCaptureException(
                        "No scene in front of the camera (system property " + CameraScene.PROPERTY + ")", null));
                return;
            }
            try {
                // The scene file is copied byte for byte, and the options' Metadata is ignored.
                // CameraX instead encodes a JPEG and mirrors it when isReversedHorizontal is set.
                Files.copy(scene.toPath(), outputFileOptions.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException("Failed to write the image file", e));
                return;
            }
            callback.onImageSaved(new OutputFileResults());
        });
    }

    public static final class Metadata {
        private boolean reversedHorizontal;

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }
    }

    public static final class OutputFileOptions {
        final File file;
        final Metadata metadata;

        private OutputFileOptions(File file, Metadata metadata) {
            this.file = file;
            this.metadata = metadata;
        }

        public static final class Builder {
            private final File file;
            private Metadata metadata = new Metadata();

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, metadata);
            }
        }
    }

    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    public static final class Builder {
        /**
         * The rotation is ignored here, unlike CameraX, which uses it to orient captured images.
         */
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
