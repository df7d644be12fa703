/*
 * Validates a JSON status body for a payment QR screen and exposes its state, session id,
 * countdown and image as immutable fields; parse returns null for anything that does not fit. The
 * waiting, refresh and input_required states carry only state and session, while "ready" also
 * carries a PNG data URL and a lifetime in seconds. trustedOrigin checks a URL string against one
 * fixed HTTPS host, and deadline turns the lifetime into an absolute expiry time.
 */
package com.developer.digital_parking.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.Base64;

public final class UpiQrPresentation {
    private static final String PNG_PREFIX = "data:image/png;base64,";

    public final String state, image, session;
    public final int seconds;

    private UpiQrPresentation(String state, String image, int seconds, String session) {
        this.state = state;
        this.image = image;
        this.seconds = seconds;
        this.session = session;
    }

    /**
     * Requires scheme https, the one fixed host, no port or port 443, and no user-info part;
     * unparsable input returns false.
     */
    public static boolean trustedOrigin(String value) {
        try {
            URI uri = new URI(value);
            return "https".equals(uri.getScheme())
                && "payments.zoho.in".equals(uri.getHost())
                && (uri.getPort() == -1 || uri.getPort() == 443)
                && uri.getRawUserInfo() == null;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static UpiQrPresentation parse(String body) {
        // The body limit sits just above the 180000-character image limit, leaving room for the
        // other fields.
        if (body == null || body.length() > 181_000) return null;
        try {
            JsonObject value = new JsonParser().parse(body).getAsJsonObject();
            String session = value.get("session").getAsString();
            // The session must be exactly 36 characters drawn from lowercase hex digits and
            // hyphens.
            if (!session.matches("[0-9a-f-]{36}")) return null;
            String state = value.get("state").getAsString();
            if ("waiting".equals(state) || "refresh".equals(state) || "input_required".equals(state))
                return new UpiQrPresentation(state, null, 0, session);
            if (!"ready".equals(state)) return null;
            String image = value.get("image").getAsString();
            // intValueExact throws on a fractional or out-of-range number such as 12.5, and the
            // catch turns that into null.
            int seconds = value.get("seconds").getAsBigDecimal().intValueExact();
            if (seconds <= 0 || seconds > 900 || !image.startsWith(PNG_PREFIX) || image.length() > 180_000)
                return null;
            byte[] png = Base64.getDecoder().decode(image.substring(PNG_PREFIX.length()));
            byte[] magic = new byte[]{(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A};
            if (png.length < 8) return null;
            // Compares the first eight decoded bytes with the fixed signature table; invalid
            // Base64 throws earlier and is caught.
            for (int i = 0; i < magic.length; i++) if (png[i] != magic[i]) return null;
            return new UpiQrPresentation(state, image, seconds, session);
        } catch (RuntimeException error) {
            return null;
        }
    }

    /**
     * Decodes again on each call and only works on a ready result, since other states have a null
     * image.
     */
    public byte[] png() {
        return Base64.getDecoder().decode(image.substring(PNG_PREFIX.length()));
    }

    /** Uses the session lifetime, capped at the bill expiry when one is set. */
    public static long deadline(long observedMillis, int seconds, long billExpiryMillis, boolean hasBillExpiry) {
        // Example: observed 1_000_000 with 120 seconds gives 1_120_000; a set bill expiry of
        // 1_100_000 wins, while a false flag or an expiry of 0 keeps 1_120_000.
        long sessionDeadline = observedMillis + seconds * 1000L;
        return hasBillExpiry && billExpiryMillis > 0 ? Math.min(billExpiryMillis, sessionDeadline) : sessionDeadline;
    }
}
