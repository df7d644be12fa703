/*
 * Tests the records screens opened from home and from the bottom bar's More list. The records are
 * created directly through the app's RestAdapter rather than through screens. The park and unpark
 * helpers each send one JSON object wrapped under a single request key, and they fail unless the
 * reply's error code is 200. Screen checks poll with waitShown, which lets a frame pass on each
 * try so lists lay out their rows. Rows are told apart by a first line of vehicle number, four
 * spaces and a rupee amount. Report tests pick today for both dates and submit, then compare the
 * text BluetoothService recorded as printed. Each test logs in afresh.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.BaseResponse;
import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.ui.activity.ParkingPaymentsActivity;
import com.developer.digital_parking.ui.activity.PaymentHistryActivity;
import com.developer.digital_parking.ui.activity.PreBookingsActivity;
import com.developer.digital_parking.ui.activity.ReceiptPreviewActivity;
import com.developer.digital_parking.ui.activity.TodayInVehicleActivity;
import com.developer.digital_parking.ui.activity.VehicleHistryActivity;
import com.hoin.btsdk.BluetoothService;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.ResponseBody;

/**
 * The day's payments, vehicle history, the two date-range reports and pre-bookings, from home, on
 * records made through the backend stand-in.
 */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen: the report lists sit below a dozen fixed lines
public class RecordsTest {
    private Activity home;

    @Before
    public void logIn() throws Exception {
        Backend.fresh();
        home = AppDriver.logIn();
    }

