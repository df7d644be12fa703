/*
 * Wraps an error code, message and optional list of PassbookTransaction entries; response and
 * result can both be null and need checks.
 */
package com.developer.digital_parking.model

import java.util.ArrayList

data class GetPassBookData(
    val response: Response?
)  {
    data class Response(
        val error_code: String,
        val message: String,
        val result: ArrayList<PassbookTransaction>?


    )
}
