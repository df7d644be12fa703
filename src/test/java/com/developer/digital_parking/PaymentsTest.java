/*
 * Drives UPI payments, the wallet, the passbook and the plan screens from the home screen of a
 * freshly logged-in user, checking what each screen shows and what the backend records. A payment
 * starts when a screen launches PaymentActivity. waitingPayment starts that activity and waits for
 * its pending status, requestId reads the reference it stores in shared preferences, and markPaid
 * or advanceClock on the backend, followed by poll, decide how it ends. The calling screen sees
 * the outcome only when the test hands it the payment screen's result with receiveResult.
 * parkedToday then asks the backend through ParkingRecords which bookings of PLATE exist.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.ui.ParkingRecords;
import com.developer.digital_parking.ui.activity.AddMoneyActivity;
import com.developer.digital_parking.ui.activity.PassbookActivity;
import com.developer.digital_parking.ui.activity.PaymentActivity;
import com.developer.digital_parking.ui.activity.WelcomeActivity;
import com.developer.digital_parking.ui.fragment.SubscriptionFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** UPI payments, wallet, passbook and subscription, against the stand-ins. */
@RunWith(AppTestRunner.class)
public class PaymentsTest {
    /**
     * One plate serves every vehicle-in here, and parkedToday searches history by it, so a test's
     * bookings are found under it.
     */
    private static final String PLATE = "KA05MN7777";
    private WelcomeActivity home;

    @Before
    public void logIn() throws Exception {
        // Every test gets new backend state, so seeded figures such as the wallet balance start
        // the same each time.
        Backend.fresh();
        home = AppDriver.logIn();
    }

    // ---------------------------------------------------------------- one test per job

