// Stand-in for CameraX's ImageProxy (androidx.camera.core), which is not served here: a frame
// handed to an ImageAnalysis.Analyzer. The analyzer gets no further frame until it closes this one.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
