package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The base fare list: "info" and one "data" row per vehicle fare entry. It is also cached as JSON
 * in Config (setBaseFareArray) and read back for offline slips.
 */
public class FareListResponse {

    @SerializedName("info")
    private String mInfo;
    @SerializedName("data")
    private List<VehicleFareData> mData;

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    /**
     * Null when "data" is missing.
     */
    public List<VehicleFareData> getData() {
        return mData;
    }

    public void setData(List<VehicleFareData> data) {
        mData = data;
    }
}
