/*
 * Wraps an error code, message and optional InvoiceData; callers null-check response and invoice
 * before use.
 */
package com.developer.digital_parking.model

data class GetInvoiceDetails(
    val response: Response?
)  {
    data class Response(
        val error_code: String,
        val message: String,
        val invoice: InvoiceData?


    )
}
