/*
 * Verifies a mobile number by sending the given parameters through the shared RestAdapter. It
 * reports the asynchronous result to a listener as success, failure or an exception message. The
 * instance serves as its own Retrofit callback and remembers the pending call for cancel. It can
 * show a progress dialog that is dismissed once the outcome has been delivered.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.VerifyMobileNoModel;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyMobileService implements Callback<VerifyMobileNoModel> {
    private static final String TAG = VerifyMobileService.class.getSimpleName();
    private OnVerifyMObileServiceListener mOnVerifyMobileServiceListener;
    private Call<VerifyMobileNoModel> mCall;
    private ProgressDialog mProgressDialog;

    public VerifyMobileService(OnVerifyMObileServiceListener listener) {
        this.mOnVerifyMobileServiceListener = listener;
    }

    /**
     * Returns immediately after enqueueing, and the returned instance allows chaining
     * showLoadingDialog. Calling again overwrites the stored call.
     */
    public VerifyMobileService verifyMobileNo(Map<String, String> map) {
        mCall = RestAdapter.getAdapter().verifyMobile(map);
        mCall.enqueue(this);
        return this;
    }

    /**
     * The cancelable flag lets the user dismiss the dialog with back, which hides the dialog but
     * does not cancel the request.
     */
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
     * Has no effect before verifyMobileNo runs; afterwards Retrofit reports the cancellation
     * through onFailure.
     */
    public void cancel() {
        if (mCall != null)
            mCall.cancel();
    }

    @Override
    public void onResponse(Call<VerifyMobileNoModel> call, Response<VerifyMobileNoModel> response) {
        // Non-2xx codes skip body parsing and forward the error body text instead.
        if (response.isSuccessful()) {
            VerifyMobileNoModel listModel = response.body();
            // A null body is an exception. A null info or an exact "fail" is a failure. Other info,
            // including differently cased text, reaches the success callback.
            if (listModel == null) {
                mOnVerifyMobileServiceListener.onVerifyMobileServiceException("Empty response body");
            } else if (listModel.getInfo() == null || listModel.getInfo().equals("fail")) {
                mOnVerifyMobileServiceListener.onVerifyMobileServiceFailure(listModel);
            } else {
                mOnVerifyMobileServiceListener.onVerifyMobileServiceSuccess(listModel);
            }
        } else {
            try {
                mOnVerifyMobileServiceListener.onVerifyMobileServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // Dismissal comes after the listener call on every response path.
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<VerifyMobileNoModel> call, Throwable t) {
        // Transport errors and cancellation arrive here; the forwarded message may be null.
        Log.e(TAG, t.getMessage(), t);
        mOnVerifyMobileServiceListener.onVerifyMobileServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    /**
     * Implementations receive one of these per completed request unless the error body can't be
     * read.
     */
    public interface OnVerifyMObileServiceListener {
        void onVerifyMobileServiceSuccess(VerifyMobileNoModel tModel);

        void onVerifyMobileServiceFailure(VerifyMobileNoModel tModel);

        void onVerifyMobileServiceException(String errorMessage);

    }
}
