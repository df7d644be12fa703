/*
 * Requests vehicle-number autocomplete data for a map of query parameters through the shared
 * RestAdapter. It reports the asynchronous result to a listener in one of three ways: success,
 * failure or an exception message. The same object is the Retrofit callback, so it keeps the
 * pending call for cancel. It also holds an optional progress dialog that every completion path
 * dismisses after notifying the listener.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.VehicleOutAutoCompleteModel;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleOutAutoCompleteService implements Callback<VehicleOutAutoCompleteModel> {
    private static final String TAG = VehicleOutAutoCompleteService.class.getSimpleName();
    private OnVehicleOutAutoCompleteServiceListener mOnVehicleOutAutoCompleteServiceListener;
    private Call<VehicleOutAutoCompleteModel> mCall;
    private ProgressDialog mProgressDialog;

    public VehicleOutAutoCompleteService(OnVehicleOutAutoCompleteServiceListener listener) {
        this.mOnVehicleOutAutoCompleteServiceListener = listener;
    }

    /**
     * Starts the request without blocking and stores the call so cancel can reach it; a later call
     * replaces the stored one. Returning this lets a caller chain showLoadingDialog right after
     * starting.
     */
    public VehicleOutAutoCompleteService getVehicleNumberAutoComplete(Map<String, String> map) {
        mCall = RestAdapter.getAdapter().getVehicleNumberAutoComplete(map);
        mCall.enqueue(this);
        return this;
    }

    /**
     * Builds a fresh dialog each time and keeps only the newest reference, so dismissLoadingDialog
     * closes only the last one shown.
     */
    public void showLoadingDialog(Context context, boolean isCancelable) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(isCancelable);
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog was created or when it is already closed.
     */
    public void dismissLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * Cancelling an enqueued Retrofit call makes it report through onFailure, so the listener
     * still gets an exception message and the dialog closes.
     */
    public void cancel() {
        if (mCall != null)
            mCall.cancel();
    }

    @Override
    public void onResponse(Call<VehicleOutAutoCompleteModel> call, Response<VehicleOutAutoCompleteModel> response) {
        // Only 2xx status codes take this branch; other codes hand the raw error body text to the
        // exception callback.
        if (response.isSuccessful()) {
            VehicleOutAutoCompleteModel listModel = response.body();
            // A missing body is reported as an exception. A missing info or an exact "fail" counts as
            // failure. Any other info value goes to the success callback.
            if (listModel == null) {
                mOnVehicleOutAutoCompleteServiceListener.onVehicleOutAutoCompleteServiceException("Empty response body");
            } else if (listModel.getInfo() == null || listModel.getInfo().equals("fail")) {
                mOnVehicleOutAutoCompleteServiceListener.onVehicleOutAutoCompleteServiceFailure(listModel);
            } else {
                mOnVehicleOutAutoCompleteServiceListener.onVehicleOutAutoCompleteServiceSuccess(listModel);
            }
        } else {
            try {
                mOnVehicleOutAutoCompleteServiceListener.onVehicleOutAutoCompleteServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // Runs after whichever listener method fired, so listeners still see the dialog open.
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<VehicleOutAutoCompleteModel> call, Throwable t) {
        // Network errors and cancellation land here; the throwable's message, which may be null,
        // is passed on as the error text.
        Log.e(TAG, t.getMessage(), t);
        mOnVehicleOutAutoCompleteServiceListener.onVehicleOutAutoCompleteServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    /**
     * One method is called per completed request, except when an error body can't be read.
     */
    public interface OnVehicleOutAutoCompleteServiceListener {
        void onVehicleOutAutoCompleteServiceSuccess(VehicleOutAutoCompleteModel tModel);

        void onVehicleOutAutoCompleteServiceFailure(VehicleOutAutoCompleteModel tModel);

        void onVehicleOutAutoCompleteServiceException(String errorMessage);

    }
}
