package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of RestService.changePassword (UpdateStaffPassword): "info" is "success" or "fail", as for
 * VerifyStaffMobile, and the response carries the message.
 */
public class ChangePasswordModel extends BaseResponse {

    @SerializedName("info")
    private String mInfo;

    public String getInfo() {
        return mInfo;
    }
}
