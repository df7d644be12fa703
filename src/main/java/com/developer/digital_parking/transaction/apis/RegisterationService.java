/*
 * Sends a registration request built from a map of parameters and reports the server's reply to an
 * OnRegisterationServiceListener. userRegister enqueues the Retrofit call and returns the instance
 * so the caller can show a progress dialog or cancel the call. onResponse splits a reply into
 * success, a failure signalled by the error code, or an exception with a message. onFailure covers
 * calls that got no reply, and both callbacks close the dialog when done.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterationService implements Callback<LoginModel> {

    private static final String TAG = RegisterationService.class.getSimpleName();
    private Call<LoginModel> mCall;
    private OnRegisterationServiceListener mOnRegisterationServiceListener;
    private ProgressDialog mProgressDialog;

    public RegisterationService(OnRegisterationServiceListener onRegisterationServiceListener) {
        mOnRegisterationServiceListener = onRegisterationServiceListener;
    }

    /**
     * Fires the request without blocking; nothing about the outcome is returned here.
     */
    public RegisterationService userRegister(Map<String, String> params) {
        mCall = RestAdapter.getAdapter().getUserRegisteration(params);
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
    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
        // Logs the body, serialised by Gson, before the status check. For an unsuccessful status
        // Retrofit leaves the body null, so the logged text is then null.
        Log.e("response register", new Gson().toJson(response.body()));
        if (response.isSuccessful()) {
            LoginModel jsonResponse = response.body();
            // Only a null body is an exception here; any body that is present has its inner error
            // code compared with ApiUrls.Sucess.
            if (jsonResponse == null) {
                mOnRegisterationServiceListener.onRegisterationServiceException("Empty response body");
            } else if (jsonResponse.getResponse().getError_code() != ApiUrls.Sucess) {
                mOnRegisterationServiceListener.onRegisterationServiceFailure(jsonResponse);
            } else {
                mOnRegisterationServiceListener.onRegisterationServiceSuccess(jsonResponse);
            }
        } else {
            try {
                // The error body text goes to the listener unparsed; if reading it throws, the
                // error is only logged.
                mOnRegisterationServiceListener.onRegisterationServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<LoginModel> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // Also reached after cancel(), because Retrofit reports a cancelled enqueued call here.
        mOnRegisterationServiceListener.onRegisterationServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnRegisterationServiceListener {
        void onRegisterationServiceSuccess(LoginModel jsonModel_login);

        void onRegisterationServiceFailure(LoginModel jsonModel_login);

        void onRegisterationServiceException(String message);
    }
}
