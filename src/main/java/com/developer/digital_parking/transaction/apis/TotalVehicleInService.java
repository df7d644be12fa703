/*
 * Runs the totalVehicleIn request with a map of parameters and hands the parsed reply to an
 * OnTotalVehicleInServiceListener. totalVehicleIn enqueues the Retrofit call, and the returned
 * instance can show a loading dialog or cancel the call. Replies become a success, failure or
 * exception callback, and the dialog is dismissed after each of them.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.TotalVehicleInModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TotalVehicleInService implements Callback<TotalVehicleInModel> {

    private static final String TAG = TotalVehicleInService.class.getSimpleName();
    private Call<TotalVehicleInModel> mCall;
    private OnTotalVehicleInServiceListener mOnTotalVehicleInServiceListener;
    private ProgressDialog mProgressDialog;

    public TotalVehicleInService(OnTotalVehicleInServiceListener onTotalVehicleInServiceListener) {
        mOnTotalVehicleInServiceListener = onTotalVehicleInServiceListener;
    }

    /**
     * Enqueues without blocking and returns this, so showLoadingDialog can be chained on the
     * result.
     */
    public TotalVehicleInService totalVehicleIn(Map<String, String> params) {
        mCall = RestAdapter.getAdapter().totalVehicleIn(params);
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

    /**
     * Retrofit sends a cancelled enqueued call to onFailure, so the listener still gets an
     * exception callback.
     */
    public void cancel() {
        if (mCall != null) mCall.cancel();
    }

    @Override
    public void onResponse(Call<TotalVehicleInModel> call, Response<TotalVehicleInModel> response) {

        if (response.isSuccessful()) {
            TotalVehicleInModel jsonResponse = response.body();
            if (jsonResponse == null) {
                mOnTotalVehicleInServiceListener.onTotalVehicleInServiceException("Empty response body");
            } else if (jsonResponse.getResponse().getErrorCode() == ApiUrls.Sucess) {
                mOnTotalVehicleInServiceListener.onTotalVehicleInServiceSuccess(jsonResponse);
            } else {
                mOnTotalVehicleInServiceListener.onTotalVehicleInServiceFailure(jsonResponse);
            }
        } else {
            try {
                // If the error body cannot be read, only a log line is written; the listener gets
                // no call on that path.
                mOnTotalVehicleInServiceListener.onTotalVehicleInServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // Runs after whichever listener method was chosen, on all response paths.
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<TotalVehicleInModel> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        mOnTotalVehicleInServiceListener.onTotalVehicleInServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnTotalVehicleInServiceListener {
        void onTotalVehicleInServiceSuccess(TotalVehicleInModel jsonModel_login);

        void onTotalVehicleInServiceFailure(TotalVehicleInModel jsonModel_login);

        void onTotalVehicleInServiceException(String message);
    }
}
