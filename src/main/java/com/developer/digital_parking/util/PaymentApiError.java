package com.developer.digital_parking.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Shape/length-checks API-provided error text before it is shown to the user.
 */
public final class PaymentApiError {
    private PaymentApiError() {}

    /** Returns a trusted-format user message only for the API's normal error envelope. */
    public static String message(int code, String body) {
        // Only 4xx/5xx responses with bodies of at most 2048 characters are examined.
        if (code < 400 || code > 599 || body == null || body.length() > 2048) return null;
        try {
            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            // Accepts either an envelope nested under "response" or a flat one.
            JsonObject candidate = root.has("response") && root.get("response").isJsonObject()
                    ? root.getAsJsonObject("response") : root;
            // error_code must equal the HTTP status. A missing field throws, and the throw is
            // caught below.
            if (candidate.get("error_code").getAsInt() != code ||
                    !candidate.get("message").getAsJsonPrimitive().isString()) return null;
            String message = candidate.get("message").getAsString().trim();
            if (message.isEmpty() || message.length() > 300) return null;
            for (int i = 0; i < message.length(); i++) {
                // Text with any control character is rejected outright, not stripped.
                if (Character.isISOControl(message.charAt(i))) return null;
            }
            return message;
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    /** True only for a 404 whose error message is exactly "Payment not found.". */
    public static boolean canResumeMissingOrder(int code, String body) {
        return code == 404 && "Payment not found.".equals(message(code, body));
    }
}
