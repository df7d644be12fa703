/*
 * Re-encodes a local image file as a JPEG copy in the app's internal files directory and reports
 * the new file through a callback. compressImage checks the path, has Glide decode the file into a
 * bitmap, and then writes that bitmap out in onResourceReady. The path checks and write errors
 * report null instead of a file.
 */
package com.developer.digital_parking.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {


    /**
     * The listener gets null if the path is empty, the file does not exist, or the output cannot
     * be opened or written. Otherwise it gets a new JPEG at quality 90.
     */
    public static void compressImage(final Context context, String imageUrl, final int width, int height, OnImageCompressedListener listener) {
        if (!TextUtils.isEmpty(imageUrl)) {
            File file = new File(imageUrl);
            if (file.exists()) {
                // Decoding happens through Glide's target callback, so compressImage can return
                // before the listener is called.
                Glide.with(context)
                        .asBitmap()
                        .load(imageUrl).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {

                        try {

                            // Names the copy by the current time in milliseconds, as in
                            // <millis>_img.jpg, so each call normally creates a separate file.
                            File copyFile = new File(context.getFilesDir(), System.currentTimeMillis() + "_img.jpg");
                            FileOutputStream out = new FileOutputStream(copyFile);
                            // Quality 90 on the 0–100 JPEG scale trades a little detail for a
                            // smaller file.
                            resource.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            out.close();
                            listener.onCompressed(copyFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Any IOException from creating, writing or closing the file is
                            // reported to the listener as null.
                            listener.onCompressed(null);
                        }

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

            } else {
                listener.onCompressed(null);
            }
        } else {
            listener.onCompressed(null);
        }
    }

    public interface OnImageCompressedListener {
        void onCompressed(File imageFile);

    }
}
