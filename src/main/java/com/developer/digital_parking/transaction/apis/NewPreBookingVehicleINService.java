/*
 * Sends a pre-booked vehicle's entry parameters through the shared Retrofit adapter and routes the
 * BaseResponse reply to OnVehicleINServiceListener. preBookingVehicleINService enqueues the call
 * and returns this so the caller can chain showLoadingDialog. onResponse or onFailure later calls
 * at most one listener method and then dismisses the dialog. A 2xx reply is judged by its envelope
 * error code; a missing body, a non-2xx status or a transport error becomes an exception string.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.BaseResponse;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parks a pre-booked vehicle and reports the reply to OnVehicleINServiceListener.
 */
public class NewPreBookingVehicleINService implements Callback<BaseResponse> {
    private static final String TAG = NewPreBookingVehicleINService.class.getSimpleName();
    private Call<BaseResponse> mCall;
    private OnVehicleINServiceListener mOnVehicleINServiceListener;
    private ProgressDialog mProgressDialog;

    public NewPreBookingVehicleINService(OnVehicleINServiceListener onVehicleINServiceListener) {
        mOnVehicleINServiceListener = onVehicleINServiceListener;
    }

    public NewPreBookingVehicleINService preBookingVehicleINService(Map<String, String> params) {
        // Only the latest call is kept in mCall. Calling this twice on one instance sends both
        // replies to the same listener.
        mCall = RestAdapter.getAdapter().PreBookingvehicleIn(params);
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
        // Both callbacks end here, so it must cope with a dialog that was never shown.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            BaseResponse baseResponse = response.body();
            // Success needs the body's error code to equal 200, even when the HTTP status is 2xx.
            if (baseResponse == null) {
                // A 2xx reply without a body, such as a 204, gets this fixed message rather than a
                // failure callback with null.
                mOnVehicleINServiceListener.onVehicleINServiceException("Empty response body");
            } else if (baseResponse.getResponse().getError_code() != ApiUrls.Sucess) {
                // The envelope exists but its code is not ApiUrls.Sucess, so the listener receives
                // the whole model to inspect.
                mOnVehicleINServiceListener.onVehicleINServiceFailure(baseResponse);
            } else {
                mOnVehicleINServiceListener.onVehicleINServiceSuccess(baseResponse);
            }
        } else {
            try {
                // Non-2xx replies pass the error body's raw text. If reading it throws, the error
                // is logged and no listener method runs.
                mOnVehicleINServiceListener.onVehicleINServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // Dismissal follows the listener call, so a dialog the listener opens through this same
        // instance is closed straight away.
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // The throwable's message is passed unchanged and may be null.
        mOnVehicleINServiceListener.onVehicleINServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnVehicleINServiceListener {
        void onVehicleINServiceSuccess(BaseResponse baseResponse);

        void onVehicleINServiceFailure(BaseResponse baseResponse);

        void onVehicleINServiceException(String message);
    }
}
