/*
 * Wraps an error code, message and optional list of Subscription plans; response and plans can
 * both be null and need checks.
 */
package com.developer.digital_parking.model

import java.util.ArrayList

data class GetSubscriptionPlans(
    val response: Response?
)  {
    data class Response(
        val error_code: String,
        val message: String,
        val plans: ArrayList<Subscription>?


    )
}
