/*
 * Shows a parking receipt built from one of two intent extras: a parcelable booking or a JSON
 * payment record. Either one fills a PrintDataBean, which is drawn into a preview bitmap sized to
 * the chosen paper width. The 58/80 mm choice sets the preview's pixel width and the value saved
 * under thermal_paper_width before printing. The last rendered bitmap is also the image written
 * into a one-page PDF. The PDF is saved once the user picks a destination document.
 */
package com.developer.digital_parking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.R;
import com.developer.digital_parking.aemprinter.PrintDataBean;
import com.developer.digital_parking.aemprinter.PrinterPrintUtil;
import com.developer.digital_parking.aemprinter.ThermalReceipt;
import com.developer.digital_parking.model.VehicleHistryModel;
import com.developer.digital_parking.ui.ParkingUi;
import com.developer.digital_parking.util.PrefManager;

import java.io.OutputStream;

import org.json.JSONObject;

/** Parking-receipt preview, printing and PDF export. */
public class ReceiptPreviewActivity extends AppCompatActivity {
    private ImageView image;
    private PrintDataBean data;
    private Bitmap bitmap;
    /**
     * Paper width in millimetres, always 58 or 80. The default of 80 matches the initially checked
     * radio button. onCreate has a local RadioGroup of the same name, so it reaches this field
     * through this.width.
     */
    private int width = 80;

    /**
     * Sends the record as a JSON string under "record". onCreate parses it only when no "booking"
     * extra is present.
     */
    public static Intent forRecord(Context context, JSONObject row) {
        return new Intent(context, ReceiptPreviewActivity.class)
                .putExtra("record", row.toString());
    }

