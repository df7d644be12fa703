/*
 * Describes one wallet transaction, storing amounts, ids, remarks, type and date as strings.
 */
package com.developer.digital_parking.model

data class PassbookTransaction(
    val creditAmount: String,
    val debitAmount: String,
    val id: String,
    val transaction_id: String,
    val transaction_remarks: String,
    val transaction_type: String,
    val wallet_date: String
)
