/*
 * Lists pre-bookings for the logged-in vendor, optionally filtered by vehicle number, and parks a
 * chosen booking by sending a vehicle-in request and printing a slip. Requests go out through
 * PreBookingService and NewPreBookingVehicleINService, and each service calls back into this
 * activity on success, failure or exception. A row's receipt button checks for a Bluetooth service
 * and an unblocked vehicle, then vehiclIn stores the row in selectedData, which the success
 * callback prints from after refreshing the list. Coordinates from getLatLong are kept in mLat and
 * mLong and sent with the vehicle-in request.
 */
package com.developer.digital_parking.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.aemprinter.PrinterPrintUtil;
import com.developer.digital_parking.model.BaseResponse;
import com.developer.digital_parking.model.MyBookingsModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.apis.NewPreBookingVehicleINService;
import com.developer.digital_parking.transaction.apis.PreBookingService;
import com.developer.digital_parking.ui.LocationService.LocationActivity;
import com.developer.digital_parking.ui.adapter.PreBookingAdapter;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.PrefManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PreBookingsActivity extends BaseActivity implements NewPreBookingVehicleINService.OnVehicleINServiceListener,
        LocationActivity.MyLocationListener, PreBookingService.OnPreBooking {

    Activity activity = this;
    public RecyclerView mRecyclerView;
    private PreBookingService preBookingService;
    private NewPreBookingVehicleINService mVehicleINService;
    private ProgressDialog pDialog;
    /**
     * Stay at 0.0 until getLatLong receives a non-null location; vehiclIn sends whatever values
     * are current at that moment.
     */
    private double mLat = 0.0;
    private double mLong = 0.0;
    private TextView tvSelectPrinter;
    /**
     * The row being parked; vehiclIn sets it, and printLogic reads it after the server confirms.
     */
    private MyBookingsModel.ResponseBean.ResultBean selectedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bookings);
        preBookingService = new PreBookingService(this);
        mVehicleINService = new NewPreBookingVehicleINService(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerVehicleHistry);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The initial load passes an empty number, which getPreBooking treats as no filter.
        getPreBooking("");

        tvSelectPrinter = findViewById(R.id.tvSelectPrinter);
        tvSelectPrinter.setOnClickListener(view -> setPrinter(view));
        EditText mEditTextVehNumber = findViewById(R.id.mEditTextVehNumber);
        Button mButtonSubmit = findViewById(R.id.mButtonSubmit);
        mButtonSubmit.setOnClickListener(v -> {
            String mVehicleNumber = mEditTextVehNumber.getText().toString().trim();
            // Searching with an empty box reloads the full list.
            getPreBooking(mVehicleNumber);
            Toast.makeText(activity, "Searching for " + mVehicleNumber,
                    Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Builds the request as a JSON string under the single form key request, adding vehicle_number
     * only for a non-empty number. A JSON error is printed, and the request is still sent with
     * whatever was put before it.
     */
    public void getPreBooking(String mVehicleNumber) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
            if (mVehicleNumber != null && !mVehicleNumber.isEmpty()) {
                mJsonObject.put("vehicle_number", mVehicleNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> mParams = new LinkedHashMap<>();
        mParams.put("request", mJsonObject.toString());
        preBookingService.getPreBooking(mParams);
        preBookingService.showLoadingDialog(activity, false);
    }


    /**
     * Each call creates a new non-cancelable ProgressDialog, which one of the three vehicle-in
     * callbacks dismisses.
     */
    private void vehiclIn(MyBookingsModel.ResponseBean.ResultBean result) {
        selectedData = result;
        pDialog = new ProgressDialog(activity);

        Map<String, String> mParams = new LinkedHashMap<>();
        JSONObject maApiJsonObject = new JSONObject();
        try {
            maApiJsonObject.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
            maApiJsonObject.put("staff_id", PrefManager.getUser().getStaff_id());
            maApiJsonObject.put("customer_id", result.getCustomer_id());
            maApiJsonObject.put("vehicle_number", result.getVehicle_number());
            maApiJsonObject.put("vehicle_type", result.getVehicle_type());
            // Coordinates, time and booking id are sent as strings by concatenating them with an
            // empty string.
            maApiJsonObject.put("in_latitude", "" + mLat);
            maApiJsonObject.put("in_longitude", "" + mLong);
            maApiJsonObject.put("mobile_number", result.getMobile_number());
            maApiJsonObject.put("vehicle_in_time", "" + ApiUrls.getCurrentTimeMils());
            maApiJsonObject.put("pre_booking_id", "" + result.getId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);
        pDialog.show();
        mParams.put("request", maApiJsonObject.toString());
        mVehicleINService.preBookingVehicleINService(mParams);
    }

    @Override
    public void onPreBookingsServiceSuccess(MyBookingsModel myBookingsModel) {
        preBookingService.dismissLoadingDialog();
        // A new adapter is built for each response, so every search or refresh replaces the whole
        // list.
        PreBookingAdapter mAdapter = new PreBookingAdapter(
                myBookingsModel.getResponse().getResult(), this, new PreBookingAdapter.GetButtonClickListener() {
            @Override
            public void onReceiptClickListener(MyBookingsModel.ResponseBean.ResultBean data) {
                // A row can be parked only once a Bluetooth service is set, since parking ends in
                // printing a slip; blocked vehicle numbers are refused before any request is sent.
                if (MyApplication.mBluetoothService == null) {
                    Toast.makeText(activity, "Please select printer first", Toast.LENGTH_SHORT).show();
                } else {
                    if (MyApplication.mBluetoothService != null) {
                        if (ApiUrls.isBlocked(data.getVehicle_number())) {
                            Toast.makeText(activity, "Can't parked blocked vehicle", Toast.LENGTH_SHORT).show();
                        } else {
                            vehiclIn(data);
                        }
                    } else {
                        Toast.makeText(activity, "Please setup printer first", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onVehicleOutClickListener(View view, int position, List<MyBookingsModel.ResponseBean.ResultBean> mModelArrayList) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPreBookingsServiceFailure(MyBookingsModel myBookingsModel) {
        preBookingService.dismissLoadingDialog();
        Toast.makeText(activity, "" + myBookingsModel.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
        // Clearing the adapter empties the list, so results from an earlier search are not left
        // showing.
        mRecyclerView.setAdapter(null);
    }

    @Override
    public void onPreBookingsServiceException(String result) {
        preBookingService.dismissLoadingDialog();
        try {
            // The exception text may be a JSON body holding response.message; when it is not, the
            // raw text is shown instead.
            String message = new JSONObject(result).getJSONObject("response").getString("message");
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onVehicleINServiceSuccess(BaseResponse baseResponse) {
        pDialog.dismiss();
        Toast.makeText(activity, "" + baseResponse.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
        // Refreshes the unfiltered list, dropping any search the user had applied, and then prints
        // from selectedData.
        getPreBooking("");
        printLogic();
    }

    private void printLogic() {
        PrinterPrintUtil.inPrintVehicleOutSlip(activity,
                null,
                null, selectedData.getAmount(), selectedData.getMobile_number(), selectedData.getVehicle_number(), selectedData.getVehicle_type());
    }


    @Override
    public void onVehicleINServiceFailure(BaseResponse baseResponse) {
        pDialog.dismiss();
        // On failure only the message is shown; the list is not reloaded and nothing is printed.
        Toast.makeText(activity, "" + baseResponse.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVehicleINServiceException(String error) {
        pDialog.dismiss();
        try {
            String message = new JSONObject(error).getJSONObject("response").getString("message");
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getLatLong(Location location) {
        // Null locations are ignored, so the last known coordinates are kept.
        if (location != null) {
            mLat = location.getLatitude();
            mLong = location.getLongitude();
            Log.e(" Latitude Here  ", "" + mLat);
            Log.e("Longitude  Here ", "" + mLong);
        }
    }

}
