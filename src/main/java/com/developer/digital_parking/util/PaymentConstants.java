/*
 * Holds only static constants; the private constructor blocks instantiation.
 */
package com.developer.digital_parking.util;

/** Payment method values. */
public final class PaymentConstants {
    public static final String PAYMENT_TYPE_CASH = "cash";
    public static final String PAYMENT_TYPE_UPI = "upi";

    private PaymentConstants() {
    }
}
