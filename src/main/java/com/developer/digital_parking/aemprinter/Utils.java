package com.developer.digital_parking.aemprinter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns bitmaps into ESC/POS raster images for the thermal printer.
 */
public class Utils {

    /**
     * Encodes the bitmap as one "GS v 0" raster image (normal density): a pixel prints black when
     * it is opaque and darker than mid-grey. Rows are padded to whole bytes, so a 384-wide bitmap
     * is 48 bytes a row. Returns null for a missing or empty bitmap, or one too large for the
     * command's 16-bit sizes.
     */
    public static byte[] decodeBitmap(Bitmap bmp) {
        if (bmp == null) return null;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        if (width <= 0 || height <= 0) return null;
        int bytesPerRow = (width + 7) / 8;
        if (bytesPerRow > 0xFFFF || height > 0xFFFF) return null;

        byte[] out = new byte[8 + bytesPerRow * height];
        out[0] = 0x1D;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = 0x00;
        out[4] = (byte) (bytesPerRow & 0xFF);
        out[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        out[6] = (byte) (height & 0xFF);
        out[7] = (byte) ((height >> 8) & 0xFF);

        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bmp.getPixels(row, 0, width, 0, y, width, 1);
            int offset = 8 + y * bytesPerRow;
            for (int x = 0; x < width; x++) {
                int pixel = row[x];
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587
                        + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) > 127 && luminance < 128) {
                    out[offset + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return out;
    }
}
