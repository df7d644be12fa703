/*
 * Stores a minimal check-out record, just vehicle number and out time, as a Sugar ORM row; the
 * empty constructor serves Sugar ORM when it loads rows, and the two-argument one serves callers.
 */
package com.developer.digital_parking.model;

import com.orm.SugarRecord;

public class VehicleOutRequestModel extends SugarRecord {
    public String vehicle_no, mOutTime;

    public VehicleOutRequestModel() {
    }

    public VehicleOutRequestModel(String vehicle_no, String mOutTime) {
        this.vehicle_no = vehicle_no;
        this.mOutTime = mOutTime;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getmOutTime() {
        return mOutTime;
    }

    public void setmOutTime(String mOutTime) {
        this.mOutTime = mOutTime;
    }

}
