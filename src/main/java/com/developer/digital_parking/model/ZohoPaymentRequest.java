/*
 * Gson body for a payment request that maps camelCase fields to snake_case JSON keys such as
 * account_id and reference_id.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

public class ZohoPaymentRequest {
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("amount")
    public double amount;
    @SerializedName("currency")
    public String currency;
    @SerializedName("description")
    public String description;
    @SerializedName("expires_at")
    public String expiresAt;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("reference_id")
    public String referenceId;
    /**
     * notifyUser is a boxed Boolean, so it can stay null, and Gson leaves null fields out by
     * default.
     */
    @SerializedName("notify_user")
    public Boolean notifyUser;
    @SerializedName("return_url")
    public String returnUrl;
}
