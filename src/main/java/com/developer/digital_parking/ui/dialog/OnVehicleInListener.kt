/*
 * Callback that receives a vehicle entry's booking, contact, vehicle, pricing and note details as
 * strings.
 */
package com.developer.digital_parking.ui.dialog

interface OnVehicleInListener {
    fun onVehicleIn(bookingId: String, serialNumber: String, mobileNumber: String, vehicleNumber: String, vehicleType: String, price: String, baseFareValue: String, note: String)
}
