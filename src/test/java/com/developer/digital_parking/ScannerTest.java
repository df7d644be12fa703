/*
 * Drives the app from the home screen's scanner card and checks the dialog each QR answers with.
 * Most tests open the scanner, type the QR into the manual-entry dialog, then follow that dialog's
 * buttons to a printed slip, the vehicle-in screen or back home. One test instead writes the QR
 * into a PNG and points the scanner at it through a system property. The fields `scanner` and
 * `home` are shared by the helpers: opening the scanner replaces `scanner`, and returning home
 * replaces `home`, so the next scan in the same test taps the current home screen. Setup and
 * teardown change the JVM's default zone and a system property, then put both back.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.budiyev.android.codescanner.CodeScanner;
import com.developer.digital_parking.model.ScanQrBean;
import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.ui.activity.VehicleInOutActivity;
import com.developer.digital_parking.ui.activity.WelcomeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hoin.btsdk.BluetoothService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From home's scanner card, a typed or scanned QR parks, un-parks or shows a pass. */
@RunWith(AppTestRunner.class)
public class ScannerTest {
    /**
     * Captured when the test instance is built, before setup changes the default, so restore() can
     * return the JVM to its zone for any later test class.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Activity home;
    private ScannerActivity scanner;

    /**
     * Each test starts from a reset backend with the camera already granted, a printer connected
     * and a logged-in home screen.
     */
    @Before
    public void logInWithAPrinter() throws Exception {
        Backend.fresh();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // the phone's zone, in which the backend writes times
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.connectPrinter();
        home = AppDriver.logIn();
    }

    @After
    public void restore() {
        // Clears the image path that decodedQrImageTakesTheSamePathAsTypedText sets, so later
        // tests don't scan that image.
        System.clearProperty(CodeScanner.SCENE_PROPERTY);
        TimeZone.setDefault(zone);
    }

    @Test
    public void customerQrParksTheVehicleAndTheSameQrTakesItOut() throws Exception {
        // The answer depends on the backend's state, not on the QR: with no open booking the QR
        // gives "Vehicle In", and after printing, the same QR gives "Vehicle Out".
        Dialog in = typeQr("CV-501-KA01AB1234");
        assertTrue(texts(in).toString(), texts(in).containsAll(List.of("Vehicle In", "KA01AB1234", "Name:\t\tRavi Menon")));
        tap(in, R.id.buttonPrint);
        backHome("Vehicle parked in");
        AppDriver.waitForSlip("a receipt");

        // Clearing what was printed means the second wait can be met only by the exit slip, not by
        // the entry receipt printed above.
        BluetoothService.clearPrinted();
        Dialog out = typeQr("CV-501-KA01AB1234");
        assertTrue(texts(out).toString(), texts(out).containsAll(List.of("Vehicle Out", "KA01AB1234")));
        tap(out, R.id.buttonPrint);
        backHome("Vehicle out done");
        AppDriver.waitForSlip("a receipt");
    }

    /** A refused QR still names its vehicle: "Use Parking System" parks it in, or takes it out with the due. */
    @Test
    public void refusedQrUsesTheParkingSystemInWhenFreeAndOutWithItsDueWhenParked() throws Exception {
        Dialog refused = typeQr("CV-501-KA01CD5678");
        assertTrue(texts(refused).toString(), texts(refused).contains("No active monthly pass for KA01CD5678."));
        // The submit button of the refusal ("Use Parking System") starts the vehicle-in screen and
        // passes the scan result as the serializable "data" extra, which carries the vehicle
        // number.
        tap(refused, R.id.buttonSubmit);
        Intent vehicleIn = AppDriver.nextStarted(scanner, 5000);
        assertEquals(VehicleInOutActivity.class.getName(), vehicleIn.getComponent().getClassName());
        assertEquals("KA01CD5678", ((ScanQrBean.ResponseBean.ResultBean) vehicleIn.getSerializableExtra("data")).getVehicle_number());

        // Moving the clock back, parking, then moving it forward again dates the booking exactly 3
        // hours before now, which gives "3 Hour 0 Min".
        Backend.get().advanceClock(-3 * 3600);
        parkAtTheCounter("KA01CD5678", "2W");
        Backend.get().advanceClock(3 * 3600);
        BluetoothService.clearPrinted();
        Dialog parked = typeQr("CV-501-KA01CD5678");
        tap(parked, R.id.buttonSubmit);
        // The vehicle-out dialog is found as the newest dialog shown after the refusal.
        Dialog out = answer(parked);
        String due = "Due Amt:\t\t" + scanner.getString(R.string.currency) + "15"; // 2W, 3 hours: 10 + 1 x 5
        assertTrue(texts(out).toString(), texts(out).containsAll(List.of("KA01CD5678", due, "Total Time:\t\t3 Hour 0 Min")));
        tap(out, R.id.btPrintNOut);
        backHome("Vehicle out done");
        AppDriver.waitForSlip("a receipt");
    }

    /** Parked at the counter while its QR's "Vehicle In" was open: the refused entry takes the vehicle out instead. */
    @Test
    public void vehicleInOfAVehicleParkedMeanwhileTakesItOut() throws Exception {
        Dialog in = typeQr("CV-501-KA01AB1234");
        // The booking is made between the dialog opening and its submit, so the dialog still reads
        // "Vehicle In" while the backend already holds an open booking.
        parkAtTheCounter("KA01AB1234", "4W");
        tap(in, R.id.buttonSubmit);
        backHome("Vehicle out done");
    }

