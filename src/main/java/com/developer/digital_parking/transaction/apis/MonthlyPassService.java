/*
 * Posts a single JSONObject request for a monthly pass through the shared Retrofit adapter and
 * reports the MonthlyPassModel reply to OnMonthlyPassServiceListener. Both callbacks dismiss the
 * dialog as their first step. A 2xx reply succeeds only when the body and envelope exist and the
 * envelope error code equals ApiUrls.Sucess; every other 2xx reply is a failure. Non-2xx statuses
 * and transport errors become exception messages.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.MonthlyPassModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;

import org.json.JSONObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a monthly pass. The loading dialog is closed before the listener runs, because on
 * success the listener may show it again for a follow-up vehicle-in request and close it itself.
 */
public class MonthlyPassService implements Callback<MonthlyPassModel> {
    private static final String TAG = MonthlyPassService.class.getSimpleName();
    private Call<MonthlyPassModel> mCall;
    private OnMonthlyPassServiceListener mOnMonthlyPassServiceListener;
    private ProgressDialog mProgressDialog;

    public MonthlyPassService(OnMonthlyPassServiceListener listener) {
        mOnMonthlyPassServiceListener = listener;
    }

    public MonthlyPassService monthlyPass(JSONObject request) {
        // Unlike the map-based services, the whole request is handed to the adapter method as one
        // JSONObject.
        mCall = RestAdapter.getAdapter().monthlyPass(request);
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
        // The null and isShowing checks let both callbacks call this whether or not a dialog was
        // ever shown.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<MonthlyPassModel> call, Response<MonthlyPassModel> response) {
        // Dismissing before the status check closes the dialog on every branch, including an
        // unreadable error body where no listener runs.
        dismissLoadingDialog();
        if (response.isSuccessful()) {
            MonthlyPassModel monthlyPassModel = response.body();
            // A missing body or envelope counts as a failure, which the listener accepts as null.
            if (monthlyPassModel != null && monthlyPassModel.getResponse() != null
                    && monthlyPassModel.getResponse().getErrorCode() == ApiUrls.Sucess) {
                // The condition short-circuits, so getErrorCode is read only when both body and
                // envelope exist. For example, a present envelope whose code differs from
                // ApiUrls.Sucess goes to the failure callback with that model.
                mOnMonthlyPassServiceListener.onMonthlyPassServiceSuccess(monthlyPassModel);
            } else {
                mOnMonthlyPassServiceListener.onMonthlyPassServiceFailure(monthlyPassModel);
            }
        } else {
            try {
                // The error body is read as plain text. An IOException while reading it is only
                // logged and the listener hears nothing.
                mOnMonthlyPassServiceListener.onMonthlyPassServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    @Override
    public void onFailure(Call<MonthlyPassModel> call, Throwable t) {
        dismissLoadingDialog();
        Log.e(TAG, t.getMessage(), t);
        // Network and conversion errors reach the listener as the throwable's message, which may
        // be null.
        mOnMonthlyPassServiceListener.onMonthlyPassServiceException(t.getMessage());
    }

    public interface OnMonthlyPassServiceListener {
        void onMonthlyPassServiceSuccess(MonthlyPassModel monthlyPassModel);

        void onMonthlyPassServiceFailure(MonthlyPassModel monthlyPassModel);

        void onMonthlyPassServiceException(String message);
    }
}
