/*
 * Tests the receipt preview reached from a parked vehicle's out screen. A vehicle is parked and
 * the printer connected, then the vehicle's exit screen is found from the out list and its preview
 * is opened. The preview image must be 576 dots wide. Print slip must send a GS v 0 raster picture
 * to the printer. Save PDF must ask for a document through ACTION_CREATE_DOCUMENT; the test
 * answers with a temp file's URI and then reads the written PDF. That PDF is checked for its page
 * size, and ReceiptPicture compares its page image against freshly drawn text for the vehicle
 * number and the booking id from the backend.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.digital_parking.ui.activity.ReceiptPreviewActivity;
import com.developer.digital_parking.ui.activity.VehicleInOutActivity;
import com.developer.digital_parking.ui.activity.VehicleOutActivityNew;
import com.hoin.btsdk.BluetoothService;

import standin.backend.StandInServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The receipt of a parked vehicle is previewed from its out screen, reprinted and saved as a PDF. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PdfDocumentStandIn.class)
public class ReceiptPreviewTest {
    @Test
    public void previewIsReprintedAndSavedAsPdf() throws Exception {
        // Keeps the returned StandInServer so the booking id can be read back from it at the end.
        StandInServer backend = Backend.fresh();
        Activity home = AppDriver.logIn();
        // A connected printer is needed before Print slip, since the reprint is checked in
        // BluetoothService's recorded output.
        AppDriver.connectPrinter();
        VehicleOutTest.park("KA05MN4321", "4W");
        AppDriver.tap(home, R.id.cardViewVehicleOut);
        VehicleInOutActivity out = AppDriver.start(AppDriver.nextStarted(home, 5000));
        VehicleOutActivityNew exit = VehicleOutTest.find(out, "KA05MN4321");

        AppDriver.tap(exit, R.id.preview_receipt);
        ReceiptPreviewActivity preview = AppDriver.start(AppDriver.nextStarted(exit, 5000));
        Bitmap receipt = ((BitmapDrawable) ((ImageView) find(preview, "Parking receipt preview")).getDrawable()).getBitmap();
        // 576 dots is the width the later checks rely on: the PDF page is scaled back to this
        // width and the expected text sizes are in these dots.
        assertEquals(576, receipt.getWidth());

        find(preview, "Print slip").performClick();
        AppDriver.waitForSlip("the reprint");
        // GS v 0 written as characters is escape 0x1D followed by v and 0, the raster image
        // command, so the reprint is a picture rather than plain text.
        assertTrue("a picture (GS v 0)", BluetoothService.printed().contains("\u001dv0"));

        find(preview, "Save PDF").performClick();
        // Save PDF launches a document-creation request instead of writing a file itself, so the
        // test takes that intent and answers it with a file URI.
        Intent create = AppDriver.nextStarted(preview, 5000);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File file = File.createTempFile("receipt", ".pdf");
        // Feeding RESULT_OK with a file URI back to the preview makes it write the PDF into that
        // temp file, which is read right after.
        shadowOf(preview).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("PDF saved", ShadowToast.getTextOfLatestToast());
        byte[] bytes = Files.readAllBytes(file.toPath());
        String pdf = new String(bytes, StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        // 80 mm is 227 points; the page keeps the receipt's proportions.
        int height = Math.round(227f * receipt.getHeight() / receipt.getWidth());
        // For example, a receipt 576 wide and 1152 high gives round(227 × 1152 / 576) = 454, so
        // the MediaBox must read 0 0 227 454.
        assertTrue(pdf, pdf.contains("/MediaBox [0 0 227 " + height + "]"));
        // The page shows the receipt as previewed: at 80 mm the number is bold 34, the booking 22.
        List<boolean[]> page = ReceiptPicture.pdfPage(bytes, receipt.getWidth());
        assertTrue(ReceiptPicture.shows(page, "KA05MN4321", 34, true));
        // The booking id is not known beforehand, so it is read from the first booking the backend
        // holds for this vehicle.
        String booking = new JSONObject(backend.bookings("KA05MN4321").get(0)).getString("booking_id");
        assertTrue(ReceiptPicture.shows(page, booking, 22, false));
    }

    /** The view whose text or description is that label. */
    private static View find(Activity activity, String label) {
        // The search starts at the window's decor view, so dialogs or other windows are not
        // searched.
        View found = find(activity.getWindow().getDecorView(), label);
        if (found == null) throw new AssertionError("nothing shows " + label);
        return found;
    }

    private static View find(View view, String label) {
        // Matches either the content description or the visible text, since image buttons carry
        // only a description; String.valueOf turns a null description into the text null.
        if (label.contentEquals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), label);
                if (v != null) return v;
            }
        }
        // No match in this subtree; the caller goes on to the next sibling, and the top-level find
        // turns a final null into an assertion error.
        return null;
    }
}
