package com.developer.digital_parking.util;

import java.math.BigDecimal;

public final class PaymentValidation {
    private PaymentValidation() {}

    /** A positive whole-rupee amount (trailing ".0" allowed) that fits in an int, or 0. */
    public static int positiveWholeRupees(String value) {
        // Rejects signs, exponents, commas and non-zero fractions. For example, "10.50" gives 0,
        // "10.0" gives 10 and " 7 " gives 7.
        if (value == null || !value.trim().matches("[0-9]+(?:\\.0+)?")) return 0;
        try {
            // Throws above Integer.MAX_VALUE, so "3000000000" returns 0.
            int whole = new BigDecimal(value.trim()).intValueExact();
            return whole > 0 ? whole : 0;
        } catch (ArithmeticException | NumberFormatException ignored) {
            return 0;
        }
    }

    /** True only when the payment id matches, the order id is set, the amounts match exactly and the currency is INR. */
    public static boolean hasMatchingReceipt(String paymentId, String expectedPaymentId,
                                             String orderId, int amountRupees,
                                             int expectedAmountRupees, String currency) {
        // Requiring a positive expected amount means a zero expectation never matches.
        return hasId(paymentId) && paymentId.equals(expectedPaymentId) && hasId(orderId)
                && expectedAmountRupees > 0 && amountRupees == expectedAmountRupees && "INR".equals(currency);
    }


    /** Exactly 64 lowercase hex token characters, with staff and parking ids equal to the signed-in session. */
    public static boolean isSameStaffSession(String hexToken, String activeStaffId, String activeParkingId,
                                             String submittedStaffId, String submittedParkingId) {
        // Uppercase hex, or any length other than 64, fails.
        return hexToken != null && hexToken.matches("[a-f0-9]{64}") && hasId(activeStaffId) && hasId(activeParkingId)
                && activeStaffId.equals(submittedStaffId) && activeParkingId.equals(submittedParkingId);
    }

    private static boolean hasId(String value) {
        // Blank, "0" and "null" in any case all count as no id.
        return value != null && !value.trim().isEmpty() && !"0".equals(value.trim()) && !"null".equalsIgnoreCase(value.trim());
    }
}
