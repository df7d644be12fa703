/*
 * Extension that parses a string as a decimal Int, falling back to zero.
 */
@file:JvmName("ExtKt")

package com.developer.digital_parking.util

fun String.getInt(): Int {
    return try {
        Integer.parseInt(this)
    } catch (ne: Exception) {
        // Text such as "12a", blank text or a value beyond Int range all yield 0, the same as a
        // real "0".
        0
    }
}
