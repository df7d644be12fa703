// Part of the CameraX stand-in (androidx.camera.core is not served here; this class is not a
// CameraX class): the scene in front of the stand-in camera. It is the image file named by the
// system property "camera.scene", read afresh on every frame and capture.
package androidx.camera.core;

import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

public final class CameraScene {
    /** System property: path of the image file the camera sees. Unset: the camera sees nothing. */
    public static final String PROPERTY = "camera.scene";

    private CameraScene() {
    }

    /** The scene's image file, or null when the property is unset or names no file. */
    public static File file() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.trim().isEmpty()) return null;
        File file = new File(path.trim());
        return file.isFile() ? file : null;
    }

    /** A camera frame of the scene: one plane holding the encoded image file. */
    static final class SceneImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        SceneImage(File file) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            width = bounds.outWidth;
            height = bounds.outHeight;
            final ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
            planes = new Plane[]{new Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return data;
                }
            }};
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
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
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }
}
