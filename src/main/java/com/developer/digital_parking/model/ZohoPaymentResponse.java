/*
 * Parses a reply that has a numeric code, a message and one payment_links object with status, id
 * and url; the nested class is static, so Gson can create it without an outer instance.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

public class ZohoPaymentResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("payment_links")
    public PaymentLink payment_links;

    public static class PaymentLink {
        @SerializedName("status")
        public String status;
        @SerializedName("payment_link_id")
        public String payment_link_id;
        @SerializedName("url")
        public String url;

    }
}
