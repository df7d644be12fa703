// Stand-in for Guava's ListenableFuture, which is not on the app's class path here (CameraX brings
// it on a device): the same single-method interface, for the CameraX stand-in's
// ProcessCameraProvider.getInstance.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
