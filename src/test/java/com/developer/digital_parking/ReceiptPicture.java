package com.developer.digital_parking;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.hoin.btsdk.BluetoothService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

/** A receipt's picture as black/white dots, and whether it shows a text (needs @GraphicsMode(NATIVE)). */
final class ReceiptPicture {
    private ReceiptPicture() {
    }

    /** The pictures the printer received (ESC/POS "GS v 0" raster images), one under another. */
    static List<boolean[]> printed() {
        byte[] b = BluetoothService.printedBytes();
        List<boolean[]> rows = new ArrayList<>();
        for (int i = 0; i + 8 <= b.length; ) {
            if (b[i] != 0x1D || b[i + 1] != 0x76 || b[i + 2] != 0x30) {
                i++;
                continue;
            }
            int perRow = (b[i + 4] & 0xFF) | (b[i + 5] & 0xFF) << 8, height = (b[i + 6] & 0xFF) | (b[i + 7] & 0xFF) << 8;
            for (int y = 0; y < height; y++) {
                boolean[] row = new boolean[perRow * 8];
                for (int x = 0; x < row.length; x++) row[x] = (b[i + 8 + y * perRow + x / 8] & (0x80 >> (x % 8))) != 0;
                rows.add(row);
            }
            i += 8 + perRow * height;
        }
        return rows;
    }

    /**
     * The first page of a PDF, read from its first image (8-bit grey, deflated, as the PDF stand-in
     * writes it), scaled to that many dots across.
     */
    static List<boolean[]> pdfPage(byte[] pdf, int width) throws Exception {
        Matcher m = Pattern.compile("/Subtype /Image /Width (\\d+) /Height (\\d+) .*?/Length (\\d+) >> stream\n")
                .matcher(new String(pdf, StandardCharsets.ISO_8859_1));
        if (!m.find()) throw new AssertionError("the PDF holds no page image");
        int w = Integer.parseInt(m.group(1)), h = Integer.parseInt(m.group(2));
        Inflater inflater = new Inflater();
        inflater.setInput(pdf, m.end(), Integer.parseInt(m.group(3)));
        byte[] grey = new byte[w * h];
        for (int n = 0; n < grey.length && !inflater.finished(); ) n += inflater.inflate(grey, n, grey.length - n);
        int[] argb = new int[w * h];
        for (int i = 0; i < argb.length; i++) argb[i] = Color.rgb(grey[i] & 0xFF, grey[i] & 0xFF, grey[i] & 0xFF);
        Bitmap page = Bitmap.createScaledBitmap(Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888),
                width, Math.round((float) h * width / w), true);
        List<boolean[]> rows = new ArrayList<>();
        for (int y = 0; y < page.getHeight(); y++) {
            boolean[] row = new boolean[width];
            for (int x = 0; x < width; x++) row[x] = Color.red(page.getPixel(x, y)) < 128;
            rows.add(row);
        }
        return rows;
    }

    /**
     * Whether the picture shows the text in sans-serif of that size: the text is drawn here in
     * black on white, and looked for in the picture. A dot that differs counts only when no dot
     * next to it holds what it lacks, so edges a dot apart (a resampled page) pass; one such dot in
     * 200 inked is let be (a 5 read as a 6 misses about one in 100).
     */
    static boolean shows(List<boolean[]> page, String text, float size, boolean bold) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setTypeface(Typeface.create("sans-serif", bold ? Typeface.BOLD : Typeface.NORMAL));
        for (float shift = 0; shift < 1; shift += 0.25f) {
            Bitmap drawn = Bitmap.createBitmap((int) paint.measureText(text) + 8, (int) size * 2, Bitmap.Config.ARGB_8888);
            new Canvas(drawn).drawColor(Color.WHITE);
            new Canvas(drawn).drawText(text, 4 + shift, (int) (size * 1.5f), paint);
            int x0 = drawn.getWidth(), y0 = drawn.getHeight(), x1 = 0, y1 = 0, ink = 0;
            for (int y = 0; y < drawn.getHeight(); y++)
                for (int x = 0; x < drawn.getWidth(); x++)
                    if (Color.red(drawn.getPixel(x, y)) < 128) {
                        ink++;
                        x0 = Math.min(x0, x); y0 = Math.min(y0, y); x1 = Math.max(x1, x); y1 = Math.max(y1, y);
                    }
            int w = x1 - x0 + 1, h = y1 - y0 + 1;
            List<boolean[]> glyphs = new ArrayList<>();
            for (int y = 0; y < h; y++) {
                glyphs.add(new boolean[w]);
                for (int x = 0; x < w; x++) glyphs.get(y)[x] = Color.red(drawn.getPixel(x0 + x, y0 + y)) < 128;
            }
            int allowed = ink / 200;
            for (int top = 0; top + h <= page.size(); top++) {
                for (int left = 0; left + w <= page.get(top).length; left++) {
                    int misses = 0;
                    for (int y = 0; y < h && misses <= allowed; y++)
                        for (int x = 0; x < w && misses <= allowed; x++)
                            if (glyphs.get(y)[x] ? !inkNear(page, top + y, left + x) : page.get(top + y)[left + x] && !inkNear(glyphs, y, x)) misses++;
                    if (misses <= allowed) return true;
                }
            }
        }
        return false;
    }

    /** Whether that dot or one next to it is black. */
    private static boolean inkNear(List<boolean[]> rows, int y, int x) {
        for (int v = Math.max(0, y - 1); v <= Math.min(rows.size() - 1, y + 1); v++)
            for (int u = Math.max(0, x - 1); u <= Math.min(rows.get(v).length - 1, x + 1); u++)
                if (rows.get(v)[u]) return true;
        return false;
    }
}
