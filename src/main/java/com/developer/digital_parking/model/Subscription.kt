/*
 * Holds one subscription record as a plain value type with no behaviour; every attribute is a
 * non-null String, so callers must parse amounts, dates and flags themselves.
 */
package com.developer.digital_parking.model

/**
 * As a data class, equals, hashCode and copy use all thirty fields, so records differing in any
 * one string are unequal.
 */
data class Subscription(
    val auto_email: String,
    val block_vehicle: String,
    val daily_report: String,
    val date_time: String,
    val duration: String,
    val fare_info: String,
    val id: String,
    val is_paid: String,
    val merchantTxnId: String,
    val monthly_pass: String,
    val monthly_report: String,
    val mystatus: String,
    val payment_type: String,
    val plan_name: String,
    val plan_amount: String,
    val pre_booking: String,
    val report_export_capacity: String,
    val self_parking: String,
    val sms_notification: String,
    val staff_capacity: String,
    val status: String,
    val subscription_amount: String,
    val subscription_end_date: String,
    val subscription_plan_id: String,
    val subscription_start_date: String,
    val txnId: String,
    val vendor_id: String,
    val vendor_logo: String,
    val wallet: String,
    val wanted_notification: String
)
