/*
 * Estimates backend time independent of the device clock: capture reads an epoch header from
 * successful backend responses and pairs it with elapsedRealtime at receipt, and now adds the
 * seconds elapsed since then, giving 0 once the sample is absent or over five minutes old. prepare
 * tags backend requests with a header, capture also stores per-booking in/out epochs from vehicle
 * in/out responses for receipt, and bind refreshes a label from a server_clock.php fetch. The
 * mutable state is read and written under the class lock.
 */
package com.developer.digital_parking.transaction;

import android.os.SystemClock;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ServerClock {
    /**
     * epoch holds server epoch seconds; observed holds the elapsedRealtime in milliseconds when
     * that value arrived.
     */
    private static long epoch;
    private static long observed;
    /**
     * Insertion order lets remember evict the oldest booking entry once more than 256 are held.
     */
    private static final Map<String, Long> events = new LinkedHashMap<>();

    /**
     * Both formats use a fixed Asia/Kolkata zone and English month names regardless of device
     * locale.
     */
    private static final DateTimeFormatter DISPLAY = DateTimeFormatter
        .ofPattern("dd MMM yyyy · HH:mm", Locale.ENGLISH)
        .withZone(ZoneId.of("Asia/Kolkata"));
    private static final DateTimeFormatter SLIP = DateTimeFormatter
        .ofPattern("dd/MM/yyyy hh:mm a", Locale.ENGLISH)
        .withZone(ZoneId.of("Asia/Kolkata"));

    private ServerClock() {}

    static synchronized void observe(long serverEpoch, long elapsedReceivedMs) {
        // Non-positive values, including the "0" default when the header is absent, leave the
        // previous sample in place.
        if (serverEpoch <= 0) return;
        epoch = serverEpoch;
        observed = elapsedReceivedMs;
    }

    // Server time is only trusted for five minutes after it was observed.
    public static synchronized long now() {
        // elapsedRealtime is monotonic, so device clock changes don't shift the result; e.g. epoch
        // 1,700,000,000 seen 90,500 ms ago yields 1,700,000,090, while 300,001 ms yields 0.
        long elapsed = SystemClock.elapsedRealtime() - observed;
        if (epoch <= 0 || elapsed < 0 || elapsed > 300_000) return 0;
        return epoch + elapsed / 1_000;
    }

    public static String format(long epochSeconds) {
        return epochSeconds > 0 ? SLIP.format(Instant.ofEpochSecond(epochSeconds)) : "Server time unavailable";
    }

    public static String display() {
        long epochSeconds = now();
        if (epochSeconds > 0) return DISPLAY.format(Instant.ofEpochSecond(epochSeconds)) + " · Server";
        return "Time recorded by server on save";
    }

    public static synchronized String receipt(String bookingId, boolean out) {
        Long stored = events.get(bookingId + (out ? ":out" : ":in"));
        return format(stored == null ? 0 : stored);
    }

    static synchronized void remember(String bookingId, boolean out, long epochSeconds) {
        if (bookingId == null || bookingId.isEmpty() || epochSeconds <= 0) return;
        events.put(bookingId + (out ? ":out" : ":in"), epochSeconds);
        while (events.size() > 256) events.remove(events.keySet().iterator().next());
    }

    /**
     * Backend means https on the base host and port, with a path under the base's api/ directory.
     */
    static boolean isBackend(HttpUrl url) {
        HttpUrl base = HttpUrl.parse("https://backend.example/digital-parking/staff/");
        HttpUrl apiBase = base == null ? null : base.resolve("api/");
        return apiBase != null
            && url.scheme().equals("https")
            && base.host().equals(url.host())
            && base.port() == url.port()
            && url.encodedPath().startsWith(apiBase.encodedPath());
    }

    public static Request prepare(Request request) {
        // Any incoming value is removed and the header is set only for backend requests, so other
        // hosts receive none.
        Request.Builder builder = request.newBuilder().removeHeader("X-VehiclePe-Time");
        if (isBackend(request.url())) builder.header("X-VehiclePe-Time", "server-v1");
        return builder.build();
    }

    public static void capture(Response response) {
        if (!isBackend(response.request().url()) || !response.isSuccessful()) return;
        // An unparsable epoch header throws NumberFormatException, which is swallowed so the
        // response still passes through.
        try {
            observe(Long.parseLong(response.header("X-VehiclePe-Server-Epoch", "0")), SystemClock.elapsedRealtime());
        } catch (RuntimeException ignored) {}

        String endpoint = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        if (!endpoint.equals("vehicle_in.php") && !endpoint.equals("vehicle_out.php")) return;
        try {
            // peekBody copies at most 64 KiB without consuming the body, so the caller still reads
            // the full response.
            String body = response.peekBody(65_536).string();
            JsonObject nested = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("response");
            // A missing error_code or any other shape mismatch throws and is swallowed, recording
            // nothing.
            if (nested == null || nested.get("error_code").getAsInt() != ApiUrls.Sucess || !nested.has("booking_id")) return;
            String bookingId = nested.get("booking_id").getAsString();
            if (nested.has("vehicle_in_epoch")) remember(bookingId, false, nested.get("vehicle_in_epoch").getAsLong());
            if (nested.has("vehicle_out_epoch")) remember(bookingId, true, nested.get("vehicle_out_epoch").getAsLong());
        } catch (RuntimeException | IOException ignored) {}
    }

    /**
     * Shows the cached estimate at once, then fetches; OkHttp callbacks run off the UI thread, so
     * label updates go through post.
     */
    public static void bind(TextView label) {
        label.setText(display());
        HttpUrl endpoint = HttpUrl.parse("https://backend.example/digital-parking/staff/");
        if (endpoint == null) return;
        OkHttpClient client = new OkHttpClient.Builder().callTimeout(12, TimeUnit.SECONDS).build();
        client.newCall(new Request.Builder().url(endpoint.resolve("api/server_clock.php"))
            .header("Cache-Control", "no-cache").build()).enqueue(new Callback() {
                @Override public void onFailure(Call call, IOException ignored) {
                    label.post(() -> label.setText(display()));
                }
                @Override public void onResponse(Call call, Response response) {
                    try (Response closing = response) {
                        capture(closing);
                    }
                    label.post(() -> label.setText(display()));
                }
            });
    }
}
