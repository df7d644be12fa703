package com.developer.digital_parking.transaction.apis;

import android.app.ProgressDialog;
import android.content.Context;

import com.developer.digital_parking.model.BaseResponse;

/**
 * Holds the vehicle-in listener and loading dialog of the in screens. Those screens send their
 * vehicle-in requests themselves and only use this to close the dialog.
 */
public class NewVehicleINService {
    private OnVehicleINServiceListener mOnVehicleINServiceListener;
    private ProgressDialog mProgressDialog;

    public NewVehicleINService(OnVehicleINServiceListener onVehicleINServiceListener) {
        mOnVehicleINServiceListener = onVehicleINServiceListener;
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

    public interface OnVehicleINServiceListener {
        void onVehicleINServiceSuccess(BaseResponse baseResponse);

        void onVehicleINServiceFailure(BaseResponse baseResponse);

        void onVehicleINServiceException(String message);
    }
}
