// Stand-in for CameraX's ImageAnalysis (androidx.camera.core), which is not served here. While
// bound, the stand-in camera takes a frame of its scene (CameraScene, system property
// "camera.scene") every FRAME_INTERVAL_MS and hands it to the analyzer on the analyzer's executor,
// keeping only the latest: no frame is taken while the analyzer still holds an unclosed one. No
// scene, no frame. The timing runs on the main looper.
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final long FRAME_INTERVAL_MS = 500;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::takeFrame;
    private Executor executor;
    private Analyzer analyzer;
    private boolean frameOpen;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onBind() {
        super.onBind();
        schedule(0);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        handler.removeCallbacks(nextFrame);
    }

    private void schedule(long delay) {
        handler.removeCallbacks(nextFrame);
        handler.postDelayed(nextFrame, delay);
    }

    private void takeFrame() {
        if (!isBound() || frameOpen) return;
        File scene = CameraScene.file();
        if (scene == null || analyzer == null) {
            schedule(FRAME_INTERVAL_MS);
            return;
        }
        final CameraScene.SceneImage image;
        try {
            image = new CameraScene.SceneImage(scene);
        } catch (IOException e) {
            Log.e("ImageAnalysis", "scene unreadable: " + scene, e);
            schedule(FRAME_INTERVAL_MS);
            return;
        }
        frameOpen = true;
        final Analyzer target = analyzer;
        ImageProxy frame = new ImageProxy() {
            private boolean closed;

            @Override
            public android.media.Image getImage() {
                return image;
            }

            @Override
            public ImageInfo getImageInfo() {
                return () -> 0;
            }

            @Override
            public void close() {
                synchronized (this) {
                    if (closed) return;
                    closed = true;
                }
                image.close();
                handler.post(() -> {
                    frameOpen = false;
                    if (isBound()) schedule(FRAME_INTERVAL_MS);
                });
            }
        };
        executor.execute(() -> target.analyze(frame));
    }

    public static final class Builder {
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
