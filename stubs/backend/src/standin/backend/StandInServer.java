// Stand-in for the app's backend, test-only: one HTTPS server for every backend host the app names, state in memory.
package standin.backend;

/*
 * Usage (from the checkout root, as root for port 443):
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.backend.StandInServer
 *   java -cp target/test-classes:json-20231013.jar standin.backend.StandInServer
 * System properties (all optional):
 *   standin.port      HTTPS port, default 443 (the app sends its token and reads the clock only on 443)
 *   standin.host      loopback address to listen on, default 127.0.0.1 (the hosts file maps the names to it)
 *   standin.dir       folder holding seed.json and standin.p12, default stubs/backend
 *   standin.paymentTtl seconds a payment order stays pending before it expires, default 900
 * Clients map the host names with -Djdk.net.hosts.file=stubs/backend/hosts and trust the certificate with
 * -Djavax.net.ssl.trustStore=stubs/backend/truststore.p12 -Djavax.net.ssl.trustStorePassword=standin.
 * In tests: StandInServer s = StandInServer.start(); ... s.stop(); hooks: markPaid, lastOtp, smsMessages,
 * bookings, payments, registration, setVendorStatus, advanceClock, setUnreachable, reset.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer {
    static final String STAFF = "/digital-parking/staff/";
    static final String VENDOR = "/digital-parking/vendor/apis/";

    private final Path dir;
    private Store store;
    private final HttpsServer https;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final StaffApi staffApi = new StaffApi(this);
    private final RecordsApi recordsApi = new RecordsApi(this);
    private final BillingApi billingApi = new BillingApi(this);

    public static void main(String[] args) throws Exception {
        StandInServer s = start();
        System.out.println("Stand-in backend listening on https://127.0.0.1:" + s.port() + " (Ctrl-C stops it)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    /** Starts on the port given by the system property (443 by default). */
    public static StandInServer start() throws Exception {
        return start(Integer.getInteger("standin.port", 443));
    }

    private static StandInServer shared;

    /** One server for the whole JVM, started on first use (tests in several Robolectric sandboxes). */
    public static synchronized StandInServer shared() throws Exception {
        if (shared == null) shared = start();
        return shared;
    }

    /** Port 0 picks a free port. */
    public static StandInServer start(int port) throws Exception {
        return new StandInServer(Path.of(System.getProperty("standin.dir", "stubs/backend")), port);
    }

    private StandInServer(Path dir, int port) throws Exception {
        this.dir = dir;
        this.store = new Store(dir.resolve("seed.json"));
        InetAddress local = InetAddress.getByName(System.getProperty("standin.host", "127.0.0.1"));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("standin.p12"))) { ks.load(in, "standin".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(local, port), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.setExecutor(pool);
        https.start();
    }

    public int port() { return https.getAddress().getPort(); }

    public void stop() {
        https.stop(0);
        pool.shutdownNow();
    }

    // ------------------------------------------------------------------ test hooks

    /** Marks a payment order paid, as the payment provider would; only tests call this. False if unknown. */
    public boolean markPaid(String requestId) {
        synchronized (this) {
            try { return billingApi.markPaid(requestId); } catch (JSONException e) { throw new IllegalStateException(e); }
        }
    }

    /** The last one-time password texted to that mobile number through the SMS gateway, or null. */
    public String lastOtp(String mobile) {
        synchronized (this) {
            try {
                for (int i = store.sms.size() - 1; i >= 0; i--) {
                    JSONObject m = store.sms.get(i);
                    if (m.getString("mobile").equals(mobile.trim())) {
                        java.util.regex.Matcher d = java.util.regex.Pattern.compile("\\d{1,6}").matcher(m.getString("message"));
                        return d.find() ? d.group() : null;
                    }
                }
            } catch (JSONException e) { throw new IllegalStateException(e); }
            return null;
        }
    }

    /** Every text the SMS gateway accepted, oldest first: {mobile, message, sender, epoch}. */
    public List<String> smsMessages() {
        synchronized (this) {
            List<String> out = new ArrayList<>();
            for (JSONObject m : store.sms) out.add(m.toString());
            return out;
        }
    }

    /** The bookings of that vehicle number, oldest first, each as JSON text. */
    public List<String> bookings(String vehicleNumber) {
        synchronized (this) { return ofVehicle(store.bookings, vehicleNumber); }
    }

    /** The payments taken for that vehicle number, oldest first, each as JSON text. */
    public List<String> payments(String vehicleNumber) {
        synchronized (this) { return ofVehicle(store.payments, vehicleNumber); }
    }

    /** The rows of that vehicle number, as JSON text; called with the monitor held. */
    private static List<String> ofVehicle(List<JSONObject> rows, String vehicleNumber) {
        List<String> out = new ArrayList<>();
        for (JSONObject row : rows) {
            if (row.optString("vehicle_number").equalsIgnoreCase(Store.plate(vehicleNumber))) out.add(row.toString());
        }
        return out;
    }

    /** The sign-up (api/signup.php) stored for that email, as JSON, or null. */
    public String registration(String email) {
        synchronized (this) {
            for (JSONObject g : store.registrations) if (g.optString("email").equalsIgnoreCase(email.trim())) return g.toString();
            return null;
        }
    }

    /** Sets the vendor's user_status ("0" blocks login in the app). */
    public void setVendorStatus(String status) {
        synchronized (this) {
            try { store.vendor.put("user_status", status); } catch (JSONException e) { throw new IllegalStateException(e); }
        }
    }

    /** Moves the server clock forward (or back) by that many seconds, e.g. to price a long stay. */
    public void advanceClock(long seconds) { synchronized (this) { store.clockOffset += seconds; } }

    private volatile boolean unreachable;

    /** While true, each connection is closed unanswered, as in a network outage. */
    public void setUnreachable(boolean unreachable) { this.unreachable = unreachable; }

    /** Throws all state away and reads seed.json again. */
    public void reset() throws Exception {
        Store fresh = new Store(dir.resolve("seed.json"));
        synchronized (this) { store = fresh; unreachable = false; }
    }

    Store store() { return store; }

    BillingApi billing() { return billingApi; }

    // ------------------------------------------------------------------ plumbing

    /** One request as the app sends it: query and form parameters, the JSON in "request", an optional upload. */
    static final class Req {
        String method, host, path;
        final Map<String, String> params = new LinkedHashMap<>();
        JSONObject json = new JSONObject();
        byte[] body = new byte[0];
        String contentType = "";
        byte[] upload;
        JSONObject staff;
        String token;

        String s(String key) {
            Object v = json.opt(key);
            if (v == null || v == JSONObject.NULL) v = params.get(key);
            return v == null ? "" : v.toString().trim();
        }
    }

    /** An answer: JSON, or raw bytes with a content type. */
    static final class Res {
        final int status;
        final byte[] bytes;
        final String type;

        Res(int status, byte[] bytes, String type) { this.status = status; this.bytes = bytes; this.type = type; }

        static Res json(int status, Object body) { return new Res(status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8"); }
    }

    /** Success; the top-level "info" is what the app's older models (VehicleInModel...) read. */
    static Res ok(JSONObject response) throws JSONException {
        return Res.json(200, new JSONObject().put("info", "success").put("response", response.put("error_code", 200)));
    }

    /** Application-level refusal: HTTP 200 with the code in the body, as the app's services read it. */
    static Res fail(int code, String message) throws JSONException {
        return Res.json(200, new JSONObject().put("info", "fail")
                .put("response", new JSONObject().put("error_code", code).put("message", message)));
    }

    /** HTTP-level error whose body repeats the status, as util/PaymentApiError accepts it. */
    static Res error(int status, String message) {
        try {
            return Res.json(status, new JSONObject().put("response", new JSONObject().put("error_code", status).put("message", message)));
        } catch (JSONException e) { throw new IllegalStateException(e); } // Android's org.json checks it; never thrown here
    }

    private void handle(HttpExchange ex) throws IOException {
        if (unreachable) { ex.close(); return; }
        Res res;
        Req req = new Req();
        try {
            req.method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            req.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            req.path = ex.getRequestURI().getRawPath();
            parse(ex.getRequestURI().getRawQuery(), req.params);
            try (InputStream in = ex.getRequestBody()) { req.body = in.readAllBytes(); }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            req.contentType = ct == null ? "" : ct;
            if (req.contentType.startsWith("application/x-www-form-urlencoded"))
                parse(new String(req.body, StandardCharsets.UTF_8), req.params);
            else if (req.contentType.startsWith("multipart/")) req.upload = multipartFile(req.body, req.contentType);
            else if (req.contentType.startsWith("image/") && req.body.length > 0) req.upload = req.body;
            String raw = req.params.get("request");
            if (raw != null && !raw.isBlank()) {
                try { req.json = new JSONObject(raw); } catch (JSONException e) { req.json = new JSONObject(); }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) req.token = auth.substring(7).trim();
            synchronized (this) {
                if (req.token != null && req.token.matches("[0-9a-f]{64}")) {
                    String staffId = store.tokens.get(req.token);
                    req.staff = staffId == null ? null : store.staffById(staffId);
                }
                res = route(req);
            }
        } catch (Exception e) { // RuntimeException, and JSONException where it is checked (Android's org.json)
            if (e instanceof IOException) throw (IOException) e;
            e.printStackTrace();
            res = error(500, "Stand-in error: " + e.getClass().getSimpleName());
        }
        if (req.path != null && req.path.startsWith(STAFF + "api/"))
            ex.getResponseHeaders().set("X-VehiclePe-Server-Epoch", Long.toString(store.now()));
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(res.status, res.bytes.length == 0 ? -1 : res.bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(res.bytes); }
    }

    private Res route(Req r) throws JSONException {
        String h = r.host, p = r.path;
        boolean backend = h.equals("backend.example") || h.equals("localhost") || h.equals("127.0.0.1") || h.isEmpty();
        if (h.equals("sms.sample-garage.example") && p.startsWith("/rest/services/sendSMS/")) return billingApi.sms(r);
        if (h.equals("payhost.example") && p.startsWith("/vendor/apis/")) return billingApi.vendor(r, p.substring("/vendor/apis/".length()));
        if (h.equals("parking-api.example") && p.equals("/api/invoice")) return billingApi.invoiceDocument(r);
        if (h.equals("parkpilot.example") && p.startsWith("/downloads/android/")) return billingApi.update(r);
        if ((backend || h.equals("www.backend.example")) && p.startsWith(VENDOR)) {
            String name = p.substring(VENDOR.length());
            if (h.equals("www.backend.example") || name.equals("razorpay_subscription.php")) return billingApi.vendor(r, name);
            if (r.staff == null) return unauthorized();
            return billingApi.vendor(r, name);
        }
        if (backend && p.startsWith(STAFF)) {
            String name = p.substring(STAFF.length());
            if (name.startsWith("uploads/")) {
                byte[] photo = store.photos.get(name.substring("uploads/".length()));
                return photo == null ? error(404, "No such photo.") : new Res(200, photo, "image/jpeg");
            }
            switch (name) { // reachable without a staff session
                case "api/login.php": return staffApi.login(r);
                case "api/signup.php": return staffApi.signup(r);
                case "api/server_clock.php": return ok(new JSONObject().put("message", "OK").put("server_epoch", store.now()));
                case "VerifyStaffMobile": return staffApi.verifyMobile(r);
                case "UpdateStaffPassword": return staffApi.updatePassword(r);
                default:
            }
            // The profile refresh (MyApplication.getProfile) reads an ended session from the body's error_code.
            if (r.staff == null && name.equals("api/profile.php")) return fail(401, "Session expired. Please sign in again.");
            if (r.staff == null) return unauthorized();
            String vendorId = r.s("vendor_id").isEmpty() ? r.s("clientId") : r.s("vendor_id");
            if (!vendorId.isEmpty() && !vendorId.equals(store.vendor.getString("id"))) return fail(403, "This staff account belongs to another parking.");
            if (!r.s("staff_id").isEmpty() && !r.s("staff_id").equals(r.staff.getString("staff_id"))) return fail(403, "Staff id does not match the signed-in staff.");
            if (name.startsWith("api/payments/") || name.equals("api/create-payment") || name.equals("payment-status")) return billingApi.payments(r, name);
            Res res = staffApi.route(r, name);
            if (res == null) res = recordsApi.route(r, name);
            return res == null ? error(404, "No such endpoint: " + name) : res;
        }
        return error(404, "Nothing is served at " + h + p);
    }

    static Res unauthorized() { return error(401, "Session expired. Please sign in again."); }

    static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) { into.put(k, v); }
        }
    }

    /** The first file part of a multipart body (the app names it vehicle_image), or null. */
    static byte[] multipartFile(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int headerStart = at + mark.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0) return null;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headerEnd + 4);
            if (next < 0) return null;
            if (headers.toLowerCase(Locale.ROOT).contains("filename=")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(body, headerEnd + 4, next - headerEnd - 4);
                return out.toByteArray();
            }
            at = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static JSONArray page(List<JSONObject> rows, int page, int size) {
        JSONArray a = new JSONArray();
        for (int i = page * size; i < Math.min(rows.size(), (page + 1) * size); i++) a.put(rows.get(i));
        return a;
    }
}
