/*
 * Holds a pass's date range, amount and payment type as plain strings.
 */
package com.developer.digital_parking.model

data class MonthlyPassPrintData(
val fromDate: String,
val toDate:String,
val amount: String,
val paymentType: String
)
