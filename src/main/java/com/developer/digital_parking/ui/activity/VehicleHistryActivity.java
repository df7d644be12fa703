/*
 * Reuses ParkingPaymentsActivity, except that its parkingHistory hook returns true.
 */
package com.developer.digital_parking.ui.activity;

public class VehicleHistryActivity extends ParkingPaymentsActivity {
    @Override
    protected boolean parkingHistory() {
        return true;
    }
}
