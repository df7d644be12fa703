/*
 * Shared string constants: vehicle type codes that serve as selectable and saved vehicle values,
 * plus a UPI payment ID.
 */
package com.developer.digital_parking.util;

public interface Constants {

    String VEHICLE_TYPE_4W = "4W";
    String VEHICLE_TYPE_2W = "2W";
    String VEHICLE_TYPE_3W = "3W";
    String VEHICLE_TYPE_BUS = "BUS";
    String VEHICLE_TYPE_TRUCK = "TRUCK";
    String VEHICLE_TYPE_TRACTOR = "TRACTOR";
    String UPI_ID = "examplemerchant@freecharge";
}
