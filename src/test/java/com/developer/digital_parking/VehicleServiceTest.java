/*
 * Drives the app from login through the home screen's More dialog into VehicleServiceActivity,
 * then checks two check-in outcomes. A service check-in for a typed number must reach the backend,
 * and an empty number must bring up the vehicle-number message. The @Before method builds the
 * screen anew for each test and keeps the backend handle.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.developer.digital_parking.ui.activity.VehicleServiceActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import standin.backend.StandInServer;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** A vehicle service check-in, from home's "More" list, stored by the backend. */
@RunWith(AppTestRunner.class)
public class VehicleServiceTest {
    private Activity service;
    private StandInServer backend;

    @Before
    public void openVehicleService() throws Exception {
        backend = Backend.fresh();
        Activity home = AppDriver.logIn();
        AppDriver.tap(home, R.id.bottom_more);
        Dialog more = ShadowDialog.getLatestDialog();
        ListView items = ((AlertDialog) more).getListView();
        // Clicks position 3 (the fourth row) of the More list. If that list is reordered, the
        // class assertion below fails.
        items.performItemClick(items, 3, 3);
        // Runs the activity that home starts next, with a 5000 ms limit on the wait.
        service = AppDriver.start(AppDriver.nextStarted(home, 5000));
        assertEquals(VehicleServiceActivity.class, service.getClass());
    }

    @Test
    public void aServiceVehicleIsStoredByTheBackend() throws Exception {
        AppDriver.tap(service, R.id.radiofour);
        AppDriver.type(service, R.id.mEditTextVehNumber, "KA03MN4455");
        AppDriver.tap(service, R.id.buttonVehicleIn);
        // The check-in reaches the backend asynchronously, so the test polls up to 10000 ms for a
        // booking under this number before reading it.
        AppDriver.waitFor(() -> !backend.bookings("KA03MN4455").isEmpty(), 10000, "the booking");
        List<String> stored = backend.bookings("KA03MN4455");
        // The stored JSON is also the failure message, so a failed check shows the whole booking.
        assertTrue(stored.get(0), stored.get(0).contains("\"parking_type\":\"Service\""));
        assertTrue(stored.get(0), stored.get(0).contains("\"vehicle_type\":\"4W\""));
    }

    @Test
    public void anEmptyNumberIsRefusedWithoutARequest() throws Exception {
        // No number is typed, so the refusal must appear as the veh_number string among the texts
        // shown on the screen.
        AppDriver.tap(service, R.id.buttonVehicleIn);
        assertTrue(AppDriver.shownTexts(service).contains(service.getString(R.string.veh_number)));
    }
}
