/*
 * Fetches payment history with a map of parameters over Retrofit and turns the reply into one of
 * three listener callbacks. The caller builds the service with a listener and starts the call with
 * getPaymentHistry. It can then show a progress dialog on the returned instance or cancel the
 * call. The reply is sorted into success, a failure reported by the server's error code, or an
 * exception with a message, and the dialog is closed after the listener has run.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.PaymentHistoryModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistryService implements Callback<PaymentHistoryModel> {

    private static final String TAG = PaymentHistryService.class.getSimpleName();
    /**
     * Holds the enqueued call for cancel(); it stays null until getPaymentHistry has run, hence
     * the null check there.
     */
    private Call<PaymentHistoryModel> mCall;
    private OnPaymentHistryServiceListener mOnPaymentHistryServiceListener;
    private ProgressDialog mProgressDialog;

    public PaymentHistryService(OnPaymentHistryServiceListener onPaymentHistryServiceListener) {
        mOnPaymentHistryServiceListener = onPaymentHistryServiceListener;
    }

    /**
     * The call is enqueued and this returns at once, so the result reaches only onResponse or
     * onFailure. Returning this lets the caller chain showLoadingDialog.
     */
    public PaymentHistryService getPaymentHistry(Map<String, String> params) {
        mCall = RestAdapter.getAdapterKt().getPaymentHistry(params);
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
     * Retrofit reports a cancelled enqueued call through onFailure, so the listener still gets its
     * exception callback and the dialog is closed.
     */
    public void cancel() {
        if (mCall != null) mCall.cancel();
    }

    @Override
    public void onResponse(Call<PaymentHistoryModel> call, Response<PaymentHistoryModel> response) {

        if (response.isSuccessful()) {
            PaymentHistoryModel jsonResponse = response.body();
            // Both a missing body and a body without its inner response object count as an
            // exception, so the next branch can read the error code safely.
            if (jsonResponse == null || jsonResponse.getResponse() == null) {
                mOnPaymentHistryServiceListener.onPaymentHistryServiceException("Empty response body");
            } else if (jsonResponse.getResponse().getError_code() != ApiUrls.Sucess) {
                mOnPaymentHistryServiceListener.onPaymentHistryServiceFailure(jsonResponse);
            } else {
                mOnPaymentHistryServiceListener.onPaymentHistryServiceSuccess(jsonResponse);
            }
        } else {
            try {
                // If reading the error body throws, the error is only logged and no listener
                // method is called.
                mOnPaymentHistryServiceListener.onPaymentHistryServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // Reached on every path, after the listener callback, so the listener acts while the
        // dialog is still showing.
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<PaymentHistoryModel> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        mOnPaymentHistryServiceListener.onPaymentHistryServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    public interface OnPaymentHistryServiceListener {
        void onPaymentHistryServiceSuccess(PaymentHistoryModel paymentHistoryModel);

        void onPaymentHistryServiceFailure(PaymentHistoryModel paymentHistoryModel);

        void onPaymentHistryServiceException(String message);
    }
}
