/*
 * Draws a small boxed heading image, 384 pixels wide, for a slip: a title, the entry, exit or
 * visit phase below it and, for a plain vehicle pass with a valid pass number, a "Pass #" line. It
 * returns null when the booking has no known title or the bitmap cannot be turned into printer
 * bytes.
 */
package com.developer.digital_parking.aemprinter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

final class SlipBanner {
    private SlipBanner() {
    }

    static PrintUtil.ImageData image(PrintDataBean data) {
        String title = SlipIdentity.title(data.getSelectedBookingType(), data.getQrType());
        if (title.isEmpty()) return null;
        // Only the exact title "VEHICLE PASS" counts, so "VEHICLE PASS / DIRECT" gets the thinner
        // single frame and no pass number.
        boolean pass = title.equals("VEHICLE PASS");
        String number = pass ? SlipIdentity.passNumber(data.getPassId()) : "";
        // The extra 26 pixels make room for the pass-number line drawn at baseline 108.
        int height = number.isEmpty() ? 106 : 132;
        Bitmap bitmap = Bitmap.createBitmap(384, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(pass ? 3 : 2);
        canvas.drawRect(3, 3, 380, height - 5, paint);
        if (pass) {
            // Passes get a second rule just inside the top and bottom edges, giving a doubled
            // frame.
            canvas.drawLine(3, 9, 380, 9, paint);
            canvas.drawLine(3, height - 11, 380, height - 11, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setTextSize(pass ? 37 : 32);
        canvas.drawText(title, 384 / 2f, 48, paint);
        paint.setTextSize(23);
        canvas.drawText(SlipIdentity.phase(data.getStatus()), 384 / 2f, 80, paint);
        if (!number.isEmpty()) {
            paint.setTextSize(19);
            canvas.drawText("Pass #" + number, 384 / 2f, 108, paint);
        }
        byte[] bytes = Utils.decodeBitmap(bitmap);
        // The bitmap is recycled once its bytes are taken, so it is not used after this point.
        bitmap.recycle();
        return bytes == null ? null : new PrintUtil.ImageData(bytes);
    }
}