    /**
     * Sends the booking under "booking". onCreate checks this extra first, so it wins if both are
     * set.
     */
    public static Intent forBooking(Context context, VehicleHistryModel.ResponseBean.VehicleHistoryBean booking) {
        return new Intent(context, ReceiptPreviewActivity.class)
                .putExtra("booking", booking);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout page = ParkingUi.page(this, "Parking receipt", "");
        RadioGroup width = new RadioGroup(this);
        width.setOrientation(LinearLayout.HORIZONTAL);
        page.addView(width);
        for (int mm : new int[]{58, 80}) {
            RadioButton b = new RadioButton(this);
            // Each button's id is its millimetre value, so the change listener can store the
            // checked id straight into the width field.
            b.setId(mm);
            b.setText(mm + " mm");
            b.setButtonDrawable(null);
            b.setGravity(Gravity.CENTER);
            b.setBackgroundResource(R.drawable.vp_choice);
            b.setMinHeight(ParkingUi.dp(this, 48));
            width.addView(b, new RadioGroup.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // This runs before the listener is attached, so it triggers no render. The first render
        // happens at the end of onCreate.
        width.check(80);
        width.setOnCheckedChangeListener((g, id) -> {
            this.width = id;
            render();
        });

        image = new ImageView(this);
        image.setAdjustViewBounds(true);
        image.setContentDescription("Parking receipt preview");
        ParkingUi.card(this, page, false).addView(image, new LinearLayout.LayoutParams(-1, -2));
        data = new PrintDataBean();
        data.setContext(this);
        // Defaults to "out". The record branch below replaces it with "in" or "out" from
        // vehicle_status.
        data.setStatus("out");

        VehicleHistryModel.ResponseBean.VehicleHistoryBean selected =
                getIntent().getParcelableExtra("booking");
        if (selected != null) {
            data.setVehicleNo(selected.getVehicle_number());
            data.setVehicleType(selected.getVehicle_type());
            data.setSelectedBookingType(selected.getParking_type());
            data.setQrType(selected.getQr_type());
            data.setPassId(selected.getPass_id());
            data.setTotalAmount(String.valueOf(selected.getTotal_parking_price()));
            data.setDetailsLogdata(
                    "Booking ID:- " + selected.getId()
                    + "\nVehicle type:- " + selected.getVehicle_type()
                    + "\nIn Time:- " + selected.getVehicle_in_date_time()
                    + "\nOut Time:- " + (selected.getVehicle_out_date_time() == null ? "Not completed" : selected.getVehicle_out_date_time())
                    + "\nTotal Time:- " + selected.getTotalTime()
                    + "\nAdv. Amt.:- " + selected.getAdvance_amount()
                    + "\nDue Amt.:- " + selected.getDue_parking_price());
            // A booking whose vehicle_status is "In", in any case, is labelled a preview rather
            // than a reprint.
            data.setNote("In".equalsIgnoreCase(selected.getVehicle_status())
                    ? "PREVIEW · Vehicle OUT has not been completed. Payment has not been confirmed by this preview."
                    : "Reprint · Refer to recorded payment status.");
        } else {
            try {
                // Absent keys read through optString come back as empty strings. If the record
                // cannot be parsed, the catch finishes the activity and returns before any buttons
                // are added or render runs.
                JSONObject r = new JSONObject(getIntent().getStringExtra("record"));
                data.setStatus("In".equalsIgnoreCase(r.optString("vehicle_status")) ? "in" : "out");
                data.setVehicleNo(r.optString("vehicle_number"));
                data.setVehicleType(r.optString("vehicle_type"));
                data.setSelectedBookingType(r.optString("parking_type"));
                data.setTotalAmount(r.optString("amount"));
                data.setDetailsLogdata("Booking ID:- " + r.optString("booking_id")
                        + "\nVehicle type:- " + r.optString("vehicle_type")
                        + "\nIn Time:- " + ParkingPaymentsActivity.time(r.optString("vehicle_in_date_time"))
                        + "\nOut Time:- " + ParkingPaymentsActivity.time(r.optString("vehicle_out_date_time"))
                        + "\nMethod:- " + r.optString("payment_type")
                        + "\nReceipt Amt.:- " + r.optString("amount")
                        + "\nStatus:- " + r.optString("status"));
                data.setNote("Receipt #" + r.optString("id") + " · Helpline +91 9000000000");
            } catch (Exception e) {
                finish();
                return;
            }
        }

        ParkingUi.button(this, page, "Print slip", false, () -> {
            // The chosen width is saved before the print job starts.
            PrefManager.putString("thermal_paper_width", String.valueOf(this.width));
            new PrinterPrintUtil(data).startPrinting();
        });
        // Request code 84 is the value onActivityResult checks before writing the PDF.
        ParkingUi.button(this, page, "Save PDF", true, () -> startActivityForResult(
                new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("application/pdf")
                        .putExtra(Intent.EXTRA_TITLE, "VehiclePe-parking-receipt.pdf"), 84));
        render();
    }

    private void render() {
        // The width listener is attached before data is assigned, so this guard keeps render from
        // using a null bean.
        if (data == null) return;
        try {
            // An 80 mm width renders at 576 px. Anything else, which here means 58 mm, renders at
            // 384 px.
            Bitmap next = ThermalReceipt.preview(data, width == 80 ? 576 : 384);
            image.setImageBitmap(next);
            // The old bitmap is recycled only after the ImageView holds the new one, so the view
            // never shows a recycled bitmap. On failure the previous bitmap stays in place.
            if (bitmap != null) bitmap.recycle();
            bitmap = next;
        } catch (Exception e) {
            Toast.makeText(this, "Receipt could not be prepared.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Nothing is written for other request codes, a cancelled picker, a missing URI, or when
        // no preview bitmap exists.
        if (request != 84 || result != RESULT_OK || data == null || data.getData() == null || bitmap == null) return;
        PdfDocument document = new PdfDocument();
        try (OutputStream out = getContentResolver().openOutputStream(data.getData())) {
            // This converts millimetres to PDF points at 72 per inch and 25.4 mm per inch. For
            // example, 80 mm gives 226.77, rounded to 227, and 58 mm gives 164.
            int pdfWidth = Math.round(width * 72f / 25.4f);
            // The height keeps the bitmap's aspect ratio. A 576×1200 bitmap at 227 pt wide gives
            // 227×1200/576 ≈ 472.9, rounded to 473.
            int pdfHeight = Math.round(pdfWidth * (float) bitmap.getHeight() / bitmap.getWidth());
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(pdfWidth, pdfHeight, 1).create());
            page.getCanvas().drawBitmap(bitmap, null, new Rect(0, 0, pdfWidth, pdfHeight),
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            document.finishPage(page);
            document.writeTo(out);
            Toast.makeText(this, "PDF saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "Could not save PDF. Please try again.", Toast.LENGTH_LONG).show();
        } finally {
            // The document is closed whether or not writing succeeded. The output stream is closed
            // separately by try-with-resources.
            document.close();
        }
    }

    @Override
    protected void onDestroy() {
        // This releases the last preview bitmap's pixels when the screen goes away.
        if (bitmap != null) bitmap.recycle();
        super.onDestroy();
    }
}
