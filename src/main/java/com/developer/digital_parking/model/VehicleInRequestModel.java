/*
 * Holds one vehicle check-in record as a SugarRecord, so Sugar ORM can store it as a row in the
 * table mapped from this class, and Serializable lets the whole object be written with Java
 * serialization. The no-argument constructor, which Sugar ORM uses to rebuild rows, presets status
 * to "In". The full constructor takes every value, status included, exactly as given.
 * isSyncedToServer starts false and only changes through its setter or the full constructor, so a
 * new record stays unsynced until a caller marks it.
 */
package com.developer.digital_parking.model;

import com.orm.SugarRecord;

import java.io.Serializable;

public class VehicleInRequestModel extends SugarRecord implements Serializable {
    public String vehicle_no;
    public String VehicleInTime;
    public double in_latitude;
    public double in_longitude;
    /**
     * Amounts, status and timestamp are plain strings that nothing here parses or checks, so their
     * format is whatever the caller supplies.
     */
    public String mobile_no, adv_amt, vehicle_type, status, currentTimestamp;
    public boolean isSyncedToServer = false;

    public VehicleInRequestModel() {

        status = "In";
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurrentTimestamp() {
        return currentTimestamp;
    }

    public void setCurrentTimestamp(String currentTimestamp) {
        this.currentTimestamp = currentTimestamp;
    }

    /**
     * Parameter order differs from field order: isSyncedToServer comes fifth, between in_longitude
     * and mobile_no, so positional calls must follow this signature.
     */
    public VehicleInRequestModel(String vehicle_no, String vehicleInTime, double in_latitude, double in_longitude, boolean isSyncedToServer, String mobile_no, String adv_amt, String vehicle_type, String status, String currentTimestamp) {
        this.vehicle_no = vehicle_no;
        VehicleInTime = vehicleInTime;
        this.in_latitude = in_latitude;
        this.in_longitude = in_longitude;
        this.isSyncedToServer = isSyncedToServer;
        this.mobile_no = mobile_no;
        this.adv_amt = adv_amt;
        this.vehicle_type = vehicle_type;
        this.status = status;
        this.currentTimestamp = currentTimestamp;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getAdv_amt() {
        return adv_amt;
    }

    public void setAdv_amt(String adv_amt) {
        this.adv_amt = adv_amt;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public double getIn_latitude() {
        return in_latitude;
    }

    public void setIn_latitude(double in_latitude) {
        this.in_latitude = in_latitude;
    }

    public double getIn_longitude() {
        return in_longitude;
    }

    public void setIn_longitude(double in_longitude) {
        this.in_longitude = in_longitude;
    }

    public boolean isSyncedToServer() {
        return isSyncedToServer;
    }

    public void setSyncedToServer(boolean syncedToServer) {
        isSyncedToServer = syncedToServer;
    }

    /**
     * Named getVehicleIn although it returns VehicleInTime; setVehicleIn below is its pair.
     */
    public String getVehicleIn() {
        return VehicleInTime;
    }

    public void setVehicleIn(String vehicleInTime) {
        VehicleInTime = vehicleInTime;
    }

}
