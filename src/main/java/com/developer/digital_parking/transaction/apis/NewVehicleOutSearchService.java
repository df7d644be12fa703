/*
 * Sends a search map to the adapter's getvehicleOutSearch endpoint and reports the
 * VehicleOutSearchModel reply to its own nested listener. The call is enqueued and this is
 * returned for dialog chaining. onResponse reads the envelope's error_code field directly: a match
 * with ApiUrls.Sucess is a success and anything else is a failure. An empty body, a non-2xx status
 * or a transport error becomes an exception message, and the dialog is closed afterwards.
 */
package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.developer.digital_parking.model.VehicleOutSearchModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up a parked vehicle by number or serial number for the out screen. The loading
 * dialog is dismissed here after every reply.
 */
public class NewVehicleOutSearchService implements Callback<VehicleOutSearchModel> {
    private static final String TAG = NewVehicleOutSearchService.class.getSimpleName();
    private OnVehicleOutInfoServiceListener mOnVehicleOutInfoServiceListener;
    private Call<VehicleOutSearchModel> mCall;
    private ProgressDialog mProgressDialog;

    public NewVehicleOutSearchService(OnVehicleOutInfoServiceListener listener) {
        this.mOnVehicleOutInfoServiceListener = listener;
    }

    public NewVehicleOutSearchService getVehicleInfo(Map<String, String> map) {
        // Each call replaces mCall, and its reply arrives later on this object's callbacks.
        mCall = RestAdapter.getAdapter().getvehicleOutSearch(map);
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
        // Both callbacks call this, so the dialog may be null or already gone.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<VehicleOutSearchModel> call, Response<VehicleOutSearchModel> response) {
        // Only 2xx statuses reach the body checks; anything else goes straight to the error-body
        // branch.
        if (response.isSuccessful()) {
            VehicleOutSearchModel searchModel = response.body();
            // Success needs the body's error code to equal 200, even when the HTTP status is 2xx.
            if (searchModel == null) {
                // The null body has to be caught here, because the next branch dereferences
                // searchModel.response without a check.
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceException("Empty response body");
            } else if (searchModel.response.error_code != ApiUrls.Sucess) {
                // The model reached this branch with a code other than ApiUrls.Sucess and is
                // handed over whole.
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceFailure(searchModel);
            } else {
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceSuccess(searchModel);
            }
        } else {
            try {
                // Non-2xx error text is forwarded as is. A read failure is logged and produces no
                // callback.
                mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceException(response.errorBody().string());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // The dialog is closed after the listener runs on every response branch.
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call<VehicleOutSearchModel> call, Throwable t) {
        Log.e(TAG, t.getMessage(), t);
        // The throwable's message may be null.
        mOnVehicleOutInfoServiceListener.onVehicleOutInfoServiceException(t.getMessage());
        dismissLoadingDialog();
    }

    /**
     * This shares its name with the listener in NewVehicleOutInfoService but is a separate nested
     * type taking VehicleOutSearchModel. A class implementing both has to qualify each with its
     * outer class.
     */
    public interface OnVehicleOutInfoServiceListener {
        void onVehicleOutInfoServiceSuccess(VehicleOutSearchModel searchModel);

        void onVehicleOutInfoServiceFailure(VehicleOutSearchModel searchModel);

        void onVehicleOutInfoServiceException(String errorMessage);
    }
}
