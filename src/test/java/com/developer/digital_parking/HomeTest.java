package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.transaction.apis.ProfileService;
import com.developer.digital_parking.ui.activity.LoginActivity;
import com.developer.digital_parking.ui.activity.ParkingPassesActivity;
import com.developer.digital_parking.util.PrefManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Home after a login, what its cards, drawer and bottom bar open, and logout. */
@RunWith(AppTestRunner.class)
public class HomeTest {
    private Activity home;

    @Before
    public void logIn() throws Exception {
        Backend.fresh();
        home = AppDriver.logIn();
        AppDriver.waitFor(() -> shown(R.id.dashboard_status).startsWith("Updated"), 10000, "today's figures");
    }

    private String shown(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** What tapping the view starts: the screen's simple name, and its extras when it has any. */
    private String opens(int id) {
        AppDriver.tap(home, id);
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // tap started. A tap that starts nothing gives null, which reads as "nothing".
        return describe(shadowOf(home).getNextStartedActivity());
    }

    private static String describe(Intent next) {
        if (next == null) return "nothing";
        // An implicit intent has no component, so it is named by its action. Everything up to the
        // last dot is cut off, so android.intent.action.CHOOSER becomes CHOOSER. Extras are
        // appended only for explicit intents, giving for example "VehicleInOutActivity
        // open_out=true".
        String name = next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        if (next.getComponent() == null || next.getExtras() == null) return name;
        for (String key : next.getExtras().keySet()) name += " " + key + "=" + next.getExtras().get(key);
        return name;
    }

    @Test
    public void dashboardShowsTodaysRecordsOfTheBackend() throws Exception {
        // The seed holds no entries for today, so the dashboard starts at zero.
        assertEquals("Entries\n0", shown(R.id.kpi_entries));
        JSONObject in = new JSONObject().put("vehicle_number", "KA01MN4321").put("vehicle_type", "4W")
                .put("payment_type", "cash").put("amount", "30").put("staff_type", "no");
        // Posts a cash entry straight through the app's Retrofit adapter and waits synchronously
        // for the answer. The backend therefore already holds the entry before the refresh tap.
        assertTrue(RestAdapter.getAdapter().vehicleInNew1(Map.of("request", in.toString())).execute().isSuccessful());

        AppDriver.tap(home, R.id.dashboard_refresh);
        // The refresh makes the screen ask again, and the answer arrives on the main looper.
        // waitFor keeps idling that looper until the count shows the posted entry. The cash and
        // total lines then reflect its amount of 30.
        AppDriver.waitFor(() -> shown(R.id.kpi_entries).equals("Entries\n1"), 10000, "the new entry");
        assertEquals("Parked now\n1", shown(R.id.kpi_parked));
        assertEquals("Cash  ₹30", shown(R.id.kpi_cash));
        assertEquals("Total  ₹30 · 1 receipts", shown(R.id.kpi_total));

        AppDriver.tap(home, R.id.cardViewMonthlyPass);
        Activity passes = AppDriver.start(shadowOf(home).getNextStartedActivity());
        assertTrue(passes instanceof ParkingPassesActivity);
        AppDriver.waitFor(() -> AppDriver.shownTexts(passes).contains("KA01AB1234    4W"), 10000, "the seeded pass");
    }

    @Test
    public void cardsDrawerAndBottomBarOpenTheirScreens() {
        List<String> opened = new ArrayList<>();
        for (int id : new int[]{R.id.cardViewVehicleIn, R.id.dashboard_parking, R.id.cardViewVehicleOut,
                R.id.dashboard_vehicle_out, R.id.cardViewScanner, R.id.cardViewVehicleHistroy, R.id.cardViewMonthlyPass,
                R.id.cardViewPrinter, R.id.dashboard_cash, R.id.dashboard_upi, R.id.dashboard_profile,
                R.id.cardViewFareInfo, R.id.cardViewContact, R.id.nav_add_money, R.id.nav_passbook,
                R.id.nav_payment_hist, R.id.nav_monthly_pass, R.id.navPrinterSetting, R.id.nav_plan, R.id.nav_version,
                R.id.nav_share, R.id.bottom_parking, R.id.bottom_history}) {
            // The expected names below line up with this array index by index. Adding a view here
            // needs a name at the same position.
            opened.add(opens(id));
        }
        assertEquals(List.of("VehicleInOutActivity", "VehicleInOutActivity", "VehicleInOutActivity open_out=true",
                "VehicleInOutActivity open_out=true", "ScannerActivity", "VehicleHistryActivity", "ParkingPassesActivity",
                "PrinterSettingsActivity", "ParkingPaymentsActivity payment_filter=Cash",
                "ParkingPaymentsActivity payment_filter=UPI", "UserProfileActivity", "VehicleInOutActivity", "HelpSupport",
                "AddMoneyActivity", "PassbookActivity", "ParkingPaymentsActivity", "ParkingPassesActivity",
                "PrinterSettingsActivity", "SubscriptionFragment", "PlayUpdateActivity", "CHOOSER",
                "VehicleInOutActivity", "VehicleHistryActivity"), opened);

        List<String> more = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // The More button is tapped again on each round. ShadowDialog.getLatestDialog returns
            // the dialog that tap showed, so item i is clicked on a freshly shown list.
            AppDriver.tap(home, R.id.bottom_more);
            ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            shadowOf(list).performItemClick(i);
            more.add(describe(shadowOf(home).getNextStartedActivity()));
        }
        assertEquals(List.of("PreBookingsActivity", "PaymentHistryActivity", "TodayInVehicleActivity",
                "VehicleServiceActivity", "HelpSupport", "PRIVACY_POLICY", "Disclaimer", "Online_Vendor_term",
                "Refund_Cancle", "Term_and_Condition"), more);
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        // Read before logout so the old token can be put back afterwards.
        String token = PrefManager.getAuthToken();
        AppDriver.tap(home, R.id.nav_logout);
        Intent next = AppDriver.nextStarted(home, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(PrefManager.getUser());
        // The backend no longer takes the old token.
        PrefManager.saveAuthToken(token);
        assertEquals(401, RestAdapter.getAdapter().parkingDashboard(Map.of("request", "{}")).execute().code());
    }

    /** The profile refresh on resume logs the staff member out once the backend ended the session. */
    @Test
    public void endedSessionLogsOutOnTheNextResume() throws Exception {
        // Ends the session on the backend only; the app still holds its stored user and token.
        RestAdapter.getAdapter().logout(Collections.emptyMap()).execute();
        // Past the refresh's 30 s throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProfileService.lastRefresh + 30_001));
        AppDriver.tap(home, R.id.cardViewMonthlyPass);
        Activity passes = AppDriver.start(shadowOf(home).getNextStartedActivity());
        // Resuming the passes screen runs the profile refresh. Its refused answer must lead to the
        // login screen with the stored user cleared.
        Intent next = AppDriver.nextStarted(passes, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(PrefManager.getUser());
    }

    @Test
    public void aFirstLoginPicksTheDefaultVehicleTypes() {
        // After this fresh login the latest dialog is the vehicle-type chooser. Its OK button
        // starts disabled and is expected to enable once one type is picked.
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(false, choose.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        ListView types = choose.getListView();
        // Clicking through the ListView fires the chooser's item listener. The assertion below
        // shows the pick is stored in PrefManager at once.
        types.performItemClick(types.getChildAt(0), 0, 0);
        assertEquals(Collections.singletonList(types.getAdapter().getItem(0)), PrefManager.getDefaultVehicles());
        assertTrue(choose.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
    }
}