    @Test
    public void upiForAVehicleInCreatesOneOrderAndWaitsForPayment() throws Exception {
        Activity vehicleIn = vehicleInScreen();
        Intent asked = tapUpi(vehicleIn);
        assertEquals(PaymentActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals("vehicle_in", asked.getStringExtra("purpose"));
        assertEquals(10, asked.getIntExtra(PaymentActivity.KEY_AMOUNT, 0));

        Activity pay = waitingPayment(asked);
        assertTrue(AppDriver.shownTexts(pay).containsAll(List.of("₹10", PLATE)));
        // requestId reads the only stored reference, so it names this payment's order.
        String first = requestId(pay);
        // Going back and paying again for the same vehicle keeps the one payment reference.
        AppDriver.tap(pay, R.id.btn_back);
        Activity again = waitingPayment(tapUpi(vehicleIn));
        assertEquals(first, requestId(again));
    }

    @Test
    public void walletShowsBalanceAndTransactionsAndTopsUpThroughUpi() throws Exception {
        Activity wallet = drawer(R.id.nav_add_money, AddMoneyActivity.class);
        // Balance and transactions load asynchronously, so the balance is awaited before the other
        // texts are read.
        AppDriver.waitFor(() -> AppDriver.shownTexts(wallet).contains("₹750"), 10000, "the balance");
        List<String> texts = AppDriver.shownTexts(wallet);
        assertTrue(texts.contains("2 transactions · Page 1"));
        assertTrue(texts.contains("Added to wallet   + ₹1000"));

        // tapText clicks the view whose whole text matches, here the provider button that opens
        // PaymentActivity.
        tapText(wallet, "Continue with Zoho");
        Intent asked = shadowOf(wallet).getNextStartedActivity();
        assertEquals("wallet", asked.getStringExtra("purpose"));
        Activity pay = waitingPayment(asked);
        assertTrue(AppDriver.shownTexts(pay).contains("₹1000"));
    }

    @Test
    public void passbookShowsTheWalletHistory() throws Exception {
        Activity passbook = drawer(R.id.nav_passbook, PassbookActivity.class);
        AppDriver.waitFor(() -> AppDriver.shownTexts(passbook).contains("SMS pack"), 10000,
                "the wallet history");
        List<String> texts = AppDriver.shownTexts(passbook);
        assertTrue(texts.containsAll(List.of("Passbook", "₹750", "Opening balance", "₹1000", "₹250")));
    }

    @Test
    public void drawerShowsPlanAndInvoiceAndUpgradeListsThePlansButStaysUnpaid() throws Exception {
        // The drawer's plan, invoice and balance fields fill after a backend call, so the plan
        // name is awaited before the other three are read.
        AppDriver.waitFor(() -> "Standard".contentEquals(home.tv_plan_name.getText()), 10000, "the plan");
        assertEquals("₹2999", home.tv_plan_price.getText().toString());
        assertEquals("₹2999", home.tvInvoiceAmount.getText().toString());
        assertEquals("₹750", home.tvAmount.getText().toString());

        // Paying the invoice goes to Razorpay's checkout, which answers unpaid.
        home.payInvoice.performClick();
        // Any toast beginning with "Payment failed" passes; the rest of the message is not
        // checked.
        AppDriver.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Payment failed"),
                5000, "the unpaid answer");

        home.upgradePlan.performClick();
        Intent upgrade = shadowOf(home).getNextStartedActivity();
        assertEquals(SubscriptionFragment.class.getName(), upgrade.getComponent().getClassName());
        Activity plans = AppDriver.start(upgrade);
        RecyclerView grid = plans.findViewById(R.id.rv_plan_grid);
        // Exactly two bound children means both plans are shown, and their names and prices are
        // then checked.
        AppDriver.waitFor(() -> grid.getChildCount() == 2, 10000, "the plans");
        assertTrue(AppDriver.shownTexts(plans).containsAll(List.of("Basic", "Standard", "₹999/month", "₹2999/month")));

        // Clears the toast left by the invoice payment above, so the next wait can pass only on a
        // toast raised by the plan submit.
        ShadowToast.reset();
        AppDriver.tap(plans, R.id.btn_submit);
        AppDriver.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Payment failed"),
                10000, "the unpaid answer");
        assertFalse(plans.isFinishing());
    }

    // ---------------------------------------------------------------- rules of the payments

    @Test
    public void receiptsThatDoNotMatchTheRequestAreRefused() throws Exception {
        Activity vehicleIn = vehicleInScreen();
        Intent asked = tapUpi(vehicleIn);
        // Order, amount or currency off: the vehicle-in screen takes none of them as paid.
        for (Intent receipt : List.of(receipt("ord-1", "ord-2", 10, "INR"),
                receipt("ord-1", "ord-1", 20, "INR"), receipt("ord-1", "ord-1", 10, "USD"))) {
            // Hands the screen the receipt as if PaymentActivity had returned RESULT_OK; idling
            // the main looper lets the result handler run before the check.
            shadowOf(vehicleIn).receiveResult(asked, Activity.RESULT_OK, receipt);
            shadowOf(Looper.getMainLooper()).idle();
            // upi_selected staying hidden is how the screen shows that UPI was not taken as paid.
            assertEquals(View.GONE, vehicleIn.findViewById(R.id.upi_selected).getVisibility());
            // Each pass asks again, so the next receipt answers a fresh request intent.
            asked = tapUpi(vehicleIn);
        }
        // None of the refused receipts may have led to a booking for PLATE.
        assertTrue(parkedToday().isEmpty());

        // The payment screen itself refuses an order under its reference that was made for
        // another amount, even once that order is paid.
        Activity wallet = drawer(R.id.nav_add_money, AddMoneyActivity.class);
        Activity first = waitingPayment(topUp(wallet, "1000"));
        // The reference stored for the ₹1000 order; going back leaves it stored, and the ₹500
        // top-up then finds it.
        String id = requestId(first);
        AppDriver.tap(first, R.id.btn_back);
        Activity second = AppDriver.start(topUp(wallet, "500"));
        AppDriver.waitFor(() -> status(second).startsWith("An earlier payment for ₹1000"), 10000,
                "the refusal");
        // Even once the ₹1000 order is paid, the ₹500 screen must keep refusing it.
        Backend.get().markPaid(id);
        ((TextView) second.findViewById(R.id.payment_status)).setText("");
        AppDriver.tap(second, R.id.payment_check);
        AppDriver.waitFor(() -> status(second).startsWith("An earlier payment for ₹1000"), 10000,
                "the paid order's answer");
        assertFalse(second.isFinishing());
        // The screen neither finishes nor sets RESULT_OK, so the wallet gets no paid result.
        assertNotEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
    }

    @Test
    public void anUnpaidOrderExpiresAndTheVehicleDoesNotGoInAsPaid() throws Exception {
        Activity vehicleIn = vehicleInScreen();
        Intent asked = tapUpi(vehicleIn);
        Activity pay = waitingPayment(asked);
        // Moves the backend's clock 901 seconds on without paying; the next status check must then
        // answer that the payment was not completed.
        Backend.get().advanceClock(901);
        // The screen learns of the change only on its next timed status check.
        poll();
        AppDriver.waitFor(() -> status(pay).startsWith("Payment was not completed"), 10000, "expiry");
        assertTrue(AppDriver.shownTexts(pay).contains("Start new payment"));

        AppDriver.tap(pay, R.id.btn_back);
        // Passes on the payment screen's own result, whatever it is, so that the vehicle-in screen
        // judges the expired payment itself.
        shadowOf(vehicleIn).receiveResult(asked, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, vehicleIn.findViewById(R.id.upi_selected).getVisibility());
        assertTrue(parkedToday().isEmpty());
    }

    @Test
    public void aPaidOrderCompletesTheVehicleInByUpi() throws Exception {
        Activity vehicleIn = vehicleInScreen();
        Intent asked = tapUpi(vehicleIn);
        Activity pay = waitingPayment(asked);
        assertTrue(Backend.get().markPaid(requestId(pay)));
        poll();
        AppDriver.waitFor(pay::isFinishing, 10000, "the paid answer");
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

        // The paid screen's result intent carries the receipt that the vehicle-in screen checks
        // before it sends the entry.
        shadowOf(vehicleIn).receiveResult(asked, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        // The screen sends the entry with the receipt and clears its form once the backend takes it.
        TextView number = vehicleIn.findViewById(R.id.mEditTextVehNumber);
        AppDriver.waitFor(() -> number.getText().length() == 0, 10000, "the vehicle in");
        // Exactly one booking, recorded as paid by UPI.
        assertEquals(List.of("upi"), parkedToday());
    }

    // ---------------------------------------------------------------- helpers

    /** Picks 2W as the default vehicle in the profile, then opens home's vehicle-in screen. */
    private Activity vehicleInScreen() throws Exception {
        // A default vehicle is set in the profile first; the chooser's first item is picked and
        // confirmed with the positive button.
        AppDriver.tap(home, R.id.dashboard_profile);
        Activity profile = AppDriver.start(shadowOf(home).getNextStartedActivity());
        AppDriver.tap(profile, R.id.tv_default_vehicle);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(chooser.getListView().getChildAt(0), 0, 0);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.tap(home, R.id.cardViewVehicleIn);
        Activity vehicleIn = AppDriver.start(shadowOf(home).getNextStartedActivity());
        AppDriver.type(vehicleIn, R.id.mEditTextVehNumber, PLATE);
        RecyclerView types = vehicleIn.findViewById(R.id.rv_vehicle_type);
        // Vehicle types load asynchronously, so the first one is clicked only once the list has a
        // child.
        AppDriver.waitFor(() -> types.getChildCount() > 0, 5000, "the vehicle types");
        types.getChildAt(0).performClick();
        return vehicleIn;
    }

    private static Intent tapUpi(Activity vehicleIn) {
        AppDriver.tap(vehicleIn, R.id.ll_upi);
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each call returns the one the tap just started.
        return shadowOf(vehicleIn).getNextStartedActivity();
    }

    private static Intent topUp(Activity wallet, String amount) throws Exception {
        // Only two amounts have buttons here: "500" taps ₹500, and any other string taps ₹1000.
        tapText(wallet, amount.equals("500") ? "₹500" : "₹1000");
        tapText(wallet, "Continue with Zoho");
        return shadowOf(wallet).getNextStartedActivity();
    }

    /** Opens the payment screen and waits for the stand-in's pending order. */
    private static Activity waitingPayment(Intent asked) throws Exception {
        Activity pay = AppDriver.start(asked);
        // Only the end of the status is matched, whatever text comes before the waiting message.
        AppDriver.waitFor(() -> status(pay).endsWith("Waiting for payment…"), 10000, "the pending order");
        return pay;
    }

    private static String status(Activity pay) {
        return ((TextView) pay.findViewById(R.id.payment_status)).getText().toString();
    }

    /** The payment reference the screen keeps for this payment (its only stored one here). */
    private static String requestId(Activity pay) {
        // Takes the first value of a preferences file expected to hold one entry; with none
        // stored, next() throws NoSuchElementException.
        return (String) pay.getSharedPreferences("pending_zoho_payments", 0).getAll().values()
                .iterator().next();
    }

    /** Lets the payment screen's 5-second status poll run. */
    private static void poll() {
        // Advances the paused main looper by 5 seconds, running every task that falls due in that
        // time, including the status poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private Activity drawer(int entry, Class<?> screen) throws Exception {
        AppDriver.tap(home, entry);
        Intent next = shadowOf(home).getNextStartedActivity();
        // Fails early if the drawer entry opened a screen other than the expected one.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return AppDriver.start(next);
    }

    private static void tapText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text containing the string, ignoring case, so "₹1000"
        // would also find "Added to wallet   + ₹1000"; the loop keeps only an exact match and
        // clicks the first.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no view shows exactly this text.
        throw new AssertionError("no view shows " + text);
    }

    private static Intent receipt(String order, String reference, int amount, String currency) {
        // The payment id is fixed; only order, reference, amount and currency vary between the
        // receipts the tests build.
        return new Intent().putExtra(PaymentActivity.KEY_ORDER_ID, order)
                .putExtra(PaymentActivity.KEY_T_ID, reference)
                .putExtra(PaymentActivity.KEY_PAYMENT_ID, "pay_1")
                .putExtra(PaymentActivity.KEY_AMOUNT, amount)
                .putExtra("currency", currency);
    }

    /** Payment types of today's bookings of PLATE, as the backend records them. */
    private static List<String> parkedToday() throws Exception {
        List<String> types = new ArrayList<>();
        // A one-element array gives the anonymous callback a flag it can set, since captured
        // locals must be effectively final.
        boolean[] done = {false};
        new ParkingRecords().load(new JSONObject().put("kind", "history").put("search", PLATE),
                new ParkingRecords.Result() {
                    @Override public void loaded(JSONObject data) {
                        JSONArray rows = data.optJSONArray("records");
                        // A missing records array leaves the list empty rather than failing.
                        for (int i = 0; rows != null && i < rows.length(); i++)
                            types.add(rows.optJSONObject(i).optString("payment_type"));
                        done[0] = true;
                    }

                    @Override public void failed(String message) {
                        throw new AssertionError(message);
                    }
                });
        // The callback may run after load returns, so the list is read only once done is set.
        AppDriver.waitFor(() -> done[0], 10000, "the history");
        return types;
    }
}
