/*
 * Covers letting vehicles out from home's vehicle-out card, and the pricing used there. Vehicles
 * are parked by calling the backend's HTTP API directly with the logged-in user's vendor id, staff
 * id and token. The backend clock is then advanced, and the app searches for the vehicle, opens
 * VehicleOutActivityNew and lets it out. Results are read back through the history-search API. One
 * test calls OutChargesCalculate directly on a booking built as JSON and parsed with Gson, as the
 * app parses the backend's answers.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.developer.digital_parking.model.VehicleHistryModel.ResponseBean.VehicleHistoryBean;
import com.developer.digital_parking.ui.activity.VehicleInOutActivity;
import com.developer.digital_parking.ui.activity.VehicleOutActivityNew;
import com.developer.digital_parking.util.OutChargesCalculate;
import com.developer.digital_parking.util.PrefManager;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A parked vehicle is found, priced and let out from home's vehicle-out card. */
@RunWith(AppTestRunner.class)
public class VehicleOutTest {
    private Activity home;

    @Before
    public void logIn() throws Exception {
        // The backend is reset before login, because park and booking need the stored user and
        // token that login leaves.
        Backend.fresh();
        home = AppDriver.logIn();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the receipt is printed as a picture: its text must be drawn
    public void parkedVehicleIsFoundPricedAndLeavesWithItsExitReceipt() throws Exception {
        AppDriver.connectPrinter();
        park("KA05MN4321", "4W");
        Backend.get().advanceClock(5 * 3600 + 10 * 60);

        VehicleInOutActivity out = openOut();
        AutoCompleteTextView search = out.findViewById(R.id.etSearch);
        search.setText("KA05");
        // Advances the main looper 600 ms so any delayed work the field schedules after typing
        // runs. The wait then polls until the adapter holds the suggestions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Only one parked vehicle matches the "KA05" prefix, so exactly one suggestion is
        // expected.
        AppDriver.waitFor(() -> search.getAdapter() != null && search.getAdapter().getCount() == 1,
                10000, "the suggestion");
        assertEquals("KA05MN4321", search.getAdapter().getItem(0));

        VehicleOutActivityNew exit = find(out, "KA05MN4321");
        // 5 h 10 min is charged as 6 hours on the 4W slabs: 30 up to 2 hours, then 15 an hour.
        assertEquals("₹90", fare(exit, R.id.ll2));
        // The second fare column must show the same amount.
        assertEquals("₹90", fare(exit, R.id.ll3));
        AppDriver.tap(exit, R.id.cash);
        AppDriver.tap(exit, R.id.btn_print_detail);
        // The exit screen finishing is what marks the vehicle out as done.
        AppDriver.waitFor(exit::isFinishing, 10000, "the vehicle out");

        JSONObject booking = booking("KA05MN4321");
        assertEquals("Out", booking.getString("vehicle_status"));
        // Exactly one payment is recorded: the full 90, in cash.
        JSONArray paid = booking.getJSONArray("payment_history");
        assertEquals(1, paid.length());
        assertEquals("90", paid.getJSONObject(0).getString("amount"));
        assertEquals("cash", paid.getJSONObject(0).getString("payment_type"));
        AppDriver.waitForSlip("the exit receipt on the printer");
        assertTrue("the final amount", ReceiptPicture.shows(ReceiptPicture.printed(), "Final amount", 19, true));
        assertTrue(ReceiptPicture.shows(ReceiptPicture.printed(), "INR 90.00", 20, true));
    }

    @Test
    public void monthlyPassVehicleLeavesAtNoCharge() throws Exception {
        park("KA01AB1234", "4W");
        Backend.get().advanceClock(3 * 3600);

        VehicleOutActivityNew exit = find(openOut(), "KA01AB1234");
        // A pass booking hides the payment choice and shows ₹0, so it is let out with btn_submit
        // instead of the print button.
        assertEquals("Monthly Pass", ((TextView) exit.findViewById(R.id.tv_booking_type)).getText().toString());
        assertEquals(View.GONE, exit.findViewById(R.id.payment_type_layout).getVisibility());
        assertEquals("₹0", fare(exit, R.id.ll2));
        AppDriver.tap(exit, R.id.btn_submit);
        AppDriver.waitFor(exit::isFinishing, 10000, "the vehicle out");
        assertEquals("Vehicle out done", ShadowToast.getTextOfLatestToast());

        JSONObject booking = booking("KA01AB1234");
        assertEquals("Out", booking.getString("vehicle_status"));
        // The pass exit records no payment.
        assertEquals(0, booking.getJSONArray("payment_history").length());
    }

    @Test
    public void unknownNumberShowsTheMessageAndOpensNothing() throws Exception {
        VehicleInOutActivity out = openOut();
        AppDriver.type(out, R.id.etSearch, "ZZ99ZZ9999");
        AppDriver.tap(out, R.id.btn_submit);
        AppDriver.waitFor(() -> AppDriver.shownTexts(out).contains("No parked vehicle found for ZZ99ZZ9999."),
                10000, "the not-found message");
        // Drains every intent the screen started. An intent with no component is compared as "",
        // and none may open the exit screen.
        for (Intent next; (next = shadowOf(out).getNextStartedActivity()) != null; ) {
            assertNotEquals(VehicleOutActivityNew.class.getName(), next.getComponent() == null ? "" : next.getComponent().getClassName());
        }
    }

    /** OutChargesCalculate on the profile's 2W slabs: 10 up to 2 h, 5 an hour from 2 to 12 h, 60 a day. */
    @Test
    public void slabRulesPriceTheTimeParked() throws Exception {
        assertEquals(10, due(Duration.ofMinutes(90), 0));      // hour rounded up, inside bs_fare
        assertEquals(10, due(Duration.ofMinutes(121), 0));     // one extra minute is not an hour
        assertEquals(25, due(Duration.ofMinutes(270), 0));     // 5 h: bs_fare + 3 h per_hr
        assertEquals(5, due(Duration.ofMinutes(270), 20));     // an advance comes off the due
        assertEquals(60, due(Duration.ofMinutes(800), 0));     // per_hr stops at its last hour
        assertEquals(60, due(Duration.ofHours(25), 0));        // a day at the max fare
        assertEquals(120, due(Duration.ofHours(27), 0));       // more than an hour over is a day more
    }

    /** The due for a booking parked that long ago, read as the app reads the backend's JSON. */
    private static int due(Duration parked, int advance) throws Exception {
        // The in-time uses the format the app reads, in the default zone. The format drops
        // seconds, so the stay read back can be up to a minute longer than `parked`; each case
        // above gives the same due for one more minute.
        JSONObject booking = new JSONObject().put("vehicle_in_date_time", new SimpleDateFormat("dd-MM-yyyy hh:mm a")
                .format(new Date(System.currentTimeMillis() - parked.toMillis())));
        if (advance > 0) {
            // An advance is shown as a single payment_history entry whose amount is a string, as
            // in the backend's JSON.
            booking.put("payment_history", new JSONArray().put(new JSONObject().put("amount", String.valueOf(advance))));
        }
        // Gson maps the JSON field names onto the bean, as when the app reads the backend's
        // answer.
        VehicleHistoryBean b = new Gson().fromJson(booking.toString(), VehicleHistoryBean.class);
        // The calculation runs in the constructor, and the result is read from its
        // calculateChargeBean.
        return new OutChargesCalculate(b).calculateChargeBean.getDueAmt();
    }

    private VehicleInOutActivity openOut() throws Exception {
        AppDriver.tap(home, R.id.cardViewVehicleOut);
        return AppDriver.start(AppDriver.nextStarted(home, 5000));
    }

    /** Looks the vehicle up by number and returns the out screen it opens, its pass check done. */
    static VehicleOutActivityNew find(VehicleInOutActivity out, String number) throws Exception {
        AppDriver.type(out, R.id.etSearch, number);
        AppDriver.tap(out, R.id.btn_submit);
        // Waits up to 10 s specifically for an intent to VehicleOutActivityNew, then builds that
        // activity from it.
        VehicleOutActivityNew exit = AppDriver.start(AppDriver.nextStarted(out, VehicleOutActivityNew.class, 10000));
        // The loading layout is hidden once the screen has finished checking for a monthly pass.
        AppDriver.waitFor(() -> exit.findViewById(R.id.layout_loading).getVisibility() == View.GONE,
                10000, "the monthly pass check");
        return exit;
    }

    private static String fare(Activity exit, int column) {
        // The fares sit inside cl_3. Each column is a layout with id `column`, whose value_1 text
        // is the amount.
        View fares = exit.findViewById(R.id.cl_3);
        return ((TextView) fares.findViewById(column).findViewById(R.id.value_1)).getText().toString();
    }

    /** Parks a vehicle through the stand-in, as another phone of the parking would. */
    static void park(String number, String type) throws Exception {
        // Parks with cash and an amount of 0. api adds the vendor and staff ids, and an error_code
        // of 200 means the vehicle was parked.
        JSONObject r = api("vehicle_in.php", new JSONObject().put("vehicle_number", number)
                .put("vehicle_type", type).put("payment_type", "cash").put("amount", "0"));
        assertEquals(r.toString(), 200, r.getInt("error_code"));
    }

    /** The stand-in's latest booking of that vehicle. */
    static JSONObject booking(String number) throws Exception {
        // Returns the vehicle_history object of the history-search answer.
        return api("vehicle_history_search.php", new JSONObject().put("vehicle_number", number))
                .getJSONObject("vehicle_history");
    }

    /**
     * Must run after login, because the vendor id, staff id and token all come from the stored
     * user. The request is sent as one form-encoded "request" field holding the JSON, and the
     * method returns the "response" object. getInputStream throws an IOException for an HTTP error
     * status.
     */
    static JSONObject api(String name, JSONObject request) throws Exception {
        // The given request object is changed in place and gains these two ids.
        request.put("vendor_id", PrefManager.getUser().getVendor_details().getId())
                .put("staff_id", PrefManager.getUser().getStaff_id());
        HttpsURLConnection c = (HttpsURLConnection) new URL(
                "https://backend.example/digital-parking/staff/api/" + name).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + PrefManager.getAuthToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("request=" + URLEncoder.encode(request.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("response");
    }
}
