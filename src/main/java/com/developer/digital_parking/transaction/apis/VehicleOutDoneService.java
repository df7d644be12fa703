/*
 * Sends a vehicle-out completion request with the given parameters through the shared RestAdapter
 * and reports the asynchronous result to a listener. An info other than "fail" triggers two
 * success callbacks, the second also carrying the request URL. An exact "fail" triggers the
 * failure callback, and HTTP or transport errors become an exception message. The object doubles
 * as the Retrofit callback, holding the pending call for cancel and a progress dialog closed at
 * the end of every outcome.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.VehicleOutDoneModel;
import com.developer.digital_parking.transaction.RestAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleOutDoneService implements Callback<VehicleOutDoneModel> {
    private static final String TAG = VehicleOutDoneService.class.getSimpleName();
    private OnVehicleOutDoneServiceListener mOnVehicleOutDoneServiceListener;
    private Call<VehicleOutDoneModel> mCall;
    private ProgressDialog mProgressDialog;

    public VehicleOutDoneService(OnVehicleOutDoneServiceListener listener) {
        this.mOnVehicleOutDoneServiceListener = listener;
    }

    /**
     * Stores the call so cancel can reach it, replacing any earlier one, and returns this for
     * chaining showLoadingDialog.
     */
    public VehicleOutDoneService vehicleOutDone(Map<String, String> map) {
        mCall = RestAdapter.getAdapter().vehicleOutDone(map);
        mCall.enqueue(this);
        return this;
    }

    public void showLoadingDialog(Context context, boolean isCancelable) {
        // Each call creates a new dialog and drops the reference to the previous one.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(isCancelable);
        mProgressDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    public void cancel() {
        if (mCall != null)
            mCall.cancel();
    }

    @Override
    public void onResponse(Call<VehicleOutDoneModel> call, Response<VehicleOutDoneModel> response) {
        // Logs the request URL before the outcome is examined.
        Log.d("System out", "call.request().url()1" + call.request().url());

        if (response.isSuccessful()) {
            VehicleOutDoneModel listModel = response.body();
            // Serializes the parsed body back to JSON only for the debug log; a null body logs as
            // the JSON literal null.
            Log.d("System out", "response.body() out" + new Gson().toJson(listModel));

            // When the body or its info is null, neither success nor failure is called; only the
            // dialog is dismissed.
            if (listModel != null && listModel.getInfo() != null) {


                // The comparison is exact and case-sensitive, so "FAIL" or " fail" counts as
                // success.
                if (listModel.getInfo().equals("fail")) {
                    mOnVehicleOutDoneServiceListener.onVehicleOutDoneServiceFailure(listModel);
                } else {
                    // Success is reported twice in a fixed order: first the model alone, then the
                    // model with the URL of the request that produced it.
                    mOnVehicleOutDoneServiceListener.onVehicleOutDoneServiceSuccess(listModel);
                    mOnVehicleOutDoneServiceListener.onVehicleOutDoneServiceSuccessForService(listModel, call.request().url());
                }
            }
        } else {
            // Non-2xx responses pass the raw error body text on; a read error is only logged.
            try {
                mOnVehicleOutDoneServiceListener.onVehicleOutDoneServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<VehicleOutDoneModel> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // Also reached after cancel; the throwable's message, which may be null, becomes the error
        // text.
        mOnVehicleOutDoneServiceListener.onVehicleOutDoneServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnVehicleOutDoneServiceListener {
        void onVehicleOutDoneServiceSuccess(VehicleOutDoneModel tModel);

        void onVehicleOutDoneServiceSuccessForService(VehicleOutDoneModel tModel, HttpUrl httpUrl);

        void onVehicleOutDoneServiceFailure(VehicleOutDoneModel tModel);

        void onVehicleOutDoneServiceException(String errorMessage);

    }
}