    @Test
    public void passQrShowsThePass() throws Exception {
        List<String> shown = texts(typeQr("PASS-301-SEED"));
        assertTrue(shown.toString(), shown.containsAll(List.of("KA01AB1234", "[Vehicle: 4W]",
                "Pass Type:\t\tmonthly_pass", "Status:\t\tActive", "Name:\t\tRavi Menon")));
    }

    @Test
    public void unknownQrShowsTheStandInsMessage() throws Exception {
        List<String> shown = texts(typeQr("NOT-A-PARKING-QR"));
        assertTrue(shown.toString(), shown.containsAll(List.of("This QR code is not registered with this parking.", "Use Parking System")));
    }

    @Test
    public void decodedQrImageTakesTheSamePathAsTypedText() throws Exception {
        // The typed answer is kept as the expected result, then dismissed so it is no longer
        // showing when the scanned answer is looked for.
        Dialog typed = typeQr("PASS-301-SEED");
        typed.dismiss();
        File image = File.createTempFile("scene", ".png");
        image.deleteOnExit();
        BitMatrix qr = new QRCodeWriter().encode("PASS-301-SEED", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage png = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Each matrix cell maps to one pixel. A set cell is a dark module and is drawn black;
        // every other cell is white. The loops stay inside the 300 by 300 size passed to encode.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) png.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
        ImageIO.write(png, "png", image);
        // The scanner is pointed at the image file through this property, so starting it decodes
        // the PNG instead of using a camera.
        System.setProperty(CodeScanner.SCENE_PROPERTY, image.getPath());
        openScanner();
        // Equal text lists show that the decoded image reached the same answer as the typed text.
        assertEquals(texts(typed), texts(answer(typed)));
    }

    private void openScanner() throws Exception {
        AppDriver.tap(home, R.id.cardViewScanner);
        // Waits up to 5000 ms for the intent that home fires, then builds the scanner activity
        // from it.
        scanner = AppDriver.start(AppDriver.nextStarted(home, 5000));
    }

    /** Opens the scanner from home, types the QR into "Enter manually" and returns the answer's dialog. */
    private Dialog typeQr(String qr) throws Exception {
        openScanner();
        AppDriver.tap(scanner, R.id.scanner_manual);
        // The manual-entry tap has just shown this AlertDialog, so it is the latest dialog.
        AlertDialog entry = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input field is the first EditText found in a depth-first walk of its
        // window.
        find(entry.getWindow().getDecorView(), EditText.class).setText(qr);
        entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Passing the entry dialog limits the search to dialogs shown after it.
        return answer(entry);
    }

    /** Waits for the newest showing dialog (not a progress dialog) opened after the one given. */
    private static Dialog answer(Dialog after) throws InterruptedException {
        // A one-element array lets the lambda hand back the dialog it found, because a captured
        // local must stay effectively final.
        Dialog[] shown = new Dialog[1];
        AppDriver.waitFor(() -> {
            List<Dialog> all = ShadowDialog.getShownDialogs();
            // Walks from the newest shown dialog back, and stops at `after` so no older dialog can
            // match. Progress dialogs are skipped so a loading spinner is not taken for the
            // answer. For example, with [entry, progress, answer] the walk checks the answer first
            // and returns it.
            for (int i = all.size() - 1; i >= 0 && all.get(i) != after; i--) {
                // The assignment stores the dialog, and the non-null comparison is then true,
                // which ends the wait.
                if (all.get(i).isShowing() && !(all.get(i) instanceof ProgressDialog)) return (shown[0] = all.get(i)) != null;
            }
            return false;
        }, 10000, "a dialog with the answer");
        return shown[0];
    }

    private void backHome(String toast) throws Exception {
        // Waits up to 10 s for the next started intent, which must be home. The toast checked is
        // the latest one shown by that point.
        Intent next = AppDriver.nextStarted(scanner, 10000);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // The new home activity replaces the old one so the next openScanner taps a live screen.
        home = AppDriver.start(next);
    }

    /** A vehicle parked meanwhile at the counter (the vehicle-in screen's request, sent with the app's client). */
    private static void parkAtTheCounter(String vehicle, String type) throws Exception {
        // The backend expects one form field, "request", holding the whole JSON object as a
        // string.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("request", new JSONObject().put("vendor_id", "101").put("staff_id", "201").put("vehicle_number", vehicle)
                .put("vehicle_type", type).put("amount", "0").put("payment_type", "cash").put("staff_type", "no").toString());
        String body = RestAdapter.getAdapter().vehicleInNew1(params).execute().body().string();
        // The raw body is the assertion message, so a failure shows the backend's answer. An
        // error_code of 200 means the vehicle was parked.
        assertEquals(body, 200, new JSONObject(body).getJSONObject("response").getInt("error_code"));
    }

    private static void tap(Dialog dialog, int id) {
        // Fails with a NullPointerException if the dialog has no view with that id.
        dialog.findViewById(id).performClick();
    }

    private static List<String> texts(Dialog dialog) {
        // Reads every shown text in the dialog's window, in the order AppDriver collects them.
        return AppDriver.shownTexts(dialog.getWindow().getDecorView());
    }

    /**
     * Searches depth-first and checks the view itself before its children, so the first match in
     * layout order wins. Returns null when nothing in the tree has that type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
