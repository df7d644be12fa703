/*
 * Holds date-time pattern strings for formatting and parsing API timestamps.
 */
package com.developer.digital_parking.util

class ApiContants {
    companion object {
        // 2024-01-13 08:19:15
        const val apiFormatyyyyMMddHH = "yyyy-MM-dd HH:mm:ss"
        const val apiFormatyyyyMMdd = "yyyy-MM-dd hh:mm:ss"

        // 06-01-2024 06:00 AM
        const val apiFormatddMMyyyy = "dd-MM-yyyy hh:mm a"
    }
}