    @Test
    public void paymentsOfTheDayOpenTheirReceipt() throws Exception {
        // The booking id returned by the vehicle-in call is kept so the receipt opened later can
        // be matched to this record.
        String booking = park("KA01AA1111", "4W", 30, "cash");
        Activity payments = open(home, R.id.nav_payment_hist);
        assertTrue(payments instanceof ParkingPaymentsActivity);
        // A row's first line joins the number and amount with four spaces before the rupee sign;
        // assertRows uses the same separator to tell rows from other texts.
        waitShown(payments, "KA01AA1111    ₹30");
        assertTrue(AppDriver.shownTexts(payments).contains("1 receipts · Page 1"));
        waitShown(payments, "Cash  ₹30");
        click(payments, "View receipt");
        // click idles the main looper after the tap, so the started intent is already recorded and
        // is read without waiting.
        Intent receipt = shadowOf(payments).getNextStartedActivity();
        assertEquals(ReceiptPreviewActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt screen receives the record as a JSON string extra; its booking_id must equal
        // the one returned when parking.
        assertEquals(booking, new JSONObject(receipt.getStringExtra("record")).getString("booking_id"));
    }

    @Test
    public void vehicleHistoryShowsTheDaysBookings() throws Exception {
        park("KA01AA1111", "4W", 30, "cash");
        park("KA02BB2222", "2W", 0, "cash");
        unpark("KA02BB2222", 10);
        Activity history = open(home, R.id.cardViewVehicleHistroy);
        assertTrue(history instanceof VehicleHistryActivity);
        waitShown(history, "KA01AA1111    ₹30");
        // The last text of a card is its status: the 4W vehicle is still parked, so In; the 2W
        // vehicle was parked at 0 and taken out paying 10, so its row reads ₹10 and its status is
        // Out.
        assertEquals("In", last(card(history, "KA01AA1111    ₹30")));
        assertEquals("Out", last(card(history, "KA02BB2222    ₹10")));
    }

    @Test
    public void filtersAndSearchNarrowTheRows() throws Exception {
        park("KA01AA1111", "4W", 30, "cash");
        park("KA02BB2222", "2W", 20, "fastag");
        park("KA03CC3333", "2W", 10, "cash");
        Activity payments = open(home, R.id.dashboard_cash);
        waitShown(payments, "KA01AA1111    ₹30");
        // The order is exact: the later-parked KA03 comes first, and the fastag record is not
        // among the cash rows.
        assertRows(payments, "KA03CC3333    ₹10", "KA01AA1111    ₹30");
        click(payments, "FASTag");
        waitShown(payments, "KA02BB2222    ₹20");
        assertRows(payments, "KA02BB2222    ₹20");
        click(payments, "All");
        waitShown(payments, "3 receipts · Page 1");
        // The expected single row means a partial, lower-case query is expected to match
        // KA03CC3333.
        search(payments, "cc3333");
        waitShown(payments, "1 receipts · Page 1");
        assertRows(payments, "KA03CC3333    ₹10");

        // Taken out paying 0, KA03 still shows ₹10, the amount paid on entry.
        unpark("KA03CC3333", 0);
        Activity history = open(home, R.id.cardViewVehicleHistroy);
        waitShown(history, "3 receipts · Page 1");
        click(history, "Out");
        waitShown(history, "1 receipts · Page 1");
        assertRows(history, "KA03CC3333    ₹10");
    }

    @Test
    public void paymentReportTotalsTheRangeAndPrints() throws Exception {
        park("KA01AA1111", "4W", 30, "cash");
        park("KA02BB2222", "2W", 10, "cash");
        AppDriver.connectPrinter();
        Activity report = more(home, "Payment report");
        assertTrue(report instanceof PaymentHistryActivity);
        pickToday(report, R.id.tvStartDate);
        pickToday(report, R.id.tvEndDate);
        AppDriver.tap(report, R.id.btSubmit);
        // 30 + 10 = 40 is the range total; waiting for it shows the report has loaded before the
        // count is read.
        waitShown(report, "₹40");
        assertEquals("2", ((TextView) report.findViewById(R.id.tvTotalVehicle)).getText().toString());
        AppDriver.tap(report, R.id.btPrint);
        String printed = BluetoothService.printed();
        // The printed report holds one block per vehicle type; the 4W block covers one vehicle
        // worth 30.
        assertTrue(printed, printed.contains("Vehicle Type     :- 4W\nTotal Vehicle    :- 1\nTotal Amt.(Rs.)  :- 30"));
        assertTrue(printed, printed.contains("All Vehicle      :- 2\nTotal Amt.       :- 40"));
        // A line ending in :- Vehicle Type would mean the table's header row was printed as if it
        // were a record.
        assertFalse("the table's header row is no data", printed.contains(":- Vehicle Type"));
    }

    @Test
    public void vehiclesInReportTotalsTheRangeAndPrints() throws Exception {
        park("KA01AA1111", "4W", 30, "cash");
        park("KA02BB2222", "2W", 10, "cash");
        // The 2W vehicle paid 10 on entry and 15 on exit, so its block shows an advance of 10 and
        // an amount of 25.
        unpark("KA02BB2222", 15);
        AppDriver.connectPrinter();
        Activity report = more(home, "Vehicles in today");
        assertTrue(report instanceof TodayInVehicleActivity);
        pickToday(report, R.id.tvStartDate);
        pickToday(report, R.id.tvEndDate);
        AppDriver.tap(report, R.id.btSubmit);
        waitShown(report, "₹25");
        AppDriver.tap(report, R.id.btPrint);
        String printed = BluetoothService.printed();
        assertTrue(printed, printed.contains("Vehicle Type     :     2W\nTotal Vehicle     :     1\n"
                + "Total Advance AMT(Rs.)     :     10\nTotal Amt.(Rs.)     :     25"));
        // The totals line reads 2 vehicles, 55 = 30 for the 4W plus 25 for the 2W, and 40 = the
        // advances 30 + 10.
        assertTrue(printed, printed.contains("Total   2   55 40"));
        assertFalse("the table's header row is no data", printed.contains(":     Vehicle Type"));
    }

    @Test
    public void reportDatesPastThePlansLimitCannotBePicked() throws Exception {
        // The seeded plan's report_export_capacity is 3 (months).
        LocalDate earliest = LocalDate.now().minusMonths(3);
        Activity payments = more(home, "Payment report");
        // minDate is turned into a date in the system zone, so only the day is compared and not
        // the time of day.
        assertEquals(earliest, earliestDay(payments, R.id.tvStartDate));
        assertEquals(earliest, earliestDay(payments, R.id.tvEndDate));
        Activity vehicles = more(home, "Vehicles in today");
        assertEquals(earliest, earliestDay(vehicles, R.id.tvStartDate));
    }

    @Test
    public void preBookingsListAndParkOne() throws Exception {
        AppDriver.connectPrinter();
        Activity bookings = more(home, "Pre-bookings");
        assertTrue(bookings instanceof PreBookingsActivity);
        waitShown(bookings, "KA09EF4321");
        assertTrue(AppDriver.shownTexts(bookings).contains("KA01CD5678"));
        parkPreBooking(bookings, "KA09EF4321");
        // The parked toast arrives after the backend answers, so it is polled for up to 10 seconds
        // before the printed slip is awaited.
        AppDriver.waitFor(() -> "Pre-booked vehicle parked in".equals(ShadowToast.getTextOfLatestToast()),
                10000, "the parked toast");
        AppDriver.waitForSlip("the slip");
    }

    @Test
    public void parkedPreBookingLeavesTheList() throws Exception {
        Activity bookings = more(home, "Pre-bookings");
        waitShown(bookings, "KA09EF4321");
        parkPreBooking(bookings, "KA09EF4321");
        // frame() runs first on each poll so the looper advances before the list is read; it
        // always returns true, so it never decides the outcome.
        AppDriver.waitFor(() -> frame() && preBookings(bookings).equals(List.of("KA01CD5678")), 10000,
                "the list reloaded without the parked vehicle");
        AppDriver.type(bookings, R.id.mEditTextVehNumber, "KA09EF4321");
        AppDriver.tap(bookings, R.id.mButtonSubmit);
        AppDriver.waitFor(() -> "No pre-bookings found.".equals(ShadowToast.getTextOfLatestToast()), 10000,
                "the backend's answer to the search");
        // After the search's empty answer the list must also show no cards.
        assertEquals(List.of(), preBookings(bookings));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens one of the screens listed under the bottom bar's "More". */
    private static <T extends Activity> T more(Activity from, String name) throws Exception {
        // More opens a list dialog, and the latest dialog is taken to be that one.
        AppDriver.tap(from, R.id.bottom_more);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (name.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        return AppDriver.start(AppDriver.nextStarted(from, 5000));
    }

    /** Taps the date field and takes the day its picker opens on (today) with OK. */
    private static void pickToday(Activity activity, int field) {
        AppDriver.tap(activity, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date-set callback, so the field holds today before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The earliest day that the date field's picker offers. */
    private static LocalDate earliestDay(Activity activity, int field) {
        AppDriver.tap(activity, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Dismissing leaves the picker object readable, so its minimum date is still available
        // after the dialog closes.
        picker.dismiss();
        return java.time.Instant.ofEpochMilli(picker.getDatePicker().getMinDate())
                .atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The vehicle numbers of the pre-booking cards shown. */
    private static List<String> preBookings(Activity bookings) {
        RecyclerView list = bookings.findViewById(R.id.mRecyclerVehicleHistry);
        List<String> shown = new java.util.ArrayList<>();
        // Only rows currently laid out are read, and a list with no adapter yet gives an empty
        // result.
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++)
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.mTextViewVehicleNo)).getText().toString());
        return shown;
    }

    /** Taps "print receipt" on the pre-booking card of that vehicle. */
    private static void parkPreBooking(Activity bookings, String vehicle) {
        RecyclerView list = bookings.findViewById(R.id.mRecyclerVehicleHistry);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (vehicle.contentEquals(((TextView) card.findViewById(R.id.mTextViewVehicleNo)).getText())) {
                card.findViewById(R.id.mButtonPrintRec).performClick();
                // Idling lets the click's posted work start before the caller begins to wait.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no pre-booking card for " + vehicle);
    }

    /** Parks a vehicle through the app's own vehicle-in API, as the signed-in staff member. */
    private static String park(String number, String type, int amount, String payment) throws Exception {
        // Calls the app's own vehicle-in endpoint synchronously with execute, so the record exists
        // before any screen is opened; the amount is sent as a string.
        JSONObject res = call(RestAdapter.getAdapter().vehicleInNew1(request(new JSONObject()
                .put("vehicle_number", number).put("vehicle_type", type)
                .put("amount", String.valueOf(amount)).put("payment_type", payment))).execute().body());
        return res.getString("booking_id");
    }

    /** Takes a parked vehicle out through the app's vehicle-out API, paying that amount in cash. */
    private static void unpark(String number, int amount) throws Exception {
        BaseResponse r = RestAdapter.getAdapter().NewgetvehicleOutInfo(request(new JSONObject()
                .put("vehicle_number", number).put("amount", String.valueOf(amount))
                .put("payment_type", "cash"))).execute().body();
        // The backend's message is used as the failure text, so a refused exit shows why.
        assertEquals(r.getResponse().getMessage(), 200, r.getResponse().getError_code());
    }

    private static Map<String, String> request(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        // The endpoints take a map with the single key request whose value is the JSON text.
        map.put("request", json.toString());
        return map;
    }

    private static JSONObject call(ResponseBody body) throws Exception {
        // The reply's result sits under response; any error_code other than 200 fails, with the
        // whole response as the message.
        JSONObject res = new JSONObject(body.string()).getJSONObject("response");
        assertEquals(res.toString(), 200, res.getInt("error_code"));
        return res;
    }

    /** Taps the view and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, int id) throws Exception {
        AppDriver.tap(from, id);
        return AppDriver.start(AppDriver.nextStarted(from, 5000));
    }

    private static void waitShown(Activity activity, String text) throws InterruptedException {
        try {
            AppDriver.waitFor(() -> frame() && AppDriver.shownTexts(activity).contains(text), 10000,
                    "\"" + text + "\" on " + activity.getClass().getSimpleName());
        } catch (AssertionError e) {
            // Appends every text on screen to the timeout message, so a failure shows what was
            // there instead.
            throw new AssertionError(e.getMessage() + "; shown: " + AppDriver.shownTexts(activity));
        }
    }

    /** Lets a frame pass, so that lists (RecyclerView) lay out their rows as on a device. */
    private static boolean frame() {
        // Advances the main looper by 20 ms of virtual time on each call; as waitFor repeats its
        // condition, these steps add up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return true;
    }

    /** The record rows shown (their first line: vehicle number and amount) are exactly these. */
    private static void assertRows(Activity activity, String... rows) {
        List<String> shown = new java.util.ArrayList<>();
        // Only texts holding four spaces and a rupee sign count as rows, so totals, filters and
        // headers are left out, and rows are kept in display order.
        for (String t : AppDriver.shownTexts(activity)) if (t.contains("    ₹")) shown.add(t);
        assertEquals(java.util.Arrays.asList(rows), shown);
    }

    /** The texts of the record card whose first line is that one. */
    private static List<String> card(Activity activity, String firstLine) {
        List<String> texts = new java.util.ArrayList<>();
        View line = find(activity.getWindow().getDecorView(), firstLine);
        // The card's texts are taken to be siblings of its first line; buttons are skipped, so the
        // last text is the status rather than a button label.
        ViewGroup box = (ViewGroup) line.getParent();
        for (int i = 0; i < box.getChildCount(); i++)
            if (box.getChildAt(i) instanceof TextView && !(box.getChildAt(i) instanceof android.widget.Button))
                texts.add(((TextView) box.getChildAt(i)).getText().toString());
        return texts;
    }

    private static String last(List<String> texts) {
        // Throws IndexOutOfBoundsException on an empty list.
        return texts.get(texts.size() - 1);
    }

    private static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Hidden views and everything under them are skipped, so rows or filters that are not
        // visible never match; the match is on exact text.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void search(Activity activity, String text) {
        EditText box = findEdit(activity.getWindow().getDecorView());
        box.setText(text);
        // Sending the search editor action fires the screen's search listener just as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static EditText findEdit(View view) {
        // Returns the first EditText in depth-first order, so the screen's search box is expected
        // to come before any other input.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
