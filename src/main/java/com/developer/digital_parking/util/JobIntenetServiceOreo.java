/*
 * Uploads vehicle entry and exit records that were stored on the device, one request at a time, as
 * a JobIntentService. enqueueWork stores a static context and sets both counters to the number of
 * stored records, then onHandleWork starts the entry walk, or the exit walk when no entry records
 * were counted. Each request's listener callback updates the local store, lowers the counter and
 * calls the same send method again, so the static counters carry the position of the walk from one
 * callback to the next. The entry walk goes from the last stored record towards the first and
 * switches to the exit walk when it meets a record already marked synced.
 */
package com.developer.digital_parking.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.VehicleInModel;
import com.developer.digital_parking.model.VehicleInRequestModel;
import com.developer.digital_parking.model.VehicleOutDoneModel;
import com.developer.digital_parking.model.VehicleOutRequestFinalModel;
import com.developer.digital_parking.transaction.apis.VehicleINService;
import com.developer.digital_parking.transaction.apis.VehicleOutDoneService;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Implements both listener interfaces because onCreate registers this instance with each request
 * service, so every result comes back into the callbacks below.
 */
public class JobIntenetServiceOreo extends JobIntentService implements VehicleINService.OnVehicleINServiceListener, VehicleOutDoneService.OnVehicleOutDoneServiceListener {
    /**
     * Job id passed to JobIntentService.enqueueWork; the library expects the same id for every
     * enqueue of this service class.
     */
    static final int JOB_ID = 1000;
    /**
     * Created in onCreate with this service as listener; being static, it is replaced each time a
     * new service instance is created.
     */
    static VehicleINService mVehicleINService;
    VehicleOutDoneService vehicleOutDoneService;
    /**
     * One-based positions of the next record to send, counting down: a value of n sends the record
     * at index n-1, and zero sends index 0. They are static, so enqueueWork sets them before the
     * job runs and every callback reads and lowers them.
     */
    public static int vehicleInCounter, vehicleOutCounter;
    /**
     * Reversed snapshots taken in enqueueWork; the send methods and callbacks read the store again
     * through listAll rather than these lists.
     */
    static List<VehicleInRequestModel> vehicleInRequestModels;
    static List<VehicleOutRequestFinalModel> vehicleOutRequestFinalModels;
    /**
     * Set to true when the entry walk reaches a synced record and switches to the exit walk.
     */
    public boolean isSyncingForVehicleInDone = false;
    /**
     * Context set by enqueueWork and used for every Config lookup, so enqueueWork must run before
     * any send method.
     */
    public static Context mContext;

    @Override
    protected void onHandleWork(Intent intent) {
        // The caller reports connectivity through the isNetworkConnected extra; when it is false
        // or missing (getBoolean then gives false) nothing is sent and the job ends.
        Bundle bd = intent.getExtras();
        boolean isNetworkConnected = bd.getBoolean("isNetworkConnected");
        Log.d("internet check", "isNetworkConnected oreo" + isNetworkConnected);
        if (isNetworkConnected) {
            // Only one walk starts here: exit records are reached through the entry walk's switch,
            // or directly only when no entry records were counted.
            if (vehicleInCounter > 0) {
                callVehicleInService();
            } else if (vehicleOutCounter > 0) {
                callVehicleOutService();
            }
        }
    }

