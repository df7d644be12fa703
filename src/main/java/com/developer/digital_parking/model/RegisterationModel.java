/*
 * Gson binding for a reply carrying one "info" string, read into mInfo. The field is null when
 * that key is absent.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

public class RegisterationModel {
    @SerializedName("info")
    private String mInfo;

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }
}
