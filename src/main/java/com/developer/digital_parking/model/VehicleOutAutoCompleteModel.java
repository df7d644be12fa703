package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a reply holding "info" and "vehicleList".
 */
public class VehicleOutAutoCompleteModel {

    @SerializedName("info")
    private String mInfo;
    @SerializedName("vehicleList")
    private List<String> mVehicleList;

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    /**
     * Null when "vehicleList" is missing.
     */
    public List<String> getVehicleList() {
        return mVehicleList;
    }

    public void setVehicleList(List<String> vehicleList) {
        mVehicleList = vehicleList;
    }
}
