/*
 * Records vehicles in through the vehicle-in screen opened from home, and checks the backend's
 * booking and the printed receipt picture. The number is either typed into the number field or
 * read by the camera from a scene file and text given as system properties. Each test starts with
 * a reset backend and a connected printer. openVehicleIn saves 2W and 4W as the default types, so
 * pickType can find rows with those labels. cameraOff clears both camera properties after every
 * test.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.ui.activity.VehicleInOutActivity;
import com.developer.digital_parking.util.PrefManager;

import standin.backend.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A vehicle is recorded in from home, by hand or by the camera, and its receipt printed. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the receipt is printed as a picture: its text must be drawn
public class VehicleInTest {

    /**
     * Gives each test its own folder, deleted afterwards, for the plate image file.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Kept from Backend.fresh() so tests can read bookings and payments directly from the backend.
     */
    private StandInServer backend;

    @Before
    public void printerAndBackend() throws Exception {
        backend = Backend.fresh();
        AppDriver.connectPrinter();
    }

    @After
    public void cameraOff() {
        System.clearProperty("camera.scene");
        System.clearProperty("camera.scene.text");
    }

    /** Logs in, keeps 2W and 4W as the default vehicle types, and opens vehicle in from home. */
    private static VehicleInOutActivity openVehicleIn() throws Exception {
        Activity home = AppDriver.logIn();
        // Saved before the tap, so the vehicle-in screen lists exactly these two types.
        PrefManager.saveDefaultVehicles(new ArrayList<>(Arrays.asList("2W", "4W")));
        AppDriver.tap(home, R.id.cardViewVehicleIn);
        return AppDriver.start(AppDriver.nextStarted(home, 5000));
    }

    /**
     * Looks only at rows the RecyclerView currently has laid out. A row not attached as a child is
     * treated as missing, and an AssertionError names the type.
     */
    private static void pickType(View screen, String type) {
        RecyclerView types = screen.findViewById(R.id.rv_vehicle_type);
        for (int i = 0; i < types.getChildCount(); i++) {
            View row = types.getChildAt(i);
            if (type.equals(((TextView) row.findViewById(R.id.type_label)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no vehicle type " + type);
    }

    /** The stand-in's booking of that vehicle, or null. */
    private JSONObject booking(String number) {
        try {
            List<String> bookings = backend.bookings(number);
            // Only the first booking in the list is parsed. An empty list gives null, which the
            // waits below poll for.
            return bookings.isEmpty() ? null : new JSONObject(bookings.get(0));
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked so booking can be called inside waitFor
            // lambdas.
            throw new IllegalStateException(e);
        }
    }

    /** Enters the number, picks the type, takes cash and submits, by hand. */
    private static void parkByHand(VehicleInOutActivity in, String number, String type) {
        // The order is number, then type, then cash payment, then submit, as on the screen.
        AppDriver.type(in, R.id.mEditTextVehNumber, number);
        pickType(in.getWindow().getDecorView(), type);
        AppDriver.tap(in, R.id.ll_cash);
        AppDriver.tap(in, R.id.btn_submit);
    }

    @Test
    public void vehicleEnteredByHandIsStoredAndItsReceiptPrinted() throws Exception {
        VehicleInOutActivity in = openVehicleIn();
        parkByHand(in, "KA02MN4455", "4W");
        AppDriver.waitForSlip("the receipt");
        JSONObject booking = booking("KA02MN4455");
        assertEquals("4W", booking.getString("vehicle_type"));
        // Both the vehicle number and the booking id must appear on the printed receipt picture.
        assertTrue(ReceiptPicture.shows(ReceiptPicture.printed(), "KA02MN4455", 32, true));
        assertTrue(ReceiptPicture.shows(ReceiptPicture.printed(), booking.getString("booking_id"), 20, false));
    }

    @Test
    public void emptyBlockedOrParkedNumberIsRefused() throws Exception {
        VehicleInOutActivity in = openVehicleIn();
        parkByHand(in, "", "4W");
        // An empty number is refused at once, with the veh_number prompt, so no wait is needed.
        assertTrue(AppDriver.shownTexts(in).contains(in.getString(R.string.veh_number)));
        parkByHand(in, "KA05XX9999", "4W");
        // The backend refuses this number as blocked, and no booking is left behind.
        AppDriver.waitFor(() -> AppDriver.shownTexts(in).contains("Can't park blocked vehicle"), 10000, "the refusal");
        assertTrue(backend.bookings("KA05XX9999").isEmpty());

        parkByHand(in, "KA02MN4455", "4W");
        // Waits for both the stored booking and the success text, so the second submit really is a
        // duplicate of a finished entry.
        AppDriver.waitFor(() -> booking("KA02MN4455") != null, 10000, "the first entry");
        AppDriver.waitFor(() -> AppDriver.shownTexts(in).contains("Vehicle Booked Successfully."), 5000, "the first entry shown");
        parkByHand(in, "KA02MN4455", "4W");
        AppDriver.waitFor(() -> AppDriver.shownTexts(in).contains("Vehicle KA02MN4455 is already parked (booking 1001)."),
                10000, "the backend's refusal");
        // After the refusal, exactly one booking exists for the number.
        assertEquals(1, backend.bookings("KA02MN4455").size());
    }

    @Test
    public void monthlyPassVehicleGoesInAtNoCharge() throws Exception {
        VehicleInOutActivity in = openVehicleIn();
        parkByHand(in, "KA01AB1234", "4W");
        AppDriver.waitFor(() -> booking("KA01AB1234") != null, 10000, "the entry");
        // A monthly-pass vehicle gets a booking but no payment record.
        assertTrue(backend.payments("KA01AB1234").isEmpty());
    }

    @Test
    public void vehicleReadByTheCameraIsStoredAndItsReceiptPrinted() throws Exception {
        // A blank 64 by 16 PNG serves as the camera's scene file. The text the camera reads from
        // it is given separately in camera.scene.text.
        Bitmap plate = Bitmap.createBitmap(64, 16, Bitmap.Config.ARGB_8888);
        File scene = dir.newFile("plate.png");
        try (FileOutputStream out = new FileOutputStream(scene)) {
            plate.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.scene", scene.getPath());
        // A sign above the plate holds a state code (CH) but no digit: the plate below is still read.
        System.setProperty("camera.scene.text", "IND\nCHAI STALL\nKA 05 MN 1234");
        // The camera permission is granted before the screen opens, because the camera tab is
        // used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VehicleInOutActivity in = openVehicleIn();
        ((TabLayout) in.findViewById(R.id.tablayout_id)).getTabAt(2).view.performClick();
        // Waits until the plate read from the scene text is shown, with its spaces removed.
        AppDriver.waitFor(() -> AppDriver.shownTexts(in).contains("KA05MN1234"), 5000, "the plate read");
        // Capturing opens a type-picker dialog, and after its submit a separate vehicle-in dialog
        // takes the payment.
        AppDriver.tap(in, R.id.btn_capture);
        Dialog types = ShadowDialog.getLatestDialog();
        pickType(types.getWindow().getDecorView(), "2W");
        types.findViewById(R.id.btn_submit).performClick();
        // The vehicle-in dialog is recognised as the latest dialog once it differs from the type
        // picker.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != types, 5000, "the vehicle in dialog");
        Dialog entry = ShadowDialog.getLatestDialog();
        entry.findViewById(R.id.ll_cash).performClick();
        entry.findViewById(R.id.btn_submit).performClick();
        AppDriver.waitForSlip("the receipt");
        JSONObject booking = booking("KA05MN1234");
        assertEquals("2W", booking.getString("vehicle_type"));
        // The stored image name ends in "-in.jpg", which shows the captured picture went with the
        // entry.
        assertTrue(booking.getString("vehicle_image").endsWith("-in.jpg"));
        assertTrue(ReceiptPicture.shows(ReceiptPicture.printed(), "KA05MN1234", 32, true));
        assertTrue(ReceiptPicture.shows(ReceiptPicture.printed(), booking.getString("booking_id"), 20, false));
    }
}
