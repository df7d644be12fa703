/*
 * Sends a vehicle-in request from a map named headers and reports the outcome to an
 * OnVehicleINServiceListener. Success is judged by the body's info text rather than a numeric
 * code. On success the listener gets two calls in a row, the second also carrying the request URL.
 * vehicleIn enqueues the call and returns the instance for showLoadingDialog or cancel(), and
 * every callback path ends by closing the dialog.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.VehicleInModel;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleINService implements Callback<VehicleInModel> {
    private static final String TAG = VehicleINService.class.getSimpleName();
    private Call<VehicleInModel> mCall;
    private OnVehicleINServiceListener mOnVehicleINServiceListener;
    private ProgressDialog mProgressDialog;

    public VehicleINService(OnVehicleINServiceListener onVehicleINServiceListener) {
        mOnVehicleINServiceListener = onVehicleINServiceListener;
    }

    public VehicleINService vehicleIn(Map<String, String> headers) {
        // The map is passed to the adapter's vehicleIn method as is; the call runs in the
        // background.
        mCall = RestAdapter.getAdapterKt().vehicleIn(headers);
        mCall.enqueue(this);
        return this;
    }

    public void showLoadingDialog(Context context, boolean cancelable) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    public void cancel() {
        if (mCall != null) mCall.cancel();
    }

    @Override
    public void onResponse(Call<VehicleInModel> call, Response<VehicleInModel> response) {
        // Logs the URL of the sent request, query string included, at debug level on every
        // response before any status check.
        Log.d("System out", "call.request().url()" + call.request().url());
        if (response.isSuccessful()) {
            VehicleInModel jsonResponse = response.body();
            // Success is decided by the info text, not an error code. A null body or info calls
            // no listener method.
            if (jsonResponse != null && jsonResponse.getInfo() != null) {
                // The match is exact and case-sensitive, so an info of "Success" or "SUCCESS" goes
                // to the failure callback.
                if (!jsonResponse.getInfo().equals("success")) {
                    mOnVehicleINServiceListener.onVehicleINServiceFailure(jsonResponse);
                } else {
                    mOnVehicleINServiceListener.onVehicleINServiceSuccess(jsonResponse);
                    // Runs right after onVehicleINServiceSuccess with the same model; the URL is
                    // read from call.request(), the request that was actually sent.
                    mOnVehicleINServiceListener.onVehicleINServiceSuccessForService(jsonResponse, call.request().url());
                }
            }
        } else {
            try {
                // If the error body cannot be read, the error is only logged and the listener
                // hears nothing.
                mOnVehicleINServiceListener.onVehicleINServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<VehicleInModel> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // Reached for network errors and after cancel(); the message may be null.
        mOnVehicleINServiceListener.onVehicleINServiceException(t.getMessage());
        dismissLoadingDialog();

    }


    public interface OnVehicleINServiceListener {
        void onVehicleINServiceSuccess(VehicleInModel vehicleInModel);

        /**
         * Called only after onVehicleINServiceSuccess, with the same model and the URL of the
         * request that produced it.
         */
        void onVehicleINServiceSuccessForService(VehicleInModel parkingPostModel, HttpUrl url);

        void onVehicleINServiceFailure(VehicleInModel vehicleInModel);

        void onVehicleINServiceException(String message);
    }
}
