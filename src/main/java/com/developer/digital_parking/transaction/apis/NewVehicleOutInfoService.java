/*
 * Sends a parameter map to the adapter's NewgetvehicleOutInfo endpoint and sorts the BaseResponse
 * reply for OnVehicleOutInfoServiceListener. getVehicleInfo enqueues and returns this so a loading
 * dialog can be chained. A 2xx body whose envelope code equals ApiUrls.Sucess is a success and any
 * other envelope code is a failure. An empty body, a non-2xx status or a transport error becomes
 * an exception string.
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
 * Sends a vehicle out and reports the reply, read as BaseResponse, to the listener. The loading
 * dialog is dismissed here after every reply.
 */
public class NewVehicleOutInfoService implements Callback<BaseResponse> {
    private static final String TAG = NewVehicleOutInfoService.class.getSimpleName();
    private OnVehicleOutInfoServiceListener mOnVehicleOutInfoServiceListener;
    private Call<BaseResponse> mCall;
    private ProgressDialog mProgressDialog;

    public NewVehicleOutInfoService(OnVehicleOutInfoServiceListener listener) {
        this.mOnVehicleOutInfoServiceListener = listener;
    }

    public NewVehicleOutInfoService getVehicleInfo(Map<String, String> map) {
        // The request is asynchronous, so the outcome only reaches the listener through onResponse
        // or onFailure.
        mCall = RestAdapter.getAdapter().NewgetvehicleOutInfo(map);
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
        // The null check lets both callbacks call this even when showLoadingDialog was never used.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            BaseResponse baseResponse = response.body();
            // Success needs the body's error code to equal 200, even when the HTTP status is 2xx.
            if (baseResponse == null) {
                // The empty-body case is handled first; the next branch reads the envelope from
                // the body and would fail on null.
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceException("Empty response body");
            } else if (baseResponse.getResponse().getError_code() != ApiUrls.Sucess) {
                // For example, a 2xx reply whose envelope code differs from ApiUrls.Sucess lands
                // here with the full model.
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceFailure(baseResponse);
            } else {
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceSuccess(baseResponse);
            }
        } else {
            try {
                // The raw error body string is forwarded. An IOException while reading it is only
                // logged, so the listener is not told.
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // The dialog closes only after the listener has returned from whichever callback ran.
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // The throwable's message can be null for exceptions created without one.
        mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnVehicleOutInfoServiceListener {
        void onVehicleOutInfoServiceSuccess(BaseResponse baseResponse);

        void onVehicleOutInfoServiceFailure(BaseResponse baseResponse);

        void onVehicleOutInfoServiceException(String errorMessage);
    }
}
