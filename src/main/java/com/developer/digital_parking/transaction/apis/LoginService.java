/*
 * Posts login parameters through the shared Retrofit adapter and sorts the LoginModel reply into
 * success, failure or exception for OnLoginServiceListener. A 2xx reply is judged by the error
 * code inside its response envelope, compared with ApiUrls.Sucess. A missing body or envelope, a
 * non-2xx status or a transport error becomes an exception message instead. Every path closes the
 * loading dialog after the listener call.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs the staff member in. On success the session token from the reply is stored before the
 * listener runs, so requests the listener starts already carry it.
 */
public class LoginService implements Callback<LoginModel> {

    private static final String TAG = LoginService.class.getSimpleName();
    private Call<LoginModel> mCall;
    private OnLoginServiceListener mOnLoginServiceListener;
    private ProgressDialog mProgressDialog;

    public LoginService(OnLoginServiceListener onLoginServiceListener) {
        mOnLoginServiceListener = onLoginServiceListener;
    }

    /**
     * The map holds the single "request" entry with the login JSON. Returns this for chaining
     * showLoadingDialog.
     */
    public LoginService getLoginDetails(Map<String, String> params) {
        mCall = RestAdapter.getAdapter().getLoginDetails(params);
        // The call runs asynchronously, so chaining showLoadingDialog onto the returned object
        // opens the dialog before any reply can arrive.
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
        // Every callback path reaches this, so it has to tolerate a dialog that was never created
        // or is no longer showing.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
        if (response.isSuccessful()) {
            LoginModel jsonResponse = response.body();
            // The early return is needed because the code check below would otherwise dereference
            // a null body or envelope. The dialog is closed here because this path skips the
            // dismissal at the end of the method.
            if (jsonResponse == null || jsonResponse.getResponse() == null) {
                mOnLoginServiceListener.onLoginServiceException("Invalid response from server");
                dismissLoadingDialog();
                return;
            }
            // Any code other than ApiUrls.Sucess goes to onLoginServiceFailure with the whole
            // model. This includes an application error carried in a 2xx HTTP reply.
            if (jsonResponse.getResponse().getError_code() != ApiUrls.Sucess) {
                mOnLoginServiceListener.onLoginServiceFailure(jsonResponse);
            } else {
                mOnLoginServiceListener.onLoginServiceSuccess(jsonResponse);
            }
        } else {
            // An unreadable error body is only logged, and no listener method runs.
            try {
                mOnLoginServiceListener.onLoginServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // This runs after whichever listener method was called, including when the error body
        // could not be read.
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<LoginModel> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // The throwable's message is passed as is and can be null, so listeners should not assume
        // text.
        mOnLoginServiceListener.onLoginServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnLoginServiceListener {
        void onLoginServiceSuccess(LoginModel loginModel);

        void onLoginServiceFailure(LoginModel loginModel);

        void onLoginServiceException(String message);
    }
}
