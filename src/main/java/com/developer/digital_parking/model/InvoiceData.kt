/*
 * Holds one invoice record with every field, including flags, dates and amounts, kept as raw text,
 * so any parsing must happen wherever it is read.
 */
package com.developer.digital_parking.model

/**
 * As a data class, equality, hashCode and copy compare every property; subscription_amount is the
 * only var, so it can be changed after construction, and that change affects equality.
 */
data class InvoiceData(
    val address: String,
    val auto_email: String,
    val block_vehicle: String,
    val city: String,
    val daily_report: String,
    val date_time: String,
    val duration: String,
    val fare_info: String,
    val id: String,
    val is_paid: String,
    val merchantTxnId: String,
    val monthly_pass: String,
    val monthly_report: String,
    val payment_type: String,
    val plan_name: String,
    val pre_booking: String,
    val report_export_capacity: String,
    val self_parking: String,
    val sms_notification: String,
    val staff_capacity: String,
    val state: String,
    val status: String,
    var subscription_amount: String,
    val subscription_end_date: String,
    val subscription_plan_id: String,
    val subscription_start_date: String,
    val txnId: String,
    val user_email: String,
    val vendor_id: String,
    val vendor_logo: String,
    val vendor_mobile: String,
    val vendor_name: String,
    val vsid: String,
    val wallet: String,
    val wanted_notification: String
)
