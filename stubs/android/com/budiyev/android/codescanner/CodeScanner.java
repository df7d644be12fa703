// Stand-in for the code scanner library's CodeScanner (com.budiyev.android.codescanner), which is
// not served here. In place of a camera it looks at the image file named by the system property
// "scanner.scene" and decodes it with ZXing. startPreview starts the preview and posts one look at
// the scene to the main thread (unless one is already pending); when it finds a code of one of the
// formats, the preview stops (single-scan mode) and the DecodeCallback gets the Result. No scene or
// no code: nothing is reported, and the next startPreview looks again.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CodeScanner {
    /** System property: path of the image file the scanner's camera sees. */
    public static final String SCENE_PROPERTY = "scanner.scene";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable decodeScene = this::decodeScene;
    private List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.values());
    private DecodeCallback decodeCallback;
    private boolean previewActive;
    private boolean lookPending;

    public CodeScanner(Context context, CodeScannerView view) {
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
        if (lookPending) return;
        lookPending = true;
        handler.post(decodeScene);
    }

    public void releaseResources() {
        previewActive = false;
        lookPending = false;
        handler.removeCallbacks(decodeScene);
    }

    private void decodeScene() {
        lookPending = false;
        if (!previewActive) return;
        String path = System.getProperty(SCENE_PROPERTY);
        Bitmap bitmap = path == null || path.trim().isEmpty() ? null : BitmapFactory.decodeFile(path.trim());
        if (bitmap == null) return;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return;
        }
        previewActive = false;
        if (decodeCallback != null) decodeCallback.onDecoded(result);
    }
}