    /**
     * Sends the exit record at index counter-1, or index 0 when the counter is zero, together with
     * the vendor id; its callback deletes the record and calls this method again. Example with two
     * records: counter 2 sends index 1, after that deletion counter 1 sends index 0, and after the
     * next deletion the store is empty and the size check stops the walk.
     */
    private void callVehicleOutService() {
        Log.d("System out", "vehicleOutCounter" + vehicleOutCounter);
        // An empty store ends the walk here, whatever value the counter holds.
        if (VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).size() > 0) {
            if (vehicleOutCounter == 0) {
                // Both branches build the same request and differ only in the index read: 0 here,
                // counter-1 in the else branch.
                Map<String, String> values = new LinkedHashMap<>();
                values.put("vendor_id", Config.getVendorID(mContext));
                values.put("vehicle_number", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getVehicle_no());
                values.put("inTime", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getInTime());
                values.put("outTime", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getmOutTime());
                values.put("adv_amt", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getAdv_amt());
                values.put("total_Fare", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getTotal_Fare());
                values.put("collectAmount", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getCollectAmount());
                // Concatenating with an empty string turns each value into text for the string
                // map; a null value becomes the text null.
                values.put("staffstatus", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getStaffstatus());
                values.put("cgst", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getCgst());
                values.put("sgst", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getSgst());
                values.put("charges", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getCharges());
                values.put("lat", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getLat());
                values.put("lng", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getLng());
                vehicleOutDoneService.vehicleOutDone(values);
            } else {
                Map<String, String> values = new LinkedHashMap<>();
                values.put("vendor_id", Config.getVendorID(mContext));
                // Index counter-1: a counter of 3 reads the record at index 2.
                values.put("vehicle_number", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getVehicle_no());
                values.put("inTime", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getInTime());
                values.put("outTime", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getmOutTime());
                values.put("adv_amt", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getAdv_amt());
                values.put("total_Fare", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getTotal_Fare());
                values.put("collectAmount", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getCollectAmount());
                values.put("staffstatus", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getStaffstatus());
                values.put("cgst", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getCgst());
                values.put("sgst", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getSgst());
                values.put("charges", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getCharges());
                values.put("lat", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getLat());
                values.put("lng", "" + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getLng());
                vehicleOutDoneService.vehicleOutDone(values);
            }
        }
    }

    /**
     * Sends the entry record at index counter-1, or index 0 at zero, unless it is already marked
     * synced, in which case the entry walk stops and the exit walk starts. Example with two
     * unsynced records: counter 2 sends index 1; after its callback counter 1 sends index 0; after
     * that callback counter 0 finds index 0 synced and switches to the exit walk.
     */
    private void callVehicleInService() {
        Log.d("System out", "vehicleInCounter" + vehicleInCounter);
        if (VehicleInRequestModel.listAll(VehicleInRequestModel.class).size() > 0) {
            if (vehicleInCounter == 0) {
                // Entry records are only flagged as synced in this class, not deleted, so their
                // indexes stay fixed while the counter moves down.
                if (!VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).isSyncedToServer()) {
                    Map<String, String> values = new LinkedHashMap<>();
                    values.put("vendor_id", Config.getVendorID(mContext));
                    values.put("staff_id", Config.getStaffId(mContext));
                    values.put("vehicle_no", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getVehicle_no());
                    values.put("mobile_no", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getMobile_no());
                    values.put("adv_amt", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getAdv_amt());
                    values.put("vehicle_type", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getVehicle_type());
                    values.put("in_latitude", "" + VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getIn_latitude());
                    values.put("in_longitude", "" + VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getIn_longitude());
                    // The GST flag is sent as true only when Config holds exactly the text 1; any
                    // other value, null included, sends false.
                    if ("1".equals(Config.getGSTInfo(mContext))) {
                        values.put("gstInfo", "true");
                    } else {
                        values.put("gstInfo", "false");
                    }
                    try {
                        // For the record at index 0 the entry time sent is the current time in
                        // yyyy-MM-dd HH:mm:ss form, not a stored time.
                        DateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        values.put("inTime", dff.format(new Date()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mVehicleINService.vehicleIn(values);
                } else {
                    // A synced record ends the entry walk; the flag marks the switch, and the exit
                    // walk then starts from the exit counter set by enqueueWork.
                    isSyncingForVehicleInDone = true;
                    callVehicleOutService();
                }
            } else {
                if (!VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).isSyncedToServer()) {
                    Map<String, String> values = new LinkedHashMap<>();
                    values.put("vendor_id", Config.getVendorID(mContext));
                    values.put("staff_id", Config.getStaffId(mContext));
                    values.put("vehicle_no", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getVehicle_no());
                    values.put("mobile_no", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getMobile_no());
                    values.put("adv_amt", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getAdv_amt());
                    values.put("vehicle_type", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getVehicle_type());
                    values.put("in_latitude", "" + VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getIn_latitude());
                    values.put("in_longitude", "" + VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getIn_longitude());
                    if ("1".equals(Config.getGSTInfo(mContext))) {
                        values.put("gstInfo", "true");
                    } else {
                        values.put("gstInfo", "false");
                    }
                    // For records past index 0 the entry time stored with the record is sent.
                    values.put("inTime", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getVehicleIn());
                    mVehicleINService.vehicleIn(values);
                } else {
                    isSyncingForVehicleInDone = true;
                    callVehicleOutService();
                }
            }
        }
    }

    @Override
    public void onVehicleINServiceSuccess(VehicleInModel vehicleInModel) {
        // Marks the record just sent as synced, lowers the counter and sends the next. The index
        // is worked out from the counter the same way as in callVehicleInService, so the counter
        // must not change between the send and this callback.
        Log.d("System out", "onVehicleINServiceSuccess" + new Gson().toJson(vehicleInModel));
        if (VehicleInRequestModel.listAll(VehicleInRequestModel.class).size() > 0) {
            if (vehicleInCounter == 0) {
                // The row to update is looked up again by vehicle number and the first match is
                // flagged; with two records sharing a number, that may be a different row from the
                // one sent.
                List<VehicleInRequestModel> vehicleInDataSyncSingleObjectModels = VehicleInRequestModel.find(VehicleInRequestModel.class, "VEHICLENO = ?", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getVehicle_no());
                VehicleInRequestModel vehicleInDataSyncSingleObjectModel = vehicleInDataSyncSingleObjectModels.get(0);
                vehicleInDataSyncSingleObjectModel.setSyncedToServer(true);
                vehicleInDataSyncSingleObjectModel.save();
            } else {
                List<VehicleInRequestModel> vehicleInDataSyncSingleObjectModels = VehicleInRequestModel.find(VehicleInRequestModel.class, "VEHICLENO = ?", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getVehicle_no());
                VehicleInRequestModel vehicleInDataSyncSingleObjectModel = vehicleInDataSyncSingleObjectModels.get(0);
                vehicleInDataSyncSingleObjectModel.setSyncedToServer(true);
                vehicleInDataSyncSingleObjectModel.save();
            }
            // The check below means counter >= 0: from 1 it drops to 0 and index 0 is visited
            // again, where a synced record switches to the exit walk; from 0 it drops to -1 and
            // the walk ends.
            vehicleInCounter = vehicleInCounter - 1;
            if (vehicleInCounter == 0 || vehicleInCounter > 0) {
                callVehicleInService();
            }
        }
    }

    /**
     * Takes no action, so the walk moves on only through the other callbacks.
     */
    @Override
    public void onVehicleINServiceSuccessForService(VehicleInModel vehicleInModel, HttpUrl httpUrl) {

    }

    @Override
    public void onVehicleINServiceFailure(VehicleInModel vehicleInModel) {
        Log.d("System out", "onVehicleErrorFailure" + new Gson().toJson(vehicleInModel));
        if (VehicleInRequestModel.listAll(VehicleInRequestModel.class).size() > 0) {
            if (vehicleInCounter == 0) {
                // A refusal from the server is handled like a success. The record is marked synced,
                // so this service does not send it again.
                List<VehicleInRequestModel> vehicleInDataSyncSingleObjectModels = VehicleInRequestModel.find(VehicleInRequestModel.class, "VEHICLENO = ?", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getVehicle_no());
                VehicleInRequestModel vehicleInDataSyncSingleObjectModel = vehicleInDataSyncSingleObjectModels.get(0);
                vehicleInDataSyncSingleObjectModel.setSyncedToServer(true);
                vehicleInDataSyncSingleObjectModel.save();
            } else {
                List<VehicleInRequestModel> vehicleInDataSyncSingleObjectModels = VehicleInRequestModel.find(VehicleInRequestModel.class, "VEHICLENO = ?", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getVehicle_no());
                VehicleInRequestModel vehicleInDataSyncSingleObjectModel = vehicleInDataSyncSingleObjectModels.get(0);
                vehicleInDataSyncSingleObjectModel.setSyncedToServer(true);
                vehicleInDataSyncSingleObjectModel.save();
            }
            // As on success, counter >= 0 keeps the walk going, so a refused record does not stop
            // the records after it.
            vehicleInCounter = vehicleInCounter - 1;
            if (vehicleInCounter == 0 || vehicleInCounter > 0) {
                callVehicleInService();
            }
        }
    }

    @Override
    public void onVehicleINServiceException(String e) {
        Log.d("System out", "onVehicleErrorException" + e);
        if (VehicleInRequestModel.listAll(VehicleInRequestModel.class).size() > 0) {
            // After a network or HTTP error the server has not taken the record: it stays
            // unsynced, so the next sync sends it again. After the first record the walk ends,
            // instead of sending that record again at once.
            vehicleInCounter = vehicleInCounter - 1;
            // Example: a failure at counter 3 on index 2 drops the counter to 2, which sends index
            // 1; a failure at counter 1 drops it to 0 and ends the run without reaching the exit
            // walk.
            if (vehicleInCounter > 0) {
                callVehicleInService();
            }
        }
    }

    /**
     * Starts a run: it stores the context and sets both counters to the full record counts, synced
     * entry records included, before the library schedules onHandleWork.
     */
    public static void enqueueWork(Context context, Intent intent) {
        mContext = context;

        vehicleInCounter = 0;
        vehicleOutCounter = 0;
        vehicleInRequestModels = VehicleInRequestModel.listAll(VehicleInRequestModel.class);
        vehicleOutRequestFinalModels = VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class);
        Collections.reverse(vehicleInRequestModels);
        Collections.reverse(vehicleOutRequestFinalModels);
        // counters start at the number of pending records
        vehicleInCounter = vehicleInRequestModels.size();
        vehicleOutCounter = vehicleOutRequestFinalModels.size();
        // The superclass enqueueWork with the fixed JOB_ID hands the intent to the job system,
        // which later calls onHandleWork with it.
        enqueueWork(context, JobIntenetServiceOreo.class, JOB_ID, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both services report back to this instance; they must exist before onHandleWork runs,
        // since the send methods call them directly.
        mVehicleINService = new VehicleINService(this);
        vehicleOutDoneService = new VehicleOutDoneService(this);
    }

    @Override
    public void onVehicleOutDoneServiceSuccess(VehicleOutDoneModel vehicleOutDoneModel) {
        Log.d("System out", "onVehicleOutDoneServiceSuccess" + new Gson().toJson(vehicleOutDoneModel));
        if (VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).size() > 0) {
            if (vehicleOutCounter == 0) {
                // The row is looked up by vehicle number and the first match is deleted; with
                // duplicate numbers that may not be the row just sent.
                List<VehicleOutRequestFinalModel> vehicleOutCheckOutRequestFinals = VehicleOutRequestFinalModel.find(VehicleOutRequestFinalModel.class, "VEHICLENO = ?", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getVehicle_no());
                VehicleOutRequestFinalModel vehicleOutCheckOutRequestFinal = vehicleOutCheckOutRequestFinals.get(0);
                VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).remove(vehicleOutCheckOutRequestFinal);
                vehicleOutCheckOutRequestFinal.delete();
            } else {
                List<VehicleOutRequestFinalModel> vehicleOutCheckOutRequestFinals = VehicleOutRequestFinalModel.find(VehicleOutRequestFinalModel.class, "VEHICLENO = ?", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getVehicle_no());
                VehicleOutRequestFinalModel vehicleOutCheckOutRequestFinal = vehicleOutCheckOutRequestFinals.get(0);
                VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).remove(vehicleOutCheckOutRequestFinal);
                vehicleOutCheckOutRequestFinal.delete();
            }
            // Example with three records: counters 3, 2 and 1 send indexes 2, 1 and 0, each the
            // top record since the ones above it were deleted; at 0 the empty store stops the
            // walk.
            vehicleOutCounter = vehicleOutCounter - 1;
            if (vehicleOutCounter == 0 || vehicleOutCounter > 0) {
                callVehicleOutService();
            }
        }
    }

    @Override
    public void onVehicleOutDoneServiceSuccessForService(VehicleOutDoneModel vehicleOutDoneModel, HttpUrl httpUrl) {

    }

    @Override
    public void onVehicleOutDoneServiceFailure(VehicleOutDoneModel vehicleOutDoneModel) {
        Log.d("System out", "onVehicleErrorOutFailure" + new Gson().toJson(vehicleOutDoneModel) + " " + VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).size());
        if (VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).size() > 0) {
            if (vehicleOutCounter == 0) {
                // A refusal from the server deletes the out record just as success does, so it is
                // not retried.
                List<VehicleOutRequestFinalModel> vehicleOutCheckOutRequestFinals = VehicleOutRequestFinalModel.find(VehicleOutRequestFinalModel.class, "VEHICLENO = ?", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getVehicle_no());
                VehicleOutRequestFinalModel vehicleOutCheckOutRequestFinal = vehicleOutCheckOutRequestFinals.get(0);
                VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).remove(vehicleOutCheckOutRequestFinal);
                vehicleOutCheckOutRequestFinal.delete();
            } else {
                List<VehicleOutRequestFinalModel> vehicleOutCheckOutRequestFinals = VehicleOutRequestFinalModel.find(VehicleOutRequestFinalModel.class, "VEHICLENO = ?", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getVehicle_no());
                VehicleOutRequestFinalModel vehicleOutCheckOutRequestFinal = vehicleOutCheckOutRequestFinals.get(0);
                VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).remove(vehicleOutCheckOutRequestFinal);
                vehicleOutCheckOutRequestFinal.delete();
            }
            // Counting down as on success keeps the walk going after a refused exit.
            vehicleOutCounter = vehicleOutCounter - 1;
            if (vehicleOutCounter == 0 || vehicleOutCounter > 0) {
                callVehicleOutService();
            }
        }
    }

    @Override
    public void onVehicleOutDoneServiceException(String e) {
        Log.d("System out", "onVehicleErrorOutException" + e);
        if (VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).size() > 0) {
            // After a network or HTTP error the server has not taken the exit: the out record is
            // kept, so the next sync sends it again. After the first record the walk ends, instead
            // of sending that record again at once.
            vehicleOutCounter = vehicleOutCounter - 1;
            // Example: a failure at counter 2 on index 1 drops the counter to 1, which sends index
            // 0; a failure at counter 1 drops it to 0 and the run ends.
            if (vehicleOutCounter > 0) {
                callVehicleOutService();
            }
        }
    }
}
