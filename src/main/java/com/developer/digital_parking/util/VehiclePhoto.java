package com.developer.digital_parking.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.developer.digital_parking.transaction.RestAdapter;

import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;

/**
 * Vehicle photos: the address of a photo the backend stored, and downscaled decoding of a photo
 * taken on this device.
 */
public final class VehiclePhoto {
    /** The staff API base; the backend's photo paths resolve against it. */
    private static final HttpUrl BASE = HttpUrl.parse(RestAdapter.API_BASE_URL);

    private VehiclePhoto() {
    }

    /**
     * The backend answers either a full address or a path; a path is resolved against the staff
     * base ("uploads/a.jpg" gives .../digital-parking/staff/uploads/a.jpg). Null when there is no
     * photo or the value is no usable address.
     */
    public static String url(String raw) {
        if (raw == null || TextUtils.isEmpty(raw.trim()) || "null".equalsIgnoreCase(raw.trim())) return null;
        HttpUrl url = BASE.resolve(raw.trim());
        return url == null ? null : url.toString();
    }

    /**
     * Decodes the photo so that its longer side is at most maxSide pixels, turned upright by its
     * EXIF orientation (the orientation is lost once the bitmap is written out again).
     */
    public static Bitmap decode(File file, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("Not an image: " + file);

        // Power-of-two subsampling first keeps memory low; the exact scale follows below.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
        if (decoded == null) throw new IOException("Image could not be decoded: " + file);

        Matrix matrix = new Matrix();
        float scale = Math.min(1f, (float) maxSide / Math.max(decoded.getWidth(), decoded.getHeight()));
        matrix.postScale(scale, scale);
        switch (new ExifInterface(file.getPath()).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
        }
        if (matrix.isIdentity()) return decoded;
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        if (result != decoded) decoded.recycle();
        return result;
    }
}
