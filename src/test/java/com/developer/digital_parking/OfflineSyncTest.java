package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.developer.digital_parking.model.VehicleInRequestModel;
import com.developer.digital_parking.util.JobIntenetServiceOreo;

import java.lang.reflect.Method;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.json.JSONObject;
import org.junit.Test;
import standin.backend.StandInServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A vehicle-in kept while offline stays queued through an outage and is sent when the connection comes back. */
@RunWith(AppTestRunner.class)
public class OfflineSyncTest {
    @Test
    public void aRecordQueuedOfflineIsKeptThroughAnOutageAndSentWhenTheConnectionReturns() throws Exception {
        StandInServer backend = Backend.fresh();
        AppDriver.logIn();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);

        // A scanned payload, as the scanner would hand it on: skipped token, number, type, mobile.
        QRVehcileInActivity scanned = AppDriver.start(new Intent(app, QRVehcileInActivity.class)
                .putExtra("val", "Q,KA04QR7788,2W,9876543210"));
        AppDriver.tap(scanned, R.id.btnvehin);
        VehicleInRequestModel queued = VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(0);
        assertEquals("KA04QR7788", queued.getVehicle_no());
        backend.advanceClock(2 * 3600); // the sync comes later than the entry

        // The first try meets an outage: the record stays queued.
        backend.setUnreachable(true);
        reconnect(app);
        AppDriver.waitFor(() -> JobIntenetServiceOreo.vehicleInCounter <= 0, 10000, "the send to fail");
        assertFalse("still queued", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(0).isSyncedToServer());

        backend.setUnreachable(false);
        reconnect(app);
        AppDriver.waitFor(() -> !backend.bookings("KA04QR7788").isEmpty(), 10000, "the synced booking");
        AppDriver.waitFor(() -> VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(0).isSyncedToServer(),
                5000, "the record to leave the queue");
        JSONObject booking = new JSONObject(backend.bookings("KA04QR7788").get(0));
        assertEquals("2W", booking.getString("vehicle_type"));
        assertEquals("9876543210", booking.getString("mobile_number"));
        assertEquals("the queued in time", LocalDateTime.parse(queued.getVehicleIn(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .atZone(ZoneId.of("Asia/Kolkata")).toEpochSecond(), booking.getLong("in_epoch"));
        int paid = 0;
        for (String payment : backend.payments("KA04QR7788")) paid += new JSONObject(payment).getInt("amount");
        assertEquals("the queued advance", Integer.parseInt(queued.getAdv_amt()), paid);
    }

    /** The connection drops and comes back: the receiver queues the sync, which then runs. */
    private static void reconnect(Application app) throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        runQueuedWork(app);
    }

    /**
     * The job scheduler's part, which Robolectric leaves to the test: the receiver queued the
     * sync as job 1000; run that work in the service as the system would.
     */
    private static void runQueuedWork(Application app) throws Exception {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        assertEquals(1000, scheduler.getAllPendingJobs().get(0).getId());
        JobIntenetServiceOreo service = Robolectric.setupService(JobIntenetServiceOreo.class);
        Method work = JobIntenetServiceOreo.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent(app, JobIntenetServiceOreo.class).putExtra("isNetworkConnected", true));
    }
}
