/*
 * Gson target for a payment session reply, with code and message at the top level beside a
 * payments_session object.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZohoSessionResponse {
    @SerializedName("payments_session")
    public PaymentsSession payments_session;
    public int code;
    public String message;

    // Nested class for payment session details
    public static class PaymentsSession {
        public String amount;
        public String currency;
        /**
         * amount is kept as a String, but created_time and expiry_time are longs, so the times
         * must be whole numbers in the JSON.
         */
        public long created_time;
        public long expiry_time;
        public String description;
        public String invoice_number;
        @SerializedName("payments_session_id")
        public String payments_session_id;
        @SerializedName("reference_number")
        public String reference_number;
        /**
         * Because the element type is Object, Gson fills entries with generic maps, strings,
         * doubles or booleans rather than typed objects.
         */
        @SerializedName("meta_data")
        public List<Object> meta_data;
    }

}
