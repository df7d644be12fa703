package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

/**
 * One fare entry of FareListResponse.
 */
public class VehicleFareData {

    /**
     * For example "2W", "4W" or "TRACT".
     */
    @SerializedName("vehicle_type")
    private String mVehicleType;
    /**
     * One entry as "from-to-amount-kind", for example "0-24-20-bs_fare"; kind is bs_fare, per_hr
     * or max.
     */
    @SerializedName("fare")
    private String mFare;

    public String getVehicleType() {
        return mVehicleType;
    }

    public void setVehicleType(String vehicleType) {
        mVehicleType = vehicleType;
    }

    public String getFare() {
        return mFare;
    }

    public void setFare(String fare) {
        mFare = fare;
    }
}
