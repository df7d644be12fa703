/*
 * Tests choosing and connecting a Bluetooth printer. A setup step pairs a printer and checks its
 * address. The first test picks that printer from the paired list on the settings screen opened
 * from home. It waits for the application's disconnected flag to clear, then checks the saved
 * address and the status line, and waits for a test print's text among what BluetoothService
 * recorded. The second test saves the address through Config and calls connectPrinter directly,
 * then expects the service to be in its connected state.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.util.MyApplication;
import com.hoin.btsdk.BluetoothService;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Pick and connect a Bluetooth printer from home, then a test print. */
@RunWith(AppTestRunner.class)
public class PrinterSettingsTest {
    private static final String PRINTER = "00:11:22:33:44:55";

    @Before
    public void pairedPrinter() throws Exception {
        Backend.fresh();
        // The later tests expect this exact address to be saved, so a pairing that returns another
        // device fails here in setup rather than in a later assertion.
        assertEquals(PRINTER, AppDriver.pairPrinter().getAddress());
    }

    @Test
    public void choosingAPairedPrinterConnectsItAndATestPrintLandsInIt() throws Exception {
        Activity home = AppDriver.logIn();
        AppDriver.tap(home, R.id.cardViewPrinter);
        Activity settings = AppDriver.start(AppDriver.nextStarted(home, 5000));

        RecyclerView paired = settings.findViewById(R.id.mRecyclerViewPairedDevice);
        // RecyclerView creates its rows only after a measure and layout pass, so without these two
        // calls getChildAt(0) would be null; the 1000 by 1000 box gives room for the first row.
        paired.measure(0, 0);
        paired.layout(0, 0, 1000, 1000);
        paired.getChildAt(0).findViewById(R.id.mButtonConnect).performClick();
        // Connecting does not finish inside the click, so the flag is polled for up to 5 seconds
        // instead of being checked right after the tap.
        AppDriver.waitFor(() -> !((MyApplication) settings.getApplication()).disconnected, 5000,
                "the printer to connect");
        assertEquals(PRINTER, Config.getPrinterMacAddress(settings));
        assertEquals("Bluetooth printer · Connected",
                ((TextView) settings.findViewById(R.id.printer_connection_status)).getText().toString());

        AppDriver.tap(settings, R.id.printer_test);
        // The test print is matched by its text in the recorded output, polled for up to 5
        // seconds.
        AppDriver.waitFor(() -> BluetoothService.printed().contains("PRINTER TEST"), 5000, "the test print");
    }

    @Test
    public void theSavedPrinterIsConnectedAgainAtStart() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Config.setPrinterMacAddress(PRINTER, app);
        // This skips the settings screen, so only the saved address in Config tells connectPrinter
        // which device to use.
        app.connectPrinter();
        AppDriver.waitFor(() -> !app.disconnected, 5000, "the saved printer to connect");
        assertEquals(BluetoothService.STATE_CONNECTED, MyApplication.mBluetoothService.getState());
    }
}
