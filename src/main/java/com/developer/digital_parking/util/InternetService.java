/*
 * Uploads locally stored parking entry and exit records to the server, one request at a time, when
 * started with a connected-network flag. onStartCommand loads both tables, sets each counter to
 * its row count and stores the application context. onHandleIntent then starts the entry walk, or
 * the exit walk if there are no entry rows. Each send goes through VehicleINService or
 * VehicleOutDoneService, whose callbacks to this object update the row and call the next send from
 * the next lower index. Entry rows are marked synced and kept, while exit rows are deleted. The
 * entry walk hands off to the exit walk when it reaches an entry row already marked synced.
 */
package com.developer.digital_parking.util;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.VehicleInModel;
import com.developer.digital_parking.model.VehicleInRequestModel;
import com.developer.digital_parking.model.VehicleOutDoneModel;
import com.developer.digital_parking.model.VehicleOutRequestFinalModel;
import com.developer.digital_parking.transaction.apis.VehicleINService;
import com.developer.digital_parking.transaction.apis.VehicleOutDoneService;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Implements both listener interfaces so the two API helpers report each result back here, and
 * every callback decides whether to send the next record.
 */
public class InternetService extends IntentService implements VehicleINService.OnVehicleINServiceListener, VehicleOutDoneService.OnVehicleOutDoneServiceListener{


    private static final String TAG = "InternetService";
    /**
     * Set in onStartCommand and read by the Config lookups that fill the vendor, staff and GST
     * fields of every request.
     */
    public Context mContext;
    /**
     * Created in onCreate with this service as its listener, so the responses to vehicleIn arrive
     * in the onVehicleINService callbacks below.
     */
    VehicleINService mVehicleINService;

    /**
     * A counter value k means the next send reads row k - 1 of the table. A value of 0 reads row
     * 0. Both counters are reset in onStartCommand and lowered by one in each callback.
     */
    public int vehicleInCounter = 0;
    public int vehicleOutCounter = 0;
    /**
     * Only the sizes of these lists are used, to seed the counters. Every send and callback
     * reloads its table with listAll.
     */
    List<VehicleInRequestModel> vehicleInRequestModels ;
    VehicleOutDoneService vehicleOutDoneService;
    List<VehicleOutRequestFinalModel> vehicleOutRequestFinalModels;

    /**
     * Set to true when the entry walk meets an already-synced row and passes control to the exit
     * walk.
     */
    public boolean isSyncingForVehicleInDone = false;


