// Stand-in for the app's backend, test-only: the in-memory state seeded from stubs/backend/seed.json, plus the fare rules.
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** All state lives here; every public method is called with the store's monitor held (see StandInServer). */
final class Store {
    static final ZoneId IST = ZoneId.of("Asia/Kolkata");
    /** The app parses booking times with this pattern (OutChargesCalculate). */
    static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.ENGLISH).withZone(IST);
    static final DateTimeFormatter PASS_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ENGLISH);
    /** The offline sync sends in and out times so (JobIntenetServiceOreo), in India time. */
    static final DateTimeFormatter SENT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    static final DateTimeFormatter WALLET_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.ENGLISH).withZone(IST);
    private static final SecureRandom RANDOM = new SecureRandom();

    final JSONObject vendor;
    final JSONObject plan;
    final JSONObject fares;
    final List<JSONObject> staff = new ArrayList<>();
    final List<String> blocked = new ArrayList<>();
    final List<JSONObject> customers = new ArrayList<>();
    final List<JSONObject> preBookings = new ArrayList<>();
    final List<JSONObject> passRates = new ArrayList<>();
    final List<JSONObject> plans = new ArrayList<>();
    final List<String> bookingTypes = new ArrayList<>();
    final List<JSONObject> bookings = new ArrayList<>();
    final List<JSONObject> payments = new ArrayList<>();
    final List<JSONObject> passes = new ArrayList<>();
    final List<JSONObject> wallet = new ArrayList<>();
    final List<JSONObject> registrations = new ArrayList<>();
    final Map<String, JSONObject> orders = new HashMap<>();
    final Map<String, JSONObject> subscriptions = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, byte[]> photos = new HashMap<>();
    final List<JSONObject> sms = new ArrayList<>();
    long clockOffset;
    int nextBooking = 1001, nextPayment = 5001, nextPass = 301, nextWallet = 9001;

    Store(Path seedFile) throws Exception {
        JSONObject seed = new JSONObject(Files.readString(seedFile, StandardCharsets.UTF_8));
        vendor = seed.getJSONObject("vendor");
        plan = seed.getJSONObject("vendor_active_plan");
        fares = seed.getJSONObject("fare_info_price");
        LocalDate planStart = LocalDate.now(IST).minusDays(plan.optLong("started_days_ago", 30));
        plan.remove("started_days_ago");
        plan.put("subscription_start_date", planStart.toString())
                .put("subscription_end_date", planStart.plusDays(Long.parseLong(plan.getString("duration"))).toString());
        each(seed.getJSONArray("staff"), staff);
        each(seed.getJSONArray("customers"), customers);
        each(seed.getJSONArray("pre_bookings"), preBookings);
        each(seed.getJSONArray("monthly_pass_rates"), passRates);
        each(seed.getJSONArray("subscription_plans"), plans);
        JSONArray a = seed.getJSONArray("block_vehicles");
        for (int i = 0; i < a.length(); i++) blocked.add(plate(a.opt(i).toString()));
        a = seed.getJSONArray("booking_types");
        for (int i = 0; i < a.length(); i++) bookingTypes.add(a.opt(i).toString());
        long now = now();
        a = seed.getJSONArray("wallet");
        for (int i = 0; i < a.length(); i++) {
            JSONObject w = (JSONObject) a.opt(i);
            addWallet(w.getInt("amount"), w.getString("amount_type"), w.getString("transaction_type"),
                    w.getString("transaction_remarks"), "SEED-" + nextWallet, now - w.optLong("days_ago") * 86400);
        }
        a = seed.getJSONArray("passes");
        for (int i = 0; i < a.length(); i++) {
            JSONObject p = new JSONObject(a.opt(i).toString());
            LocalDate start = LocalDate.now(IST).minusDays(p.getLong("started_days_ago"));
            p.remove("started_days_ago");
            p.put("start_date", start.atStartOfDay().format(PASS_TIME));
            p.put("end_date", start.plusDays(p.getLong("days")).atStartOfDay().format(PASS_TIME));
            p.remove("days");
            addPass(p, Math.min(now, dayStart(start)));
        }
    }

    private static void each(JSONArray a, List<JSONObject> into) { for (int i = 0; i < a.length(); i++) into.add((JSONObject) a.opt(i)); }

    long now() { return System.currentTimeMillis() / 1000 + clockOffset; }

    static String plate(String s) { return s == null ? "" : s.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT); }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static int money(Object v) {
        if (v == null) return 0;
        try { return (int) Math.round(Double.parseDouble(v.toString().trim())); } catch (NumberFormatException e) { return 0; }
    }

    /** A time the app sent (SENT_TIME) as epoch seconds; the fallback when it sent none or one unreadable. */
    static long sentTime(String s, long fallback) {
        try { return LocalDateTime.parse(s.trim(), SENT_TIME).atZone(IST).toEpochSecond(); } catch (RuntimeException e) { return fallback; }
    }

    static String appTime(long epoch) { return epoch <= 0 ? "" : APP_TIME.format(Instant.ofEpochSecond(epoch)); }

    /** Accepts yyyy-MM-dd, yyyy-M-d, yyyy/MM/dd and dd-MM-yyyy; null when blank or unreadable. */
    static LocalDate day(String s) {
        if (s == null || s.isBlank()) return null;
        String[] p = s.trim().split("[-/ ]");
        try {
            if (p[0].length() == 4) return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
        } catch (RuntimeException e) { return null; }
    }

    static long dayStart(LocalDate d) { return d.atStartOfDay(IST).toEpochSecond(); }

    static LocalDateTime passTime(String s) {
        try { return LocalDateTime.parse(s.trim(), PASS_TIME); } catch (RuntimeException e) {
            LocalDate d = day(s);
            return d == null ? null : d.atStartOfDay();
        }
    }

    // ---------------------------------------------------------------- staff

    JSONObject staffById(String id) throws JSONException {
        for (JSONObject s : staff) if (s.getString("staff_id").equals(id)) return s;
        return null;
    }

    JSONObject staffByLogin(String login) throws JSONException {
        String l = login == null ? "" : login.trim();
        for (JSONObject s : staff)
            if (s.getString("staff_email").equalsIgnoreCase(l) || s.getString("staff_mobile_number").equals(l)) return s;
        return null;
    }

    boolean allowed(JSONObject s, String permission) throws JSONException {
        return s.getJSONObject("staff_permissions").optBoolean(permission, false);
    }

    /** The permission a booking type needs, after the app's own StaffPermissionPolicy; null for Direct and others. */
    static String bookingPermission(String type) {
        if (type == null) return null;
        switch (type.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "")) {
            case "zomato": case "zomoto": return "booking_zomato";
            case "swiggy": case "swigge": return "booking_swiggy";
            case "free": case "freevehicle": case "staff": case "stafffreevehicle": return "booking_free";
            case "admin": return "booking_admin";
            default: return null;
        }
    }

    /** LoginModel's result object for a staff member, vendor and plan included. */
    JSONObject staffResult(JSONObject s) throws JSONException {
        JSONObject r = new JSONObject();
        for (String k : new String[]{"staff_id", "staff_type", "staff_name", "staff_email", "staff_mobile_number",
                "staff_dob", "staff_added", "profile_image", "address", "state", "city"}) r.put(k, s.optString(k));
        r.put("user_id", vendor.getString("id"));
        r.put("vendor_id", vendor.getString("id"));
        r.put("login_status", s.optString("login_status", "1"));
        r.put("staff_permissions", s.getJSONObject("staff_permissions"));
        r.put("block_vehicles", new JSONArray(blocked));
        r.put("vendor_details", vendorDetails());
        r.put("vendor_active_plan", plan);
        r.put("fare_info_price", fares);
        return r;
    }

    JSONObject vendorDetails() throws JSONException {
        JSONObject v = new JSONObject(vendor.toString());
        v.put("wallet_amount", String.valueOf(walletBalance()));
        return v;
    }

    // ---------------------------------------------------------------- wallet

    int walletBalance() throws JSONException {
        int b = 0;
        for (JSONObject w : wallet) b += "Cr".equalsIgnoreCase(w.getString("amount_type")) ? w.getInt("amount") : -w.getInt("amount");
        return b;
    }

    JSONObject addWallet(int amount, String type, String txnType, String remarks, String txnId, long epoch) throws JSONException {
        JSONObject w = new JSONObject().put("id", String.valueOf(nextWallet++)).put("amount", amount).put("amount_type", type)
                .put("transaction_type", txnType).put("transaction_remarks", remarks).put("transaction_id", txnId).put("epoch", epoch);
        wallet.add(w);
        return w;
    }

    // ---------------------------------------------------------------- bookings and passes

    JSONObject openBooking(String vehicleNumber) throws JSONException {
        String p = plate(vehicleNumber);
        for (JSONObject b : bookings) if ("In".equals(b.getString("vehicle_status")) && b.getString("vehicle_number").equals(p)) return b;
        return null;
    }

    JSONObject booking(String id) throws JSONException {
        for (JSONObject b : bookings) if (b.getString("booking_id").equals(id)) return b;
        return null;
    }

    JSONObject customerByVehicle(String vehicleNumber) throws JSONException {
        String p = plate(vehicleNumber);
        for (JSONObject c : customers) {
            JSONArray a = c.getJSONArray("vehicles");
            for (int i = 0; i < a.length(); i++) if (plate(((JSONObject) a.opt(i)).getString("vehicle_number")).equals(p)) return c;
        }
        return null;
    }

    JSONObject customer(String id) throws JSONException {
        for (JSONObject c : customers) if (c.getString("customer_id").equals(id)) return c;
        return null;
    }

    JSONObject customerDetails(JSONObject c, String mobile) throws JSONException {
        JSONObject d = new JSONObject();
        if (c != null) for (String k : new String[]{"customer_id", "first_name", "last_name", "mobile_number", "address", "state", "city"}) d.put(k, c.optString(k));
        else d.put("customer_id", "").put("first_name", "").put("last_name", "").put("mobile_number", mobile == null ? "" : mobile);
        return d;
    }

    /** A pass's holder: the registered customer of its vehicle, else the person and mobile the pass was issued to. */
    JSONObject passHolder(JSONObject p) throws JSONException {
        JSONObject c = customerByVehicle(p.getString("vehicle_number"));
        JSONObject d = customerDetails(c, p.optString("mobile_number"));
        return c == null ? d.put("first_name", p.optString("person_name")) : d;
    }

    JSONObject addPass(JSONObject p, long epoch) throws JSONException {
        String id = String.valueOf(nextPass++);
        p.put("id", id).put("pass_id", id).put("qr_code", p.optString("qr_code", "PASS-" + id + "-" + hex(4)))
                .put("vehicle_number", plate(p.getString("vehicle_number"))).put("created_epoch", epoch);
        passes.add(p);
        return p;
    }

    /** "Active", "Expired" or "Upcoming" at the store's clock. */
    String passStatus(JSONObject p) throws JSONException {
        LocalDateTime now = LocalDateTime.ofInstant(Instant.ofEpochSecond(now()), IST);
        LocalDateTime start = passTime(p.getString("start_date")), end = passTime(p.getString("end_date"));
        if (end != null && !now.isBefore(end)) return "Expired";
        if (start != null && now.isBefore(start)) return "Upcoming";
        return "Active";
    }

    JSONObject activePass(String vehicleNumber) throws JSONException {
        String p = plate(vehicleNumber);
        for (JSONObject x : passes) if (x.getString("vehicle_number").equals(p) && "Active".equals(passStatus(x))) return x;
        return null;
    }

    /** Vehicle types with fares, in a stable order (2W, 3W, 4W, BUS, TRUCK). */
    List<String> types() {
        List<String> t = new ArrayList<>(fares.keySet());
        java.util.Collections.sort(t);
        return t;
    }

    JSONArray slabs(String vehicleType) {
        JSONArray a = fares.optJSONArray(vehicleType == null ? "" : vehicleType.toUpperCase(Locale.ROOT));
        return a == null ? new JSONArray() : a;
    }

    int paid(JSONObject booking) throws JSONException {
        int t = 0;
        for (JSONObject p : payments) if (booking.getString("booking_id").equals(p.optString("booking_id"))) t += p.getInt("amount");
        return t;
    }

    /** True where the app itself charges nothing: staff and free entries, Admin, STAFF vehicles and pass holders. */
    boolean exempt(JSONObject b) throws JSONException {
        String perm = bookingPermission(b.optString("parking_type"));
        return "yes".equalsIgnoreCase(b.optString("staff_type")) || "STAFF".equalsIgnoreCase(b.getString("vehicle_type"))
                || "booking_free".equals(perm) || "booking_admin".equals(perm) || "monthly".equalsIgnoreCase(b.optString("payment_type"))
                || activePass(b.getString("vehicle_number")) != null;
    }

    /**
     * Time parked and price, by the app's own rules (util/OutChargesCalculate), applied to the slabs of the
     * booking's vehicle type. The in time is cut to the minute, as the app reads it back from dd-MM-yyyy hh:mm a.
     */
    JSONObject charge(JSONObject b, long until) throws JSONException {
        long in = b.getLong("in_epoch") / 60 * 60;
        long ms = Math.max(0, until - in) * 1000;
        int days = (int) (ms / 86_400_000L);
        ms -= 86_400_000L * days;
        int hours = (int) (ms / 3_600_000L);
        ms -= 3_600_000L * hours;
        int minutes = (int) (ms / 60_000L);
        int total = 0;
        JSONArray slabs = slabs(b.getString("vehicle_type"));
        if (days < 1) {
            int hour = minutes > 1 ? hours + 1 : hours;
            for (int i = 0; i < slabs.length(); i++) {
                JSONObject s = (JSONObject) slabs.opt(i);
                int amount = money(s.opt("amount")), from = money(s.opt("initial_hr")), to = money(s.opt("ending_hr"));
                String kind = s.optString("hr_status");
                boolean inside = from < hour && to >= hour, passed = to <= hour;
                if (kind.equalsIgnoreCase("bs_fare") && (inside || passed)) total += amount;
                else if (kind.equalsIgnoreCase("per_hr") && inside) total += (hour - from) * amount;
                else if (kind.equalsIgnoreCase("per_hr") && passed) total += (to - from) * amount;
            }
        } else {
            int d = hours > 1 ? days + 1 : days;
            int max = 0;
            for (int i = 0; i < slabs.length(); i++) if (((JSONObject) slabs.opt(i)).optString("hr_status").equalsIgnoreCase("max")) max = money(((JSONObject) slabs.opt(i)).opt("amount"));
            total = max * d;
        }
        if (exempt(b)) total = 0;
        int paid = paid(b);
        return new JSONObject().put("time_in_days", days).put("time_in_hours", hours).put("time_in_minutes", minutes)
                .put("vehicle_in_diff", (days > 0 ? days + " day " : "") + hours + " hr " + minutes + " min")
                .put("total_parking_price", total).put("previous_paid", paid).put("due_parking_price", total - paid);
    }

    JSONObject addPayment(JSONObject booking, JSONObject pass, JSONObject staffMember, int amount, String type, String kind,
                          String txnId, String paymentId, String orderId) throws JSONException {
        JSONObject owner = booking != null ? booking : pass;
        JSONObject p = new JSONObject().put("id", String.valueOf(nextPayment++)).put("amount", amount)
                .put("payment_type", type == null || type.isBlank() ? "cash" : type.toLowerCase(Locale.ROOT)).put("kind", kind)
                .put("booking_id", booking == null ? "" : booking.getString("booking_id")).put("pass_id", pass == null ? "" : pass.getString("pass_id"))
                .put("vehicle_number", owner.getString("vehicle_number")).put("vehicle_type", owner.getString("vehicle_type"))
                .put("staff_id", staffMember == null ? "" : staffMember.getString("staff_id"))
                .put("transaction_id", txnId == null ? "" : txnId).put("payment_id", paymentId == null ? "" : paymentId)
                .put("order_id", orderId == null ? "" : orderId).put("epoch", now()).put("status", "confirmed");
        payments.add(p);
        return p;
    }

    String photoUrl(String name) { return "https://backend.example/digital-parking/staff/uploads/" + name; }
}
