/*
 * Holds one nullable reply, typed as GetSubscriptionPlans.Response.
 */
package com.developer.digital_parking.model

class AddBalanceResponse(
    val response: GetSubscriptionPlans.Response?,
) {
    /**
     * Error code and message, both required non-null strings.
     */
    data class Response(
        val error_code: String,
        val message: String,
    )
}
