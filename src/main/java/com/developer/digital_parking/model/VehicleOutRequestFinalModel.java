/*
 * Persists one completed vehicle check-out as a Sugar ORM row: vehicle number, in and out times,
 * advance, total fare, collected amount, tax parts, charges, location and a timestamp. Every value
 * except the two flags is a String, amounts and coordinates included, so any arithmetic must parse
 * them first. The full constructor fills every field, while the empty one, which Sugar ORM uses to
 * rebuild rows, leaves the strings null and both flags false.
 */
package com.developer.digital_parking.model;

import com.orm.SugarRecord;

public class VehicleOutRequestFinalModel extends SugarRecord {
    /**
     * lat and lng are strings here, unlike the double coordinates in VehicleInRequestModel, so
     * converting between the two records needs parsing or formatting.
     */
    public String vehicle_no, inTime, adv_amt, total_Fare, collectAmount, cgst, sgst, charges, lat, lng, mOutTime, currentTimestamp;
    /**
     * Only isLocallyVehicleOut has an initializer, and staffstatus is false by Java default, so
     * both flags start false.
     */
    public boolean staffstatus, isLocallyVehicleOut = false;

    public VehicleOutRequestFinalModel() {
    }

    /**
     * Argument order differs from field order: the two booleans come right after collectAmount,
     * with cgst, sgst and charges after them, so positional calls must match this list and not the
     * field declaration.
     */
    public VehicleOutRequestFinalModel(String vehicle_no, String inTime, String adv_amt, String total_Fare, String collectAmount, boolean staffstatus, boolean isLocallyVehicleOut, String cgst, String sgst, String charges, String lat, String lng, String mOutTime, String currentTimestamp) {
        this.vehicle_no = vehicle_no;
        this.inTime = inTime;
        this.adv_amt = adv_amt;
        this.total_Fare = total_Fare;
        this.collectAmount = collectAmount;
        this.staffstatus = staffstatus;
        this.isLocallyVehicleOut = isLocallyVehicleOut;
        this.cgst = cgst;
        this.sgst = sgst;
        this.charges = charges;
        this.lat = lat;
        this.lng = lng;
        this.mOutTime = mOutTime;
        this.currentTimestamp = currentTimestamp;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getAdv_amt() {
        return adv_amt;
    }

    public void setAdv_amt(String adv_amt) {
        this.adv_amt = adv_amt;
    }

    public String getTotal_Fare() {
        return total_Fare;
    }

    public void setTotal_Fare(String total_Fare) {
        this.total_Fare = total_Fare;
    }

    public String getCollectAmount() {
        return collectAmount;
    }

    public void setCollectAmount(String collectAmount) {
        this.collectAmount = collectAmount;
    }

    public boolean getStaffstatus() {
        return staffstatus;
    }

    public void setStaffstatus(boolean staffstatus) {
        this.staffstatus = staffstatus;
    }

    public String getCgst() {
        return cgst;
    }

    public void setCgst(String cgst) {
        this.cgst = cgst;
    }

    public String getSgst() {
        return sgst;
    }

    public void setSgst(String sgst) {
        this.sgst = sgst;
    }

    public String getCharges() {
        return charges;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public boolean isLocallyVehicleOut() {
        return isLocallyVehicleOut;
    }

    public void setLocallyVehicleOut(boolean locallyVehicleOut) {
        isLocallyVehicleOut = locallyVehicleOut;
    }

    /**
     * Accessors keep the field's m prefix, giving getmOutTime and setmOutTime.
     */
    public String getmOutTime() {
        return mOutTime;
    }

    public void setmOutTime(String mOutTime) {
        this.mOutTime = mOutTime;
    }
}
