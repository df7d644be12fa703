/*
 * Wraps a plan lookup result; both response and plans may be null.
 */
package com.developer.digital_parking.model

data class GetCurrentPlanDetails(
    val response: Response?
) {
    data class Response(
        val error_code: String,
        val message: String,
        val plans: CurrentPlanData?
    )
}
