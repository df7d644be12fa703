/*
 * Holds one company's stored name, contact, time range and pass type.
 */
package com.developer.digital_parking.ui.dialog

data class CompanyEvent(
    val id: String,
    var name: String,
    var contact: String,
    var fromTime: String,
    var toTime: String,
    var type: AddCompanyActivity.PassType
)
