/*
 * Robolectric shadow for PdfDocument that renders pages in plain Java. startPage draws onto a
 * white bitmap scaled to 4 pixels a point, finishPage stores that bitmap, and writeTo turns the
 * stored pages into a minimal PDF 1.4 file with one deflated 8-bit grey image per page. Calls must
 * alternate startPage and finishPage so that pages and infos keep matching indexes.
 */
package com.developer.digital_parking;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android's PdfDocument writes through native Skia code that Robolectric lacks. This shadow draws
 * each page into a bitmap (at 4 pixels a point) and writes one grey image a page as a plain PDF.
 */
@Implements(PdfDocument.class)
public class PdfDocumentStandIn {
    /**
     * For example, a 595 by 842 point page becomes a 2380 by 3368 pixel bitmap.
     */
    static final int SCALE = 4;
    private final List<Bitmap> pages = new ArrayList<>();
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    /**
     * Bitmap of the page started last; finishPage adds it to pages when the page ends.
     */
    private Bitmap current;

    /**
     * Empty, so constructing a PdfDocument sets up no native state.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        current = Bitmap.createBitmap(info.getPageWidth() * SCALE, info.getPageHeight() * SCALE, Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(current);
        // Drawing code works in points, and this scale maps each point onto 4 pixels.
        canvas.scale(SCALE, SCALE);
        // The Page constructor taking a Canvas and a PageInfo is reached by reflection and opened
        // with setAccessible.
        Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        infos.add(info);
        return page.newInstance(canvas, info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        int n = pages.size();
        StringBuilder kids = new StringBuilder();
        // Each page takes three objects after catalog 1 and pages 2: the page at 3+3i, its content
        // at 3+3i+1 and its image at 3+3i+2, so two pages give kids "3 0 R 6 0 R " and objects 1
        // to 8.
        for (int i = 0; i < n; i++) kids.append(3 + 3 * i).append(" 0 R ");
        // offsets records each object's byte start in object order, which the xref table lists as
        // objects 1, 2, 3 and on.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + n + " >> endobj\n");
        for (int i = 0; i < n; i++) {
            int w = infos.get(i).getPageWidth(), h = infos.get(i).getPageHeight();
            Bitmap b = pages.get(i);
            int page = 3 + 3 * i;
            offsets.add(pdf.size());
            write(pdf, page + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >> endobj\n");
            // Maps the image's unit square onto the whole page of w by h points, so the 4x bitmap
            // is shown at page size.
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
            offsets.add(pdf.size());
            // Length counts characters; write encodes one byte per character, so this equals the
            // stream's byte count.
            write(pdf, (page + 1) + " 0 obj << /Length " + draw.length() + " >> stream\n" + draw + "\nendstream endobj\n");
            ByteArrayOutputStream grey = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(grey)) {
                int[] row = new int[b.getWidth()];
                for (int y = 0; y < b.getHeight(); y++) {
                    b.getPixels(row, 0, b.getWidth(), 0, y, b.getWidth(), 1);
                    // Rec. 601 luma weights in thousandths: white 255,255,255 gives 255000/1000 =
                    // 255.
                    for (int p : row) z.write((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
                }
            }
            // The try-with-resources above closed the deflater and finished its stream, so
            // grey.size() here is the full compressed length.
            offsets.add(pdf.size());
            write(pdf, (page + 2) + " 0 obj << /Type /XObject /Subtype /Image /Width " + b.getWidth() + " /Height " + b.getHeight()
                    + " /ColorSpace /DeviceGray /BitsPerComponent 8 /Filter /FlateDecode /Length " + grey.size() + " >> stream\n");
            grey.writeTo(pdf);
            write(pdf, "\nendstream endobj\n");
        }
        int xref = pdf.size();
        // One entry per object plus free entry 0; each entry line is 20 bytes, as the xref format
        // requires.
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) write(pdf, String.format("%010d 00000 n \n", o));
        write(pdf, "trailer << /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    @Implementation
    protected void close() {
        pages.clear();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        // ISO-8859-1 writes each character below 256 as one byte, which keeps pdf.size() offsets
        // and stream lengths in bytes.
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
