/*
 * Reloads the user's profile over Retrofit and, on a good reply, saves it and records when this
 * happened. getLoginDetails enqueues the call, and the returned instance can show a loading dialog
 * or cancel it. onResponse and onFailure turn the reply into onSuccess, onFailure or onException
 * on the listener. The static lastRefresh is shared by all instances and changes only on success.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.util.PrefManager;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileService implements Callback<LoginModel> {

    private static final String TAG = ProfileService.class.getSimpleName();
    /**
     * Holds SystemClock.elapsedRealtime, in milliseconds since boot, from the last successful
     * refresh. It stays 0 until one succeeds and is not kept across process restarts.
     */
    public static long lastRefresh;
    private Call<LoginModel> mCall;
    private OnProfileService onProfileServiceListner;
    private ProgressDialog mProgressDialog;

    public ProfileService(OnProfileService helpServiceListner) {
        onProfileServiceListner = helpServiceListner;
    }

    public ProfileService getLoginDetails(Map<String, String> headers) {
        mCall = RestAdapter.getAdapter().getProfie(headers);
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
    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
        if (response.isSuccessful()) {
            LoginModel jsonResponse = response.body();
            // This early exit must dismiss the dialog itself, because the return skips the shared
            // dismiss call at the end of the method.
            if (jsonResponse == null || jsonResponse.getResponse() == null) {
                onProfileServiceListner.onException("Could not refresh staff details.");
                dismissLoadingDialog();
                return;
            }
            // A present response object always has its code compared here; any value other than
            // ApiUrls.Sucess goes to onFailure.
            int errorCode = jsonResponse.getResponse().getError_code();
            if (errorCode != ApiUrls.Sucess) {
                onProfileServiceListner.onFailure(jsonResponse);
            } else {
                // The timestamp and the saved user info are both updated before onSuccess runs, so
                // the listener is called after the store step.
                lastRefresh = SystemClock.elapsedRealtime();
                PrefManager.saveUserInfo(jsonResponse);
                onProfileServiceListner.onSuccess(jsonResponse);
            }
        } else {
            try {

                // An IOException while reading the error body is only logged; no listener method
                // is called on that path.
                onProfileServiceListner.onException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<LoginModel> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // Also reached after cancel(), since Retrofit reports a cancelled enqueued call through
        // onFailure.
        onProfileServiceListner.onException(t.getMessage());
        dismissLoadingDialog();
    }


    public interface OnProfileService {
        void onSuccess(LoginModel jsonModel_login);

        void onFailure(LoginModel jsonModel_login);

        void onException(String message);
    }
}
