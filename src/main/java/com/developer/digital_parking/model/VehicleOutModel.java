/*
 * Gson-bound view of a vehicle check-out response: advance amount, fare lines, in and out times,
 * an info string and a nested TotalFare object. Fields prefixed m carry @SerializedName, so their
 * JSON keys drop the prefix, while status, vehicleNo and toPay bind by their own names. The empty
 * constructor leaves every field null until Gson or the setters fill it.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleOutModel {
    private String status;
    @SerializedName("advAmt")
    private String mAdvAmt;
    /**
     * Each fare line arrives as a plain string, and the list stays null, not empty, when the key
     * is absent.
     */
    @SerializedName("fareInfo")
    private List<String> mFareInfo;
    @SerializedName("inTime")
    private String mInTime;
    @SerializedName("info")
    private String mInfo;
    @SerializedName("outTime")
    private String mOutTime;
    /**
     * TotalFare is a separate type, read from a nested JSON object.
     */
    @SerializedName("totalFare")
    private TotalFare mTotalFare;
    private String vehicleNo;

    private String toPay;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToPay() {
        return toPay;
    }

    public void setToPay(String toPay) {
        this.toPay = toPay;
    }

    public VehicleOutModel() {
    }

    public String getAdvAmt() {
        return mAdvAmt;
    }

    public void setAdvAmt(String advAmt) {
        mAdvAmt = advAmt;
    }

    public List<String> getFareInfo() {
        return mFareInfo;
    }

    public void setFareInfo(List<String> fareInfo) {
        mFareInfo = fareInfo;
    }

    public String getInTime() {
        return mInTime;
    }

    public void setInTime(String inTime) {
        mInTime = inTime;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    public String getOutTime() {
        return mOutTime;
    }

    public void setOutTime(String outTime) {
        mOutTime = outTime;
    }

    public TotalFare getTotalFare() {
        return mTotalFare;
    }

    public void setTotalFare(TotalFare totalFare) {
        mTotalFare = totalFare;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

}
