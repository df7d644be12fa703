/*
 * Models a Gson-parsed vehicle-in reply whose single "response" object maps snake_case JSON keys
 * onto nullable fields.
 */
package com.developer.digital_parking.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin makes a no-arg constructor, and a missing "response"
 * key leaves an empty Response instead of null.
 */
data class VehicleInResponse(
    @SerializedName("response")
    var response: Response? = Response()
) {
    data class Response(
        @SerializedName("error_code")
        var errorCode: Int? = null,
        @SerializedName("booking_id")
        var bookingId: String? = null,
        @SerializedName("serial_number")
        var serialNumber: String? = null,
        @SerializedName("note")
        var note: String? = null,
        @SerializedName("message")
        var message: String? = null,
    )
}
