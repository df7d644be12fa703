/*
 * Gson target whose JSON "info" key fills mInfo through @SerializedName, while status has no
 * annotation and binds to a key named "status".
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

public class VehicleOutDoneModel {

    @SerializedName("info")
    private String mInfo;

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
