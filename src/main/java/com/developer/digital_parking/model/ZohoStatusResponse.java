/*
 * Holds one payment_link object whose id, amount, currency, reference, status and update time are
 * all plain strings.
 */
package com.developer.digital_parking.model;

public class ZohoStatusResponse {
    public PaymentLink payment_link;

    public static class PaymentLink {
        public String id;
        public String amount;
        public String currency;
        public String reference_number;
        public String status;
        public String updated_time;
    }
}
