/*
 * Fetches vehicle-out details for a map of request parameters through the shared RestAdapter. It
 * delivers the asynchronous outcome to a listener as success, failure or an exception message. The
 * instance is itself the Retrofit callback and keeps the in-flight call so cancel can stop it. It
 * owns an optional progress dialog that each completion path dismisses after the listener runs.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.VehicleOutModel;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleOutInfoService implements Callback<VehicleOutModel> {
    private static final String TAG = VehicleOutInfoService.class.getSimpleName();
    private OnVehicleOutInfoServiceListener mOnVehicleOutInfoServiceListener;
    private Call<VehicleOutModel> mCall;
    private ProgressDialog mProgressDialog;

    public VehicleOutInfoService(OnVehicleOutInfoServiceListener listener) {
        this.mOnVehicleOutInfoServiceListener = listener;
    }

    /**
     * Enqueues rather than executes, so this returns at once; a repeat call replaces the stored
     * call, leaving cancel able to stop only the latest.
     */
    public VehicleOutInfoService getVehicleInfo(Map<String, String> map) {
        mCall = RestAdapter.getAdapter().getvehicleOutInfo(map);
        mCall.enqueue(this);
        return this;
    }

    /**
     * Chaining this after getVehicleInfo works because the dialog is closed when a response or
     * failure arrives.
     */
    public void showLoadingDialog(Context context, boolean isCancelable) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(isCancelable);
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already closed, so repeated calls have no
     * effect.
     */
    public void dismissLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    public void cancel() {
        if (mCall != null)
            mCall.cancel();
    }

    @Override
    public void onResponse(Call<VehicleOutModel> call, Response<VehicleOutModel> response) {
        // Logs the request URL at debug level for every response, successful or not.
        Log.d("System out", "call.request().url()2" + call.request().url());
        // isSuccessful covers 2xx codes only; other codes go to the exception callback with the
        // error body text.
        if (response.isSuccessful()) {
            VehicleOutModel listModel = response.body();
            // A null body is an exception; a null info or the exact, case-sensitive "fail" fails.
            if (listModel == null) {
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceException("Empty response body");
            } else if (listModel.getInfo() == null || listModel.getInfo().equals("fail")) {
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceFailure(listModel);
            } else {
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceSuccess(listModel);
            }
        } else {
            try {
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<VehicleOutModel> call, Throwable t) {
        // Runs for network errors and after cancel; the message handed on may be null.
        Log.e(TAG, t.getMessage(), t);
        mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnVehicleOutInfoServiceListener {
        void onVehicleOutInfoServiceSuccess(VehicleOutModel tModel);

        void onVehicleOutInfoServiceFailure(VehicleOutModel tModel);

        void onVehicleOutInfoServiceException(String errorMessage);

    }
}
