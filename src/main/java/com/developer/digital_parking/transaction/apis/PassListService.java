/*
 * Requests the monthly-pass list with a parameter map and reports the PassListModel reply to
 * OnPassListServiceListener. There is no loading dialog here. Success is decided by the reply's
 * info string rather than an envelope error code.
 */
package com.developer.digital_parking.transaction.apis;

import android.util.Log;

import com.developer.digital_parking.model.PassListModel;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the vehicle numbers holding a monthly pass and reports them to OnPassListServiceListener.
 */
public class PassListService implements Callback<PassListModel> {
    private static final String TAG = PassListService.class.getSimpleName();
    private Call<PassListModel> mCall;
    private OnPassListServiceListener mOnPassListServiceListener;

    public PassListService(OnPassListServiceListener listener) {
        mOnPassListServiceListener = listener;
    }

    public PassListService passList(Map<String, String> params) {
        // The call is asynchronous; the listener hears the result only through onResponse or
        // onFailure.
        mCall = RestAdapter.getAdapter().getPassList(params);
        mCall.enqueue(this);
        return this;
    }

    @Override
    public void onResponse(Call<PassListModel> call, Response<PassListModel> response) {
        // Only a 2xx status reaches the info checks; other statuses go to the error-body branch.
        if (response.isSuccessful()) {
            PassListModel passListModel = response.body();
            // A null body is an exception; a null info or the exact, case-sensitive "fail" fails.
            if (passListModel == null) {
                mOnPassListServiceListener.onPassListServiceException("Empty response body");
            } else if (passListModel.getInfo() == null || passListModel.getInfo().equals("fail")) {
                // A null info is treated the same as "fail".
                mOnPassListServiceListener.onPassListServiceFailure(passListModel);
            } else {
                // Any other info value succeeds. For example, "FAIL" lands here because the
                // comparison is exact.
                mOnPassListServiceListener.onPassListServiceSuccess(passListModel);
            }
        } else {
            try {
                // The raw error body text is passed on. An IOException while reading it is only
                // logged.
                mOnPassListServiceListener.onPassListServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    @Override
    public void onFailure(Call<PassListModel> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // The throwable's message is forwarded and may be null.
        mOnPassListServiceListener.onPassListServiceException(t.getMessage());
    }

    public interface OnPassListServiceListener {
        void onPassListServiceSuccess(PassListModel passListModel);

        void onPassListServiceFailure(PassListModel passListModel);

        void onPassListServiceException(String message);
    }
}
