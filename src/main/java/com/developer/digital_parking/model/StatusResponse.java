/*
 * Gson binding for a reply's "status" string, held in a public field with no accessors.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("status")
    public String status;
}
