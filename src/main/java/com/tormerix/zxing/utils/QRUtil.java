/*
 * Encodes text with ZXing into a BitMatrix and writes it as an uncompressed 24-bit BMP under
 * ConstParam.BILL_Path, creating that directory when it is missing. Both public entry points go
 * through encode and then writeBmp. encode fixes UTF-8 and a one-module margin and turns every
 * encoding failure into an IOException. writeBmp emits the 54-byte header and then the pixel rows,
 * using the little-endian helpers writeInt and writeShort for every multi-byte field.
 */
package com.tormerix.zxing.utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.tormerix.define.ConstParam;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Draws bar codes and QR codes for the printer as black-on-white 24-bit BMP files in
 * ConstParam.BILL_Path.
 */
public class QRUtil {

    /** Writes content as a CODE_128 bar code of width x height pixels to BILL_Path + fileName. */
    public static void getBarcodeWriteFile(String content, int width, int height, String fileName) throws IOException {
        writeBmp(encode(content, BarcodeFormat.CODE_128, width, height), fileName);
    }

    /** Writes content as a size x size QR code to BILL_Path + fileName. */
    public static void getRQWriteFile(String content, int size, String fileName) throws IOException {
        writeBmp(encode(content, BarcodeFormat.QR_CODE, size, size), fileName);
    }

    private static BitMatrix encode(String content, BarcodeFormat format, int width, int height) throws IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            return new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // MultiFormatWriter rejects content or sizes it cannot encode with either
            // WriterException or IllegalArgumentException. Both are wrapped here with the cause
            // kept, so callers handle only IOException.
            throw new IOException("cannot encode " + format + ": " + e.getMessage(), e);
        }
    }

    private static void writeBmp(BitMatrix matrix, String fileName) throws IOException {
        File dir = new File(ConstParam.BILL_Path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Each BMP row holds 3 bytes per pixel, rounded up to a multiple of 4. For width 10 that
        // is 30 bytes, and (30 + 3) & ~3 gives 32.
        int rowSize = (width * 3 + 3) & ~3;
        int imageSize = rowSize * height;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(new File(dir, fileName)))) {
            // BITMAPFILEHEADER
            out.write('B');
            out.write('M');
            // The file size is the 14-byte file header plus the 40-byte info header (54 in all)
            // plus the pixel data. The 54 two lines down is the offset where the pixels start.
            writeInt(out, 54 + imageSize);
            writeInt(out, 0);
            writeInt(out, 54);
            // BITMAPINFOHEADER
            writeInt(out, 40);
            writeInt(out, width);
            // A positive height means the rows are stored bottom-up. That is why the loop below
            // starts at the last matrix row.
            writeInt(out, height);
            writeShort(out, 1);
            writeShort(out, 24);
            writeInt(out, 0);
            writeInt(out, imageSize);
            // These two fields are the horizontal and vertical resolution in pixels per metre,
            // with the same value on both axes.
            writeInt(out, 2835);
            writeInt(out, 2835);
            writeInt(out, 0);
            writeInt(out, 0);
            // Rows bottom-up, pixels as BGR, each row padded to 4 bytes.
            byte[] row = new byte[rowSize];
            for (int y = height - 1; y >= 0; y--) {
                for (int x = 0; x < width; x++) {
                    // A set module becomes black (all three channels 0) and anything else white.
                    // The padding bytes past width * 3 are never written, so they keep the zeros
                    // the array was created with for every row.
                    byte v = matrix.get(x, y) ? 0 : (byte) 0xFF;
                    row[x * 3] = v;
                    row[x * 3 + 1] = v;
                    row[x * 3 + 2] = v;
                }
                out.write(row);
            }
        }
    }

    /**
     * BMP fields are little-endian. OutputStream.write keeps only the low 8 bits of each shifted
     * value, so the four calls emit the bytes lowest first.
     */
    private static void writeInt(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeShort(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
    }
}
