/*
 * Lays out a parking receipt as one tall bitmap, for an on-screen preview or for a thermal
 * printer. Each public entry point runs the same content() twice: first with no canvas, so every
 * helper only measures and advances the vertical cursor y, then on a white bitmap of exactly that
 * measured height. Helpers share y and each adds its own height plus a gap, so any change to
 * spacing must give the same result in both passes. render() then cuts the bitmap into strips of
 * printer image data, followed by a newline.
 */
package com.developer.digital_parking.aemprinter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.developer.digital_parking.R;
import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.util.PrefManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A new instance is used for each pass, because y starts at the top and only grows.
 */
public final class ThermalReceipt {
    private final int width;
    private final Canvas canvas;
    /**
     * Running top position in pixels for the next block; after content() it is the full receipt
     * height.
     */
    private float y = 12;
    private final int margin = 12;
    private final float font;

    private ThermalReceipt(int width, Canvas canvas) {
        this.width = width;
        this.canvas = canvas;
        // Base text size: 20 on 384-pixel paper and 22 on 576-pixel paper; the other sizes in this
        // class are offsets from it.
        font = width == 384 ? 20 : 22;
    }

    /**
     * Wraps the cleaned text to width box with left or centre alignment, draws it with its
     * top-left corner at (x, top) when there is a canvas, and returns its height either way. Empty
     * text returns 0 and draws nothing.
     */
    private int text(String value, float size, boolean bold, int x, int box, boolean center, float top) {
        String clean = ReceiptText.clean(value);
        if (clean.isEmpty()) return 0;
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size);
        paint.setTypeface(Typeface.create("sans-serif", bold ? Typeface.BOLD : Typeface.NORMAL));
        StaticLayout layout = StaticLayout.Builder.obtain(clean, 0, clean.length(), paint, box)
                .setAlignment(center ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false).setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE).build();
        if (canvas != null) {
            // save/restore undoes the translate, so later draws still use page coordinates.
            canvas.save();
            canvas.translate(x, top);
            layout.draw(canvas);
            canvas.restore();
        }
        return layout.getHeight();
    }

    private void line(String value, float size, boolean bold, boolean center) {
        if (ReceiptText.clean(value).isEmpty()) return;
        // Full width inside both margins, with a 3-pixel gap after the block.
        y += text(value, size, bold, margin, width - margin * 2, center, y) + 3;
    }

    private void rule() {
        // Takes 11 pixels in all: 5 above the dashed line (5 on, 4 off) and 6 below it.
        y += 5;
        if (canvas != null) {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(1);
            paint.setPathEffect(new DashPathEffect(new float[]{5, 4}, 0));
            canvas.drawLine(margin, y, width - margin, y, paint);
        }
        y += 6;
    }

    private void pair(String label, String value, boolean emphasized) {
        // An empty value drops the whole row, label included.
        if (ReceiptText.clean(value).isEmpty()) return;
        // The label takes a third of the inner width and the value the rest minus a 6-pixel gap:
        // on 384 paper that is 120 and 234 pixels, on 576 paper 184 and 362.
        int labelWidth = (width - margin * 2) / 3;
        int labelHeight = text(label, font - 1, emphasized, margin, labelWidth, false, y);
        int valueHeight = text(value, font, emphasized, margin + labelWidth + 6,
                width - margin * 2 - labelWidth - 6, false, y);
        // The row is as tall as whichever side wraps to more lines.
        y += Math.max(labelHeight, valueHeight) + 3;
    }

    private void ids(String booking, String serial) {
        // Two equal columns 8 pixels apart, 176 pixels each on 384 paper and 272 on 576 paper,
        // with the headings on one row and the values below.
        int box = (width - margin * 2 - 8) / 2;
        int first = text("Booking", font - 3, true, margin, box, false, y);
        int second = text("Serial no.", font - 3, true, margin + box + 8, box, false, y);
        y += Math.max(first, second) + 1;
        int firstValue = text(booking, font, false, margin, box, false, y);
        int secondValue = text(serial, font, false, margin + box + 8, box, false, y);
        y += Math.max(firstValue, secondValue) + 5;
    }

    private void image(Bitmap source, int imageWidth) {
        // Keeps the aspect ratio with integer maths: a 400×200 source at width 185 gives height
        // 92.
        int imageHeight = source.getHeight() * imageWidth / source.getWidth();
        if (canvas != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ColorMatrix grayscale = new ColorMatrix();
            grayscale.setSaturation(0);
            // Saturation 0 turns the logo to grey before it is drawn.
            paint.setColorFilter(new ColorMatrixColorFilter(grayscale));
            int left = (width - imageWidth) / 2;
            canvas.drawBitmap(source, null, new Rect(left, (int) y, left + imageWidth,
                    (int) y + imageHeight), paint);
        }
        y += imageHeight + 5;
    }

    private void banner(String title, String phase, String pass) {
        // Without a title, the phase text is used as the heading.
        String safe = title.isEmpty() ? phase : title;
        // The frame is drawn after the text lines, so the top is saved now and the bottom is the
        // final y.
        float top = y;
        y += 10;
        // Long titles get a smaller size: "VEHICLE PASS / DIRECT" has 21 characters and uses
        // font+3, while "VISITOR PARKING" uses font+9.
        line(safe, safe.length() > 20 ? font + 3 : font + 9, true, true);
        line(phase + (pass.isEmpty() ? "" : " · Pass #" + pass), font - 1, true, true);
        y += 7;
        if (canvas != null) {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(safe.startsWith("VEHICLE PASS") ? 3 : 2);
            canvas.drawRect(margin, top, width - margin, y, paint);
            if (safe.startsWith("VEHICLE PASS")) {
                canvas.drawLine(margin, top + 5, width - margin, top + 5, paint);
                canvas.drawLine(margin, y - 5, width - margin, y - 5, paint);
            }
        }
        y += 5;
    }

    private void content(PrintDataBean data, Bitmap logo) {
        LoginModel.ResponseBean.ResultBean user = PrefManager.getUser();
        List<ReceiptText.Row> rows = ReceiptText.rows(data.getDetailsLogdata());
        boolean entry = "in".equalsIgnoreCase(data.getStatus());
        // On entry the amount comes from the "Adv. Amt." row; otherwise it is the total amount.
        String entryAmount = entry ? ReceiptText.first(rows, "Adv. Amt.") : data.getTotalAmount();
        String type = ReceiptText.displayType(data.getSelectedBookingType(), data.getQrType(),
                entryAmount, data.getPassData() != null);
        image(logo, width == 384 ? 185 : 230);
        if (user != null && user.getVendor_details() != null) {
            line(user.getVendor_details().getParking_name(), font + 7, true, true);
            line(user.getVendor_details().getAddress(), font - 3, false, true);
        }
        banner(SlipIdentity.title(type, data.getQrType()), SlipIdentity.phase(data.getStatus()),
                SlipIdentity.passNumber(data.getPassId()));
        rule();
        line("PARKING RECEIPT · IST", font - 3, true, true);
        rule();
        line(data.getVehicleNo(), font + 12, true, true);
        line(type + " · " + (entry ? "In" : "Out"), font - 2, false, true);
        String serial = ReceiptText.clean(data.getSerialNumber());
        if (serial.isEmpty()) serial = ReceiptText.first(rows, "Serial no.");
        ids(ReceiptText.first(rows, "Booking"), serial);
        // Detail rows, leaving out the ones printed elsewhere: booking and serial sit in the id
        // columns, status further down, amounts in the payment section, and on entry the Out and
        // Stay rows are left out.
        for (ReceiptText.Row row : rows) {
            String key = row.label.toLowerCase(Locale.ROOT);
            if (!row.label.equals("Booking") && !row.label.equals("Serial no.")
                    && !row.label.equals("Status") && !key.contains("amt")
                    && !(entry && (row.label.equals("Out") || row.label.equals("Stay")))) {
                pair(row.label, row.value, false);
            }
        }
        rule();
        line(entry ? "ENTRY · INR" : "PAYMENT · INR", font - 2, true, false);
        // Every row whose label contains "amt", in any case, goes here.
        for (ReceiptText.Row row : rows) {
            if (row.label.toLowerCase(Locale.ROOT).contains("amt")) {
                pair(row.label, row.value, false);
            }
        }
        // Pass data takes priority over the entry and exit cases.
        if (data.getPassData() != null) {
            pair("Pass from", data.getPassData().getFromDate(), false);
            pair("Pass till", data.getPassData().getToDate(), false);
            pair("Method", data.getPassData().getPaymentType(), false);
            pair("Pass amount", ReceiptText.money(data.getPassData().getAmount()), true);
        } else if (entry) {
            pair("Entry amount", ReceiptText.money(entryAmount), true);
            line("Amount recorded at entry. Final charges and payment status are shown at exit.",
                    font - 3, false, false);
        } else {
            String paymentMode = user == null || user.getVendor_details() == null ? "" :
                    ReceiptText.clean(user.getVendor_details().getPayment_type());
            // The final amount is shown when no vendor payment mode is set or the mode equals the
            // status text, ignoring case; otherwise no amount line is printed here.
            if (paymentMode.isEmpty() || paymentMode.equalsIgnoreCase(data.getStatus())) {
                pair("Final amount", ReceiptText.money(data.getTotalAmount()), true);
            }
        }
        String status = ReceiptText.first(rows, "Status");
        // The status row is printed as its own line only when it is neither "in" nor "out".
        if (!status.equalsIgnoreCase("in") && !status.equalsIgnoreCase("out")) {
            line(status, font - 1, true, false);
        }
        line(data.getNote(), font - 3, false, false);
        // Entry slips with a serial carry a 224-pixel QR code of that serial, centred and drawn
        // one pixel at a time.
        if (entry && !serial.isEmpty()) {
            if (canvas != null) {
                try {
                    int qr = 224;
                    BitMatrix matrix = new MultiFormatWriter()
                            .encode(serial, BarcodeFormat.QR_CODE, qr, qr);
                    Paint paint = new Paint();
                    paint.setColor(Color.BLACK);
                    for (int yy = 0; yy < qr; yy++) {
                        for (int xx = 0; xx < qr; xx++) {
                            if (matrix.get(xx, yy)) {
                                canvas.drawPoint((width - qr) / 2 + xx, y + yy, paint);
                            }
                        }
                    }
                } catch (Exception exception) {
                    throw new IllegalArgumentException("Receipt QR could not be prepared.");
                }
            }
            // 224 pixels for the code plus 8 of space; y moves on in both passes even though
            // drawing happens only with a canvas.
            y += 232;
        }
        rule();
        line("Thank you · www.receipt-host.example", font - 3, false, true);
        line("Computer-generated · Not a GST tax invoice.", font - 4, false, true);
        y += 10;
    }

    /**
     * Width must be 384 or 576. Returns a new bitmap that the caller owns and must recycle; the
     * logo is recycled here even when an exception is thrown.
     */
    public static Bitmap preview(PrintDataBean data, int width) {
        if (width != 384 && width != 576) throw new IllegalArgumentException("Invalid paper width");
        Bitmap logo = BitmapFactory.decodeResource(data.getContext().getResources(),
                R.drawable.receipt_vehiclepe);
        try {
            // A canvas-less pass only measures the receipt height.
            ThermalReceipt measure = new ThermalReceipt(width, null);
            measure.content(data, logo);
            int height = (int) Math.ceil(measure.y);
            // Receipts taller than 16000 pixels are refused before any large bitmap is allocated.
            if (height > 16000) throw new IllegalArgumentException("Receipt too long");
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            new ThermalReceipt(width, canvas).content(data, logo);
            return bitmap;
        } finally {
            logo.recycle();
        }
    }

    static PrintUtil.PrintData[] render(PrintDataBean data) {
        // A "thermal_paper_width" setting of "80" selects 576 pixels; any other value, or none,
        // selects 384.
        int width = "80".equals(PrefManager.getString("thermal_paper_width")) ? 576 : 384;
        Bitmap logo = BitmapFactory.decodeResource(data.getContext().getResources(),
                R.drawable.receipt_vehiclepe);
        try {
            ThermalReceipt measure = new ThermalReceipt(width, null);
            measure.content(data, logo);
            int height = (int) Math.ceil(measure.y);
            if (height > 16000) throw new IllegalArgumentException("Receipt is too long. Please use the web receipt.");
            Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(full);
                canvas.drawColor(Color.WHITE);
                new ThermalReceipt(width, canvas).content(data, logo);
                List<PrintUtil.PrintData> output = new ArrayList<>();
                // The printer receives the receipt in horizontal strips.
                int chunkHeight = 192;
                for (int yy = 0; yy < height; yy += chunkHeight) {
                    Bitmap chunk = Bitmap.createBitmap(full, 0, yy, width, Math.min(chunkHeight, height - yy));
                    try {
                        byte[] image = Utils.decodeBitmap(chunk);
                        // A strip that cannot be turned into bytes fails the whole receipt instead
                        // of printing with a gap.
                        if (image == null) throw new IllegalArgumentException("Receipt could not be prepared.");
                        output.add(new PrintUtil.ImageData(image));
                    } finally {
                        chunk.recycle();
                    }
                }
                // A trailing newline follows the last image strip.
                output.add(new PrintUtil.TextData("\n"));
                return output.toArray(new PrintUtil.PrintData[0]);
            } finally {
                full.recycle();
            }
        } finally {
            logo.recycle();
        }
    }
}
