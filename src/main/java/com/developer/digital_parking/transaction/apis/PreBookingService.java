/*
 * Requests pre-bookings through Retrofit with a map named headers and reports the reply to an
 * OnPreBooking listener as a success, a failure or an exception. The caller starts the call with
 * getPreBooking and can chain showLoadingDialog on the returned instance or stop the call with
 * cancel(). Each response path ends by dismissing the dialog after the listener has been called.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.MyBookingsModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreBookingService implements Callback<MyBookingsModel> {
    private static final String TAG = PreBookingService.class.getSimpleName();
    private Call<MyBookingsModel> mCall;
    /**
     * Receives every outcome; set once in the constructor and never replaced.
     */
    private OnPreBooking onPreBooking;
    private ProgressDialog mProgressDialog;

    public PreBookingService(OnPreBooking onVehicleINServiceListener) {
        this.onPreBooking = onVehicleINServiceListener;
    }

    /**
     * The map goes to the adapter's preBookings method unchanged, and the call runs in the
     * background; outcomes arrive only through the callback methods below.
     */
    public PreBookingService getPreBooking(Map<String, String> headers) {
        mCall = RestAdapter.getAdapter().preBookings(headers);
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
    public void onResponse(Call<MyBookingsModel> call, Response<MyBookingsModel> response) {
        if (response.isSuccessful()) {
            MyBookingsModel jsonResponse = response.body();
            // Only a missing body is treated as an exception here; any other body has the error
            // code of its inner response compared with ApiUrls.Sucess.
            if (jsonResponse == null) {
                onPreBooking.onPreBookingsServiceException("Empty response body");
            } else if (jsonResponse.getResponse().getError_code()!=ApiUrls.Sucess) {
                onPreBooking.onPreBookingsServiceFailure(jsonResponse);
            } else {
                onPreBooking.onPreBookingsServiceSuccess(jsonResponse);
            }
        } else {
            try {
                // If reading the error body throws, the error is only logged and the listener
                // hears nothing, though the dialog is still dismissed below.
                onPreBooking.onPreBookingsServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<MyBookingsModel> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // Reached for network errors and for a cancelled call; the message passed on may be null,
        // since Throwable.getMessage can return null.
        onPreBooking.onPreBookingsServiceException(t.getMessage());
        dismissLoadingDialog();
    }


    public interface OnPreBooking {
        void onPreBookingsServiceSuccess(MyBookingsModel preBookingsModel);

        void onPreBookingsServiceFailure(MyBookingsModel preBookingsModel);

        void onPreBookingsServiceException(String message);
    }
}
