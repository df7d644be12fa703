/*
 * Nests an error code, message and nullable VendorData inside a nullable response.
 */
package com.developer.digital_parking.model

data class GetVendorDetails(
    val response: Response?
) {
    data class Response(
        val error_code: String,
        val message: String,
        val vendor: VendorData?
    )
}
