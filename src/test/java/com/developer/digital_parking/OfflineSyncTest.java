package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import org.junit.Test;
import standin.backend.StandInServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 25: a vehicle-in kept while offline is sent when the connection comes back. */
@RunWith(AppTestRunner.class)
public class OfflineSyncTest {
    @Test
    public void aRecordQueuedOfflineIsSentWhenTheConnectionReturns() throws Exception {
        StandInServer backend = Backend.fresh();
        AppDriver.logIn();
        Application app = RuntimeEnvironment.getApplication();
        VehicleInRequestModel queued = new VehicleInRequestModel();
        queued.setVehicle_no("KA04QR7788");
        queued.setVehicle_type("2W");
        queued.setMobile_no("9876543210");
        queued.setAdv_amt("20");
        queued.setStatus("In");
        queued.setVehicleIn("2026-12-17 09:30:00");
        queued.save();

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        runQueuedWork(app);
        AppDriver.waitFor(() -> !backend.bookings("KA04QR7788").isEmpty(), 10000, "the synced booking");
        AppDriver.waitFor(() -> VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(0).isSyncedToServer(),
                5000, "the record to leave the queue");
        assertTrue(backend.bookings("KA04QR7788").get(0).contains("\"vehicle_type\":\"2W\""));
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