    /**
     * The name given to IntentService names the worker thread that runs onHandleIntent.
     */
    public InternetService() {
        super("InternetService");
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The helpers are built once per service instance, before any intent arrives, so both send
        // methods can rely on them.
        mVehicleINService = new VehicleINService(this);
        vehicleOutDoneService = new VehicleOutDoneService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The caller must put the boolean extra isNetworkConnected in the intent. When it is
        // false, nothing is sent and the stored rows wait for a later start.
        boolean isNetworkConnected = intent.getExtras().getBoolean("isNetworkConnected");
        Log.d("internet check", "isNetworkConnected" +isNetworkConnected);
        if(isNetworkConnected) {

            // Entry rows take priority. The exit walk starts here only when the entry table was
            // empty; otherwise it is reached through the hand-off in callVehicleInService.
            if (vehicleInCounter > 0)
            {
                callVehicleInService();
            }
            else if (vehicleOutCounter > 0){
                //call vehicleout api
                callVehicleOutService();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("System out", "onStartCommand");
        // Must be set before any send, because the Config calls read it. That order holds because
        // this method runs before super.onStartCommand queues the intent for onHandleIntent.
        mContext = getApplicationContext();

        // counters walk the stored records from the last one down to the first
        vehicleInCounter = 0;
        vehicleOutCounter = 0;
        vehicleInRequestModels = VehicleInRequestModel.listAll(VehicleInRequestModel.class);
        vehicleOutRequestFinalModels = VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class);
        Collections.reverse(vehicleInRequestModels);
        Collections.reverse(vehicleOutRequestFinalModels);
        // For example, three entry rows give vehicleInCounter = 3, so the first send reads row 2,
        // then row 1, then row 0.
        vehicleInCounter = vehicleInRequestModels.size();
        vehicleOutCounter = vehicleOutRequestFinalModels.size();

        // The superclass queues the intent for the worker thread. The fields above are therefore
        // set before onHandleIntent can read them, and each new start resets the walk.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onVehicleINServiceSuccess(VehicleInModel successResponse) {
        Log.d("System out", "onVehicleINServiceSuccess" + new Gson().toJson(successResponse));

        // Success and a refusal from the server both mark the record synced, so a rejected record
        // is not sent again by this service. A network or HTTP error leaves it unsynced.
        if(VehicleInRequestModel.listAll(VehicleInRequestModel.class).size()>0) {
            // A counter of 0 maps to row 0, and any other value k maps to row k - 1, the same
            // index that callVehicleInService just sent.
            if(vehicleInCounter==0){
                // Looks the row up again by vehicle number and marks the first match. With two
                // rows of the same number, the earlier row is the one marked.
                VehicleInRequestModel gateInRequestResponse = VehicleInRequestModel.find(VehicleInRequestModel.class,"VEHICLENO = ?",VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getVehicle_no()).get(0);
                gateInRequestResponse.setSyncedToServer(true);
                gateInRequestResponse.save();

            }else {
                VehicleInRequestModel gateInRequestResponse = VehicleInRequestModel.find(VehicleInRequestModel.class,"VEHICLENO = ?",VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getVehicle_no()).get(0);
                gateInRequestResponse.setSyncedToServer(true);
                gateInRequestResponse.save();

            }

            // The condition below holds for any counter of 0 or more. For example, with two rows
            // the counter goes 2, 1, 0. The call at 0 finds row 0 already synced and starts the
            // exit walk.
            vehicleInCounter -= 1;

            if (vehicleInCounter == 0 || vehicleInCounter > 0) {
                callVehicleInService();
            }
        }
    }

    @Override
    public void onVehicleINServiceFailure(VehicleInModel failureResponse) {
        Log.d("System out", "onVehicleErrorFailure" + new Gson().toJson(failureResponse));
        // The refusal path repeats the success path step for step, so the walk continues in the
        // same way.
        if(VehicleInRequestModel.listAll(VehicleInRequestModel.class).size()>0) {
            if(vehicleInCounter==0){
                VehicleInRequestModel gateInRequestResponse = VehicleInRequestModel.find(VehicleInRequestModel.class,"VEHICLENO = ?",VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getVehicle_no()).get(0);
                gateInRequestResponse.setSyncedToServer(true);
                gateInRequestResponse.save();

            }else {
                VehicleInRequestModel gateInRequestResponse = VehicleInRequestModel.find(VehicleInRequestModel.class,"VEHICLENO = ?",VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getVehicle_no()).get(0);
                gateInRequestResponse.setSyncedToServer(true);
                gateInRequestResponse.save();

            }

            vehicleInCounter -= 1;
            if (vehicleInCounter == 0 || vehicleInCounter > 0) {
                callVehicleInService();
            }
        }
    }

    @Override
    public void onVehicleINServiceException(String errorException) {
        Log.d("System out", "onVehicleErrorException" + errorException);
        // Nothing is marked, but the counter still drops, so one failing record does not stop the
        // rows below it from being sent.
        if(VehicleInRequestModel.listAll(VehicleInRequestModel.class).size()>0) {
            // After a network or HTTP error the server has not taken the record: it stays
            // unsynced, so the next sync sends it again. After the first record the walk ends,
            // instead of sending that record again at once.
            vehicleInCounter -= 1;
            // Unlike the success path, a counter of 0 stops here, so an error on row 0 ends the
            // run without the hand-off to the exit walk.
            if (vehicleInCounter > 0) {
                callVehicleInService();
            }
        }

    }

    /**
     * Empty: the walk is driven only by onVehicleINServiceSuccess, so nothing happens here.
     */
    @Override
    public void onVehicleINServiceSuccessForService(VehicleInModel successResponse, HttpUrl url) {

    }

    @Override
    public void onVehicleOutDoneServiceSuccess(VehicleOutDoneModel successResponse) {
        Log.d("System out", "onVehicleOutDoneServiceSuccess" + new Gson().toJson(successResponse)+" "+VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).size());
        // If an earlier deletion emptied the table, the guard stops the walk with no further
        // request.
        if(VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).size() > 0) {
            if(vehicleOutCounter==0){
                // Out-records are deleted from the table after success or a refusal from the
                // server, not after a network or HTTP error. Each deletion shrinks the table that
                // the next listAll call returns.
                VehicleOutRequestFinalModel vehicleOutRequest = VehicleOutRequestFinalModel.find(VehicleOutRequestFinalModel.class,"VEHICLENO = ?",VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getVehicle_no()).get(0);
                VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).remove(vehicleOutRequest);
                // Deleting the row from storage is what keeps it from being sent again by a later
                // start.
                vehicleOutRequest.delete();

            }else {
                VehicleOutRequestFinalModel vehicleOutRequest = VehicleOutRequestFinalModel.find(VehicleOutRequestFinalModel.class,"VEHICLENO = ?",VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getVehicle_no()).get(0);
                VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).remove(vehicleOutRequest);
                vehicleOutRequest.delete();
            }

            // Example with two exit rows: row 1 is sent and deleted, and the counter goes to 1.
            // Row 0 is sent and deleted, and the counter goes to 0. The next call finds an empty
            // table and does nothing.
            vehicleOutCounter -= 1;
            if (vehicleOutCounter == 0 || vehicleOutCounter > 0) {
                callVehicleOutService();
            }
        }
    }

    /**
     * Empty: exit results are handled only in onVehicleOutDoneServiceSuccess and the failure
     * callback.
     */
    @Override
    public void onVehicleOutDoneServiceSuccessForService(VehicleOutDoneModel successResponse, HttpUrl url) {

    }

    @Override
    public void onVehicleOutDoneServiceFailure(VehicleOutDoneModel failureResponse) {
        Log.d("System out", "onVehicleErrorOutFailure" + new Gson().toJson(failureResponse) +" "+VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).size());
        // A refusal deletes the row exactly as a success does, so the refused exit is dropped from
        // storage.
        if(VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).size() > 0) {
            if(vehicleOutCounter==0){
                VehicleOutRequestFinalModel vehicleOutRequest = VehicleOutRequestFinalModel.find(VehicleOutRequestFinalModel.class,"VEHICLENO = ?",VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getVehicle_no()).get(0);
                VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).remove(vehicleOutRequest);
                vehicleOutRequest.delete();

            }else {
                VehicleOutRequestFinalModel vehicleOutRequest = VehicleOutRequestFinalModel.find(VehicleOutRequestFinalModel.class,"VEHICLENO = ?",VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getVehicle_no()).get(0);
                VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).remove(vehicleOutRequest);
                vehicleOutRequest.delete();
            }

            vehicleOutCounter -= 1;
            if (vehicleOutCounter == 0 || vehicleOutCounter > 0) {
                callVehicleOutService();
            }
        }
    }

    @Override
    public void onVehicleOutDoneServiceException(String errorException) {
        Log.d("System out", "onVehicleErrorOutException" + errorException);
        // The row stays in storage, and the counter still moves on to the next lower row.
        if(VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).size() > 0) {
            // After a network or HTTP error the server has not taken the exit: the out record is
            // kept, so the next sync sends it again. After the first record the walk ends, instead
            // of sending that record again at once.
            vehicleOutCounter -= 1;
            if (vehicleOutCounter > 0) {
                callVehicleOutService();
            }
        }
    }

    /**
     * Builds the entry request for the row chosen by vehicleInCounter and sends it, or hands off
     * to the exit walk when that row is already synced. Does nothing on an empty table.
     */
    private void callVehicleInService() {
        Log.d("System out", "vehicleInCounter" + vehicleInCounter);
        if(VehicleInRequestModel.listAll(VehicleInRequestModel.class).size()>0) {
            // Reached at the start only with an empty table, which the guard above excludes, so in
            // practice this branch is reached after row 0 was handled, or when the walk meets row
            // 0 again.
            if (vehicleInCounter == 0) {

                // An already-synced row does not get a request. The entry walk ends at the first
                // such row it meets and the exit walk takes over.
                if(!VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).isSyncedToServer()) {
                    Map<String, String> input = new LinkedHashMap<>();
                    input.put("vendor_id",Config.getVendorID(mContext));
                    input.put("staff_id",Config.getStaffId(mContext));
                    input.put("vehicle_no", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getVehicle_no());
                    input.put("mobile_no", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getMobile_no());
                    input.put("adv_amt", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getAdv_amt());
                    input.put("vehicle_type", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getVehicle_type());
                    input.put("in_latitude",   VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getIn_latitude()+"");
                    input.put("in_longitude",   VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter).getIn_longitude()+"");
                    // A stored GST setting of "1" is sent as "true"; any other value, including
                    // "0", is sent as "false".
                    if(Config.getGSTInfo(mContext).equals("1")){
                        input.put("gstInfo","true");
                    }else {
                        input.put("gstInfo","false");
                    }
                    try {
                        // The pattern gives a 24-hour local time with seconds, formatted in the
                        // device's default time zone. In this branch the send time is used as
                        // inTime, not the stored entry time.
                        String timeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        input.put("inTime", timeString);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    mVehicleINService.vehicleIn(input);
                }else {
                    // The exit walk starts from the vehicleOutCounter that was set in
                    // onStartCommand.
                    isSyncingForVehicleInDone = true;
                    callVehicleOutService();
                }


            } else {

                // For rows above index 0 the stored entry time from getVehicleIn is sent, not the
                // current time.
                if(!VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).isSyncedToServer()) {
                    Map<String, String> input = new LinkedHashMap<>();
                    input.put("vendor_id",Config.getVendorID(mContext));
                    input.put("staff_id",Config.getStaffId(mContext));
                    input.put("vehicle_no", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getVehicle_no());
                    input.put("mobile_no", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getMobile_no());
                    input.put("adv_amt",  VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getAdv_amt());
                    input.put("vehicle_type",VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getVehicle_type());
                    input.put("in_latitude",   VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getIn_latitude()+"");
                    input.put("in_longitude",   VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getIn_longitude()+"");
                    if(Config.getGSTInfo(mContext).equals("1")){
                        input.put("gstInfo","true");
                    }else {
                        input.put("gstInfo","false");
                    }
                    input.put("inTime", VehicleInRequestModel.listAll(VehicleInRequestModel.class).get(vehicleInCounter - 1).getVehicleIn());
                    mVehicleINService.vehicleIn(input);
                }else {
                    isSyncingForVehicleInDone = true;
                    callVehicleOutService();
                }

            }
        }
    }

    /**
     * Sends the exit row chosen by vehicleOutCounter, using the same index rule as the entry walk.
     * There is no synced check, because rows that have been handled are deleted from the table.
     */
    private void callVehicleOutService() {
        Log.d("System out", "vehicleOutCounter"+vehicleOutCounter);
        if(VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).size()>0) {
            if (vehicleOutCounter == 0) {

                // Each field is read from a freshly loaded table at the chosen index. Numeric
                // getters are joined with an empty string so that every value travels as text.
                Map<String, String> input = new LinkedHashMap<>();
                input.put("vendor_id",Config.getVendorID(mContext));
                input.put("vehicle_number", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getVehicle_no());
                input.put("inTime", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getInTime());
                input.put("outTime", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getmOutTime());
                input.put("adv_amt", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getAdv_amt());
                input.put("total_Fare", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getTotal_Fare());
                input.put("collectAmount", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getCollectAmount());
                input.put("staffstatus",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getStaffstatus()+"");
                input.put("cgst",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getCgst()+"");
                input.put("sgst",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getSgst()+"");
                input.put("charges",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getCharges()+"");
                input.put("lat",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getLat()+"");
                input.put("lng",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter).getLng()+"");
                vehicleOutDoneService.vehicleOutDone(input);

            } else {

                // Same request as the branch above, taken from row vehicleOutCounter - 1. For
                // example, a counter of 3 sends row 2.
                Map<String, String> input = new LinkedHashMap<>();
                input.put("vendor_id",Config.getVendorID(mContext));
                input.put("vehicle_number", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getVehicle_no());
                input.put("inTime", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getInTime());
                input.put("outTime", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getmOutTime());
                input.put("adv_amt", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getAdv_amt());
                input.put("total_Fare", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getTotal_Fare());
                input.put("collectAmount", VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getCollectAmount());
                input.put("staffstatus",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getStaffstatus()+"");
                input.put("cgst",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getCgst()+"");
                input.put("sgst",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getSgst()+"");
                input.put("charges",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getCharges()+"");
                input.put("lat",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getLat()+"");
                input.put("lng",   VehicleOutRequestFinalModel.listAll(VehicleOutRequestFinalModel.class).get(vehicleOutCounter - 1).getLng()+"");
                vehicleOutDoneService.vehicleOutDone(input);
            }
        }

    }


}
