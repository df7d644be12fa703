/*
 * Holds the result of a vehicle entry that Gson reads from JSON: slip number, in time, status,
 * info text, a list of fare strings, charges, and two tax values. Each field is bound to its key
 * by @SerializedName, except vehicleStatus. charges is a double while the taxes stay strings, so a
 * missing "charges" key leaves it at 0.0.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleInModel {
    @SerializedName("cgst")
    private String cgst;
    @SerializedName("charges")
    private double charges;
    @SerializedName("fare")
    private List<String> mFare;
    @SerializedName("in_time")
    private String mInTime;
    @SerializedName("info")
    private String mInfo;
    @SerializedName("slip_no")
    private String mSlipNo;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("sgst")
    private String sgst;
    String vehicleStatus;

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public double getCharges() {
        return charges;
    }

    public void setCharges(double charges) {
        this.charges = charges;
    }

    public String getSgst() {
        return sgst;
    }

    public void setSgst(String sgst) {
        this.sgst = sgst;
    }

    public String getCgst() {
        return cgst;
    }

    public void setCgst(String cgst) {
        this.cgst = cgst;
    }

    /**
     * Returns the list Gson created, or null when the "fare" key was absent.
     */
    public List<String> getFare() {
        return mFare;
    }

    public void setFare(List<String> mFare) {
        this.mFare = mFare;
    }

    public String getInTime() {
        return mInTime;
    }

    public void setInTime(String mInTime) {
        this.mInTime = mInTime;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String mInfo) {
        this.mInfo = mInfo;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getSlipNo() {
        return mSlipNo;
    }

    public void setSlipNo(String mSlipNo) {
        this.mSlipNo = mSlipNo;
    }

}
