/*
 * Mutable, nullable string fields each default to empty, so an empty SignupData() can be filled
 * field by field.
 */
package com.developer.digital_parking.model

data class SignupData(
    var name:String?="",
    var email:String?="",
    var mobile:String?="",
    var place:String?="",
    var parkingType:String?="",
    var parkingCapacity:String?="",
    var parkingAddress:String?="",
    var state:String?="",
    var city:String?="",
    var policeStation:String?="",
    var shopRegistrationId:String?="",
)
