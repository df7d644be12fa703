/*
 * Uploads an edited profile, given as a JSON object plus a multipart body, and reports the reply
 * through this class's OnRegisterationServiceListener. After userRegister enqueues the call, the
 * caller can chain showLoadingDialog or cancel() on the instance. onResponse and onFailure each
 * pick one listener method and then dismiss the dialog. The reply is a LoginModel, split by its
 * inner error code into success or failure, with a null body, an error status or no reply reported
 * as an exception.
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

import okhttp3.MultipartBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileService implements Callback<LoginModel> {

    private static final String TAG = UpdateProfileService.class.getSimpleName();
    private Call<LoginModel> mCall;
    /**
     * Typed as the interface nested in this class, which is a separate type from the one of the
     * same name in RegisterationService. Implementers must use this class's interface.
     */
    private OnRegisterationServiceListener mOnRegisterationServiceListener;
    private ProgressDialog mProgressDialog;

    public UpdateProfileService(OnRegisterationServiceListener onRegisterationServiceListener) {
        mOnRegisterationServiceListener = onRegisterationServiceListener;
    }

    /**
     * The JSON object is sent as its string form, not as a map, with the multipart body that holds
     * the picked profile picture. Returns this so the caller can chain showLoadingDialog or cancel().
     */
    public UpdateProfileService userRegister(JSONObject params, MultipartBody profile) {
        String value = params.toString();
        // Retrofit runs the call asynchronously once enqueued; the multipart body is handed over
        // together with the JSON text.
        mCall = RestAdapter.getAdapterKt().updateProfile(value, profile);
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
        // The body is serialised before the status check, so for an error status, where Retrofit's
        // body is null, the logged text is null.
        Log.e("response register", new Gson().toJson(response.body()));
        if (response.isSuccessful()) {
            LoginModel jsonResponse = response.body();
            // Only a missing body is an exception; a present body has its inner error code
            // compared with ApiUrls.Sucess.
            if (jsonResponse == null) {
                mOnRegisterationServiceListener.onRegisterationServiceException("Empty response body");
            } else if (jsonResponse.getResponse().getError_code() != ApiUrls.Sucess) {
                mOnRegisterationServiceListener.onRegisterationServiceFailure(jsonResponse);
            } else {
                mOnRegisterationServiceListener.onRegisterationServiceSuccess(jsonResponse);
            }
        } else {
            try {
                // The raw error body text is passed on; a read error is logged and leaves the
                // listener without a callback.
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
        // Network errors and a cancel() on the enqueued call both end here, and the message passed
        // on may be null.
        mOnRegisterationServiceListener.onRegisterationServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnRegisterationServiceListener {
        void onRegisterationServiceSuccess(LoginModel jsonModel_login);

        void onRegisterationServiceFailure(LoginModel jsonModel_login);

        void onRegisterationServiceException(String message);
    }
}
