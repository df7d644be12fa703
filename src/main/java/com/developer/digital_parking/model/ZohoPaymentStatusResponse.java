/*
 * Reads a payment status reply made of one payment object with id, reference, amount, currency and
 * status.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

public class ZohoPaymentStatusResponse {
    @SerializedName("payment")
    public Payment payment;

    public static class Payment {
        @SerializedName("payment_id")
        public String payment_id;
        @SerializedName("reference_id")
        public String reference_id;
        /**
         * amount is an int here, so a JSON amount with a fractional part makes Gson throw, unlike
         * the String amounts in other models.
         */
        @SerializedName("amount")
        public int amount;
        @SerializedName("currency")
        public String currency;
        @SerializedName("status")
        public String status;
    }
}
