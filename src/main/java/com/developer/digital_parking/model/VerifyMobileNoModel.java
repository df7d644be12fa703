/*
 * Gson target that holds only the response's "info" string, mapped to mInfo through
 * @SerializedName.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

public class VerifyMobileNoModel {

    @SerializedName("info")
    private String mInfo;

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

}
