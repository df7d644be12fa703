/*
 * Maps raw booking type, QR type, status and pass id to the fixed labels printed on slips, with
 * empty strings meaning "no label".
 */
package com.developer.digital_parking.aemprinter;

public final class SlipIdentity {
    private SlipIdentity() {
    }

    public static String title(String bookingType, String qrType) {
        String value = bookingType == null ? "" : bookingType.trim();
        // This case is checked first so a "monthly_pass" QR type cannot turn a direct pass into a
        // plain "VEHICLE PASS".
        if ("Vehicle Pass / Direct".equalsIgnoreCase(value)) {
            return "VEHICLE PASS / DIRECT";
        }
        if ("Vehicle Pass".equalsIgnoreCase(value) || "monthly_pass".equals(qrType)) {
            return "VEHICLE PASS";
        }
        if ("Direct".equalsIgnoreCase(value) || "Visitor".equalsIgnoreCase(value)
                || "Visitor Parking".equalsIgnoreCase(value)) {
            return "VISITOR PARKING";
        }
        return "";
    }

    public static String phase(String status) {
        if ("in".equalsIgnoreCase(status)) return "ENTRY SLIP";
        if ("out".equalsIgnoreCase(status)) return "EXIT SLIP";
        // Null or any status other than in/out gives "VISIT SLIP".
        return "VISIT SLIP";
    }

    public static String passNumber(String passId) {
        String value = passId == null ? "" : passId.trim();
        // One to 19 digits with no leading zero, after trimming: " 42 " gives "42", while "007",
        // "" or "A1" give "".
        return value.matches("[1-9][0-9]{0,18}") ? value : "";
    }
}
