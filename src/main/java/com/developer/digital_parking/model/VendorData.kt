/*
 * Holds one vendor's parking record as an immutable value, with every field a String except
 * fcm_id, which is typed Any and so accepts any non-null value.
 */
package com.developer.digital_parking.model

/**
 * As a data class, equals, hashCode, toString and copy cover all these constructor properties, so
 * instances with equal values in every field compare equal.
 */
data class VendorData(
    val address: String,
    val adhar_image: String,
    val city: String,
    val close_time: String,
    val date_of_birth: String,
    val fcm_id: Any,
    val first_name: String,
    val id: String,
    val last_name: String,
    val latitude: String,
    val longitude: String,
    val mobile_number: String,
    val note: String,
    val online_booking_capacity: String,
    val open_time: String,
    val os: String,
    val otp: String,
    val pan_card_image: String,
    val parking_capacity: String,
    val parking_logo: String,
    val parking_name: String,
    val parking_type: String,
    val profile_image: String,
    val referral_code: String,
    val register_date: String,
    val social_type: String,
    val state: String,
    val user_email: String,
    val user_pass: String,
    val user_role: String,
    val user_status: String,
    val wallet_amount: String
)
