/*
 * Fetches the base fare list with an asynchronous Retrofit call and passes the outcome to one of
 * three listener methods. Success needs a body whose info is neither null nor "fail"; such a body
 * goes to failure. An empty body, an HTTP error or a network error goes to exception. getFareList
 * returns the service itself, which keeps the call in mCall.
 */
package com.developer.digital_parking.transaction.apis;

import android.util.Log;

import com.developer.digital_parking.model.FareListResponse;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the base fare list and reports it to OnFareListResponseListener.
 */
public class FareApiService implements Callback<FareListResponse> {
    private static final String TAG = FareApiService.class.getSimpleName();
    private Call<FareListResponse> mCall;
    private OnFareListResponseListener mOnFareListResponseListener;

    public FareApiService(OnFareListResponseListener listener) {
        mOnFareListResponseListener = listener;
    }

    public FareApiService getFareList(Map<String, String> params) {
        // Each call replaces mCall; an earlier call still in flight is not cancelled and will also
        // report to the listener.
        mCall = RestAdapter.getAdapter().getFareListResponse(params);
        // Runs the request in the background; on Android, Retrofit delivers onResponse and
        // onFailure on the main thread.
        mCall.enqueue(this);
        return this;
    }

    @Override
    public void onResponse(Call<FareListResponse> call, Response<FareListResponse> response) {
        if (response.isSuccessful()) {
            FareListResponse fareListResponse = response.body();
            // A null body is an exception; a null info or the exact, case-sensitive "fail" fails.
            if (fareListResponse == null) {
                mOnFareListResponseListener.onFareException("Empty response body");
            } else if (fareListResponse.getInfo() == null || fareListResponse.getInfo().equals("fail")) {
                mOnFareListResponseListener.onFareFailure(fareListResponse);
            } else {
                mOnFareListResponseListener.onFareSuccess(fareListResponse);
            }
        } else {
            try {
                // If reading the error body throws, the exception is only logged and no listener
                // method runs for this response.
                mOnFareListResponseListener.onFareException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    @Override
    public void onFailure(Call<FareListResponse> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // t.getMessage() can be null, so the listener may receive a null message.
        mOnFareListResponseListener.onFareException(t.getMessage());
    }

    public interface OnFareListResponseListener {
        void onFareSuccess(FareListResponse fareListResponse);

        void onFareFailure(FareListResponse fareListResponse);

        void onFareException(String message);
    }
}
