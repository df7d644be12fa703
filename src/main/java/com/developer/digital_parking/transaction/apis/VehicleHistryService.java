/*
 * Fetches vehicle history over Retrofit with a map of parameters and reports the reply to an
 * OnVehicleHistryServiceListener. vehicleHistory enqueues the call and returns the instance for
 * showLoadingDialog or cancel(). A successful reply with a body becomes a success or failure
 * callback by its error code, and an error status or a failed call becomes an exception. Each path
 * closes the dialog.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.VehicleHistryModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleHistryService implements Callback<VehicleHistryModel> {

    private static final String TAG = VehicleHistryService.class.getSimpleName();
    private Call<VehicleHistryModel> mCall;
    private OnVehicleHistryServiceListener mOnVehicleHistryServiceListener;
    private ProgressDialog mProgressDialog;

    public VehicleHistryService(OnVehicleHistryServiceListener onVehicleHistryServiceListener) {
        mOnVehicleHistryServiceListener = onVehicleHistryServiceListener;
    }

    public VehicleHistryService vehicleHistory(Map<String, String> params) {
        // Enqueued, not executed, so the caller's thread is not blocked and the result arrives
        // through the callbacks.
        mCall = RestAdapter.getAdapterKt().vehicleHistory(params);
        mCall.enqueue(this);
        return this;
    }

    public void showLoadingDialog(Context context, boolean isCancelable) {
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
        if (mCall != null) mCall.cancel();
    }

    @Override
    public void onResponse(Call<VehicleHistryModel> call, Response<VehicleHistryModel> response) {

        if (response.isSuccessful()) {
            VehicleHistryModel jsonResponse = response.body();
            // A null body calls no listener method at all; only the dialog dismissal below runs
            // for that case.
            if (jsonResponse != null) {
                // Any code other than ApiUrls.Sucess is treated as a failure and the whole model
                // is passed on.
                if (jsonResponse.getResponse().getError_code() != ApiUrls.Sucess) {
                    mOnVehicleHistryServiceListener.onVehicleHistryServiceFailure(jsonResponse);
                } else {
                    mOnVehicleHistryServiceListener.onVehicleHistryServiceSuccess(jsonResponse);
                }
            }
        } else {
            try {
                // If reading the error body throws, the error is only logged and no listener
                // method is called.
                mOnVehicleHistryServiceListener.onVehicleHistryServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<VehicleHistryModel> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // Retrofit also routes a cancelled enqueued call here, so cancel() ends in this exception
        // callback.
        mOnVehicleHistryServiceListener.onVehicleHistryServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnVehicleHistryServiceListener {
        void onVehicleHistryServiceSuccess(VehicleHistryModel vehicleHistryModel);

        void onVehicleHistryServiceFailure(VehicleHistryModel vehicleHistryModel);

        void onVehicleHistryServiceException(String message);
    }
}
