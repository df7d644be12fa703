package com.developer.digital_parking.util

/**
 * Whole rupees of an amount that may carry decimals ("499.00" gives 499); 0 when it is not a number.
 */
fun getInt(amount: String): Int {
    return try {
        amount.toDouble().toInt()
    } catch (e: Exception) {
        0
    }
}
