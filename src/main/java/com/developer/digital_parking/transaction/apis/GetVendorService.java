/*
 * Sends a QR-code lookup through the shared Retrofit adapter and routes the asynchronous reply to
 * OnLoginServiceListener. getLoginDetails enqueues the call and returns this so showLoadingDialog
 * can be chained. Later, onResponse or onFailure calls at most one listener method and then closes
 * the dialog.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.transaction.RestAdapter;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up a scanned QR code. Any JSON object reply goes to onLoginServiceSuccess whatever its
 * error_code, so the listener decides by the code; the loading dialog is dismissed here.
 */
public class GetVendorService implements Callback<JsonElement> {
    private static final String TAG = GetVendorService.class.getSimpleName();
    private Call<JsonElement> mCall;
    private OnLoginServiceListener mOnLoginServiceListener;
    private ProgressDialog mProgressDialog;

    public GetVendorService(OnLoginServiceListener onLoginServiceListener) {
        mOnLoginServiceListener = onLoginServiceListener;
    }

    public GetVendorService getLoginDetails(Map<String, String> params) {
        // enqueue returns at once and the reply arrives later, so a dialog chained right after
        // this call is already open when a callback runs.
        mCall = RestAdapter.getAdapter().getQRDetails(params);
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
        // The null check covers callers that never called showLoadingDialog, since both callbacks
        // end here.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        if (response.isSuccessful()) {
            JsonElement jsonElement = response.body();
            // A JSON array, primitive or JsonNull body goes to onLoginServiceFailure, and so does
            // a missing body, in which case the listener receives null.
            if (jsonElement != null && jsonElement.isJsonObject()) {
                mOnLoginServiceListener.onLoginServiceSuccess(jsonElement);
            } else {
                mOnLoginServiceListener.onLoginServiceFailure(jsonElement);
            }
        } else {
            try {
                // A non-2xx status passes the raw error body text, not parsed JSON. If reading it
                // throws, the error is only logged and no listener method runs.
                mOnLoginServiceListener.onLoginServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // Network and conversion errors hand over the throwable's message, which can be null.
        mOnLoginServiceListener.onLoginServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnLoginServiceListener {
        void onLoginServiceSuccess(JsonElement jsonElement);

        void onLoginServiceFailure(JsonElement jsonElement);

        void onLoginServiceException(String message);
    }
}
