// Stand-in for the app's backend, test-only: the staff api endpoints (login, profile, vehicle in/out, passes, QR).
package standin.backend;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.backend.StandInServer.Req;
import standin.backend.StandInServer.Res;

import static standin.backend.StandInServer.fail;
import static standin.backend.StandInServer.ok;

/**
 * Answers the staff endpoints: route maps each request name to a handler and gives null for a name
 * it does not know. Handlers read fields through Req, read and change the shared Store from
 * server.store(), and reply with ok, fail or a Res.json envelope, while the legacy names reply
 * with an "info" field. preBookingIn and legacyOut rewrite r.json, call vehicleIn or vehicleOut,
 * and parse the reply bytes again. bookingView builds the booking object that detail, history,
 * search and QR scan return. A UPI payment goes through server.billing().consume before it is
 * recorded, and a refusal there becomes error 402.
 */
final class StaffApi {
    private final StandInServer server;

    StaffApi(StandInServer server) { this.server = server; }

    Res route(Req r, String name) throws JSONException {
        switch (name) {
            case "api/profile.php": return profile(r);
            case "api/update_profile.php": return updateProfile(r);
            case "api/logout.php": server.store().tokens.remove(r.token); return ok(new JSONObject().put("message", "Logged out"));
            case "api/vehicle_in.php": return vehicleIn(r, null);
            case "api/vehicle_service_in.php": return vehicleIn(r, "Service");
            case "api/pre_booking_vehicle_in.php": return preBookingIn(r);
            case "api/pre_booking_vehicles.php": return preBookings(r);
            case "api/vehicle_auto_search.php": return autoSearch(r);
            case "api/vehicle_detail.php": return vehicleDetail(r);
            case "api/vehicle_out.php": return vehicleOut(r);
            case "api/vehicle_history.php": return history(r);
            case "api/vehicle_history_search.php": return historySearch(r);
            case "api/check_monthly_pass.php": return checkPass(r);
            case "api/monthly_pass_add.php": return addPass(r);
            case "api/scan_vehicle_qr.php": return scanQr(r);
            case "api/vehicle_fare_info.php": return fareInfo(r);
            case "api/booking_types.php": return ok(new JSONObject().put("message", "OK").put("booking_types", new JSONArray(server.store().bookingTypes)));
            case "fareinfo": return fareList();
            case "VendorPassList": return passList();
            case "GetVehicleList": return vehicleList(r);
            case "VehicleOutDone": return legacyOut(r);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ accounts

    Res login(Req r) throws JSONException {
        Store st = server.store();
        String login = r.s("user_login"), password = r.json.has("password") ? r.json.optString("password") : r.s("password");
        if (login.isEmpty() || password.isEmpty()) return fail(400, "Please enter your login and password.");
        JSONObject s = st.staffByLogin(login);
        if (s == null || !s.getString("password").equals(password)) return fail(400, "Invalid login or password.");
        String token = Store.hex(32);
        st.tokens.put(token, s.getString("staff_id"));
        return ok(new JSONObject().put("message", "Login successful").put("token", token).put("result", st.staffResult(s)));
    }

    private Res profile(Req r) throws JSONException {
        return ok(new JSONObject().put("message", "OK").put("result", server.store().staffResult(r.staff)));
    }

    private Res updateProfile(Req r) throws JSONException {
        String name = r.s("staff_name");
        if (name.isEmpty()) return fail(400, "Name is required.");
        for (String k : new String[]{"staff_name", "address", "city", "state"}) if (r.json.has(k)) r.staff.put(k, r.s(k));
        if (r.upload != null && r.upload.length > 0) {
            String file = r.staff.getString("staff_id") + "-profile.jpg";
            server.store().photos.put(file, r.upload);
            r.staff.put("profile_image", server.store().photoUrl(file));
        }
        return ok(new JSONObject().put("message", "Profile updated").put("result", server.store().staffResult(r.staff)));
    }

    Res signup(Req r) throws JSONException {
        Store st = server.store();
        String email = r.s("email"), mobile = r.s("mobile").isEmpty() ? r.s("mobile_number") : r.s("mobile");
        String name = r.s("name").isEmpty() ? r.s("parking_name") : r.s("name");
        if (name.isEmpty() || email.isEmpty() || !mobile.matches("\\d{10}")) return fail(400, "Name, email and a 10-digit mobile number are required.");
        boolean taken = st.vendor.getString("user_email").equalsIgnoreCase(email) || st.vendor.getString("mobile_number").equals(mobile)
                || st.staffByLogin(email) != null || st.staffByLogin(mobile) != null;
        for (JSONObject g : st.registrations) taken |= g.getString("email").equalsIgnoreCase(email) || g.getString("mobile").equals(mobile);
        if (taken) return fail(409, "This email or mobile number is already registered.");
        JSONObject g = new JSONObject(r.json.toString()).put("email", email).put("mobile", mobile).put("name", name)
                .put("user_status", "0").put("registered_epoch", st.now());
        st.registrations.add(g);
        return ok(new JSONObject().put("message", "Registration received. The account is activated after review."));
    }

    /** Legacy info envelope: {"info":"success"|"fail", ...}; "response" repeats it for the newer readers. */
    private static Res info(boolean success, String message, JSONObject extra) throws JSONException {
        JSONObject o = extra == null ? new JSONObject() : extra;
        o.put("info", success ? "success" : "fail").put("status", success ? "success" : "fail")
                .put("response", new JSONObject().put("error_code", success ? 200 : 400).put("message", message));
        return Res.json(200, o);
    }

    Res verifyMobile(Req r) throws JSONException {
        String mobile = r.s("MobNo");
        for (JSONObject s : server.store().staff)
            if (s.getString("staff_mobile_number").equals(mobile)) return info(true, "Mobile number verified", null);
        return info(false, "This mobile number is not registered", null);
    }

    /** Needs an OTP texted to that mobile through the SMS gateway within the last 15 minutes. */
    Res updatePassword(Req r) throws JSONException {
        Store st = server.store();
        String mobile = r.s("MobNo").isEmpty() ? r.s("mobile_number") : r.s("MobNo");
        String password = r.s("password").isEmpty() ? r.s("newPassword") : r.s("password");
        JSONObject s = null;
        for (JSONObject x : st.staff) if (x.getString("staff_mobile_number").equals(mobile)) s = x;
        if (s == null) return info(false, "This mobile number is not registered", null);
        if (password.length() < 6) return info(false, "Password must have at least 6 characters", null);
        boolean otpSent = false;
        for (JSONObject m : st.sms) otpSent |= m.getString("mobile").equals(mobile) && st.now() - m.getLong("epoch") <= 900;
        if (!otpSent) return info(false, "No recent OTP was sent to this mobile number", null);
        s.put("password", password);
        return info(true, "Password updated", null);
    }

    // ------------------------------------------------------------------ vehicle in

    private Res vehicleIn(Req r, String forcedType) throws JSONException {
        Store st = server.store();
        String number = Store.plate(r.s("vehicle_number").isEmpty() ? r.s("vehicle_no") : r.s("vehicle_number"));
        String type = r.s("vehicle_type").toUpperCase(Locale.ROOT);
        String parkingType = forcedType != null ? forcedType : r.s("parking_type").isEmpty() || r.s("parking_type").equals("0") ? "Direct" : r.s("parking_type");
        if (!st.allowed(r.staff, "vehicle_in")) return fail(403, "Your vendor has not enabled vehicle entry for your staff account.");
        String perm = Store.bookingPermission(parkingType);
        if (perm != null && !st.allowed(r.staff, perm)) return fail(403, "Your vendor has not enabled " + parkingType + " entries for your staff account.");
        if ("yes".equalsIgnoreCase(r.s("staff_type")) && !st.allowed(r.staff, "booking_free")) return fail(403, "Your vendor has not enabled free staff entries for your staff account.");
        if (number.length() < 4) return fail(400, "Enter a valid vehicle number.");
        if (!type.equals("STAFF") && st.slabs(type).length() == 0) return fail(400, "Unknown vehicle type: " + r.s("vehicle_type"));
        if (st.blocked.contains(number)) return fail(400, "Vehicle " + number + " is blocked by the parking.");
        JSONObject open = st.openBooking(number);
        if (open != null) return fail(400, "Vehicle " + number + " is already parked (booking " + open.getString("booking_id") + ").");
        String payType = r.s("payment_type").isEmpty() ? "cash" : r.s("payment_type").toLowerCase(Locale.ROOT);
        int amount = "yes".equalsIgnoreCase(r.s("staff_type")) ? 0 : Math.max(0, Store.money(r.s("amount").isEmpty() ? r.s("adv_amt") : r.s("amount")));
        JSONObject pass = null;
        if (payType.equals("monthly")) {
            pass = st.activePass(number);
            if (pass == null) return fail(402, "No active monthly pass for " + number + ".");
            amount = 0;
        }
        if (payType.equals("upi") && amount > 0) {
            String problem = server.billing().consume(r.s("zoho_order_id"), r.s("in_payment_id"), amount, number);
            if (problem != null) return fail(402, problem);
        }
        JSONObject b = new JSONObject().put("booking_id", String.valueOf(st.nextBooking++)).put("vehicle_number", number)
                .put("vehicle_type", type).put("mobile_number", r.s("mobile_number").isEmpty() ? r.s("mobile_no") : r.s("mobile_number"))
                .put("parking_type", parkingType).put("payment_type", payType).put("staff_type", r.s("staff_type").isEmpty() ? "no" : r.s("staff_type"))
                .put("qr_type", pass != null ? "monthly_pass" : r.s("qr_type")).put("pass_id", pass == null ? "" : pass.getString("pass_id"))
                .put("staff_id", r.staff.getString("staff_id")).put("in_epoch", Store.sentTime(r.s("inTime"), st.now())).put("out_epoch", 0L).put("vehicle_status", "In")
                .put("vehicle_chassis_number", r.s("vehicle_chassis_number")).put("pre_booking_id", r.s("pre_booking_id"))
                .put("latitude", r.s("in_latitude")).put("longitude", r.s("in_longitude")).put("vehicle_image", "");
        JSONObject customer = st.customerByVehicle(number);
        b.put("customer_id", customer == null ? r.s("customer_id") : customer.getString("customer_id"));
        int serial = 1;
        for (JSONObject x : st.bookings) if (Store.appTime(x.getLong("in_epoch")).substring(0, 10).equals(Store.appTime(st.now()).substring(0, 10))) serial++;
        b.put("serial_number", String.format("%s%03d", Store.appTime(st.now()).substring(0, 2), serial));
        if (r.upload != null && r.upload.length > 0) {
            String file = b.getString("booking_id") + "-in.jpg";
            st.photos.put(file, r.upload);
            b.put("vehicle_image", st.photoUrl(file));
        }
        st.bookings.add(b);
        if (amount > 0) st.addPayment(b, null, r.staff, amount, payType, "advance", r.s("transaction_id"), r.s("in_payment_id"), r.s("zoho_order_id"));
        String note = pass != null ? "Monthly pass valid till " + pass.getString("end_date") : amount > 0 ? "Advance paid: Rs." + amount : "";
        return ok(new JSONObject().put("message", forcedType != null ? "Service vehicle entry saved" : "Vehicle parked in")
                .put("booking_id", b.getString("booking_id")).put("serial_number", b.getString("serial_number")).put("note", note)
                .put("parking_type", parkingType).put("vehicle_in_epoch", b.getLong("in_epoch"))
                .put("vehicle_in_date_time", Store.appTime(b.getLong("in_epoch"))).put("vehicle_image", b.getString("vehicle_image")));
    }

    private Res preBookings(Req r) throws JSONException {
        Store st = server.store();
        String q = Store.plate(r.s("vehicle_number"));
        JSONArray rows = new JSONArray();
        for (JSONObject p : st.preBookings) {
            if (!"pending".equals(p.getString("status")) || !Store.plate(p.getString("vehicle_number")).contains(q)) continue;
            JSONObject row = new JSONObject(p.toString());
            JSONObject c = st.customer(p.getString("customer_id"));
            row.put("first_name", c == null ? "" : c.getString("first_name")).put("last_name", c == null ? "" : c.getString("last_name"))
                    .put("mobile_number", c == null ? "" : c.getString("mobile_number"));
            rows.put(row);
        }
        if (rows.length() == 0) return fail(404, "No pre-bookings found.");
        return ok(new JSONObject().put("message", "OK").put("result", rows));
    }

    private Res preBookingIn(Req r) throws JSONException {
        Store st = server.store();
        JSONObject pb = null;
        for (JSONObject p : st.preBookings) if (p.getString("id").equals(r.s("pre_booking_id"))) pb = p;
        if (pb == null) return fail(404, "Pre-booking not found.");
        if (!"pending".equals(pb.getString("status"))) return fail(400, "This pre-booking was already used.");
        if (!Store.plate(pb.getString("vehicle_number")).equals(Store.plate(r.s("vehicle_number")))) return fail(400, "Vehicle number does not match the pre-booking.");
        r.json.put("parking_type", "Pre-booking").put("vehicle_type", pb.getString("vehicle_type")).put("amount", "0").put("payment_type", "online");
        Res res = vehicleIn(r, "Pre-booking");
        JSONObject body = new JSONObject(new String(res.bytes, java.nio.charset.StandardCharsets.UTF_8)).getJSONObject("response");
        if (body.getInt("error_code") != 200) return res;
        pb.put("status", "arrived");
        JSONObject b = st.booking(body.getString("booking_id"));
        int prepaid = Store.money(pb.opt("amount"));
        if (prepaid > 0) st.addPayment(b, null, r.staff, prepaid, "online", "pre_booking", "PB-" + pb.getString("id"), "", "");
        body.put("message", "Pre-booked vehicle parked in").put("note", prepaid > 0 ? "Prepaid online: Rs." + prepaid : "")
                .put("result", new JSONObject().put("booking_id", body.getString("booking_id")).put("serial_number", body.getString("serial_number")));
        return Res.json(200, new JSONObject().put("response", body));
    }

    // ------------------------------------------------------------------ search and detail

    private Res autoSearch(Req r) throws JSONException {
        String q = Store.plate(r.s("vehicle_number"));
        JSONArray rows = new JSONArray();
        for (JSONObject b : server.store().bookings)
            if ("In".equals(b.getString("vehicle_status")) && b.getString("vehicle_number").contains(q))
                rows.put(new JSONObject().put("vehicle_number", b.getString("vehicle_number")).put("booking_id", b.getString("booking_id")));
        return ok(new JSONObject().put("message", rows.length() == 0 ? "No parked vehicle matches" : "OK").put("vehicle_history", rows));
    }

    /** One booking as VehicleOutSearchModel.VehicleDetails and VehicleHistryModel.VehicleHistoryBean read it. */
    JSONObject bookingView(JSONObject b) throws JSONException {
        Store st = server.store();
        long out = b.getLong("out_epoch");
        JSONObject c = st.charge(b, out > 0 ? out : st.now());
        JSONObject v = new JSONObject().put("error_code", 200).put("id", b.getString("booking_id")).put("booking_id", b.getString("booking_id"))
                .put("serial_number", b.getString("serial_number")).put("vehicle_number", b.getString("vehicle_number"))
                .put("vehicle_type", b.getString("vehicle_type")).put("mobile_number", b.getString("mobile_number"))
                .put("vehicle_image", b.getString("vehicle_image")).put("qr_type", b.optString("qr_type")).put("pass_id", b.optString("pass_id"))
                .put("parking_type", b.getString("parking_type")).put("vehicle_status", b.getString("vehicle_status"))
                .put("vehicle_in_date_time", Store.appTime(b.getLong("in_epoch"))).put("vehicle_out_date_time", out > 0 ? Store.appTime(out) : "")
                .put("vehicle_in_epoch", b.getLong("in_epoch")).put("vehicle_out_epoch", out)
                .put("parking_name", st.vendor.getString("parking_name")).put("parking_address", st.vendor.getString("address"));
        for (String k : c.keySet()) v.put(k, c.get(k));
        v.put("advance_amount", c.getInt("previous_paid"));
        JSONArray slabs = st.slabs(b.getString("vehicle_type"));
        v.put("base_fare_amount", slabs.length() == 0 ? 0 : Store.money(slabs.getJSONObject(0).opt("amount")));
        JSONArray fares = new JSONArray();
        for (int i = 0; i < slabs.length(); i++)
            fares.put(new JSONObject(slabs.getJSONObject(i).toString()).put("id", String.valueOf(i + 1)).put("user_id", st.vendor.getString("id")).put("veh_type", b.getString("vehicle_type")));
        v.put("fares_info", fares);
        JSONObject staffMember = st.staffById(b.getString("staff_id"));
        v.put("staff_name", staffMember == null ? "" : staffMember.getString("staff_name"));
        v.put("customer_details", st.customerDetails(st.customer(b.optString("customer_id")), b.getString("mobile_number")));
        JSONArray hist = new JSONArray();
        for (JSONObject p : st.payments)
            if (b.getString("booking_id").equals(p.optString("booking_id")))
                hist.put(new JSONObject().put("id", p.getString("id")).put("amount", String.valueOf(p.getInt("amount")))
                        .put("payment_type", p.getString("payment_type")).put("transaction_id", p.getString("transaction_id"))
                        .put("payment_date_time", Store.appTime(p.getLong("epoch"))));
        v.put("payment_history", hist);
        return v;
    }

    private JSONObject findBooking(Req r) throws JSONException {
        Store st = server.store();
        if (!r.s("booking_id").isEmpty()) {
            JSONObject b = st.booking(r.s("booking_id"));
            return b != null && "In".equals(b.getString("vehicle_status")) ? b : null;
        }
        if (!r.s("serial_number").isEmpty()) {
            JSONObject found = null;
            for (JSONObject b : st.bookings)
                if (b.getString("serial_number").equalsIgnoreCase(r.s("serial_number")) && "In".equals(b.getString("vehicle_status"))) found = b;
            return found;
        }
        return st.openBooking(r.s("vehicle_number"));
    }

    private Res vehicleDetail(Req r) throws JSONException {
        JSONObject b = findBooking(r);
        if (b == null) return fail(404, "No parked vehicle found for " + (r.s("serial_number").isEmpty() ? r.s("vehicle_number") : "serial " + r.s("serial_number")) + ".");
        return ok(new JSONObject().put("message", "OK").put("vehicle_detail", bookingView(b)));
    }

    private Res history(Req r) throws JSONException {
        List<JSONObject> rows = new ArrayList<>(server.store().bookings);
        rows.sort((a, b) -> a.optString("vehicle_status").equals(b.optString("vehicle_status")) // opt*: no checked JSONException in a lambda
                ? Long.compare(b.optLong("in_epoch"), a.optLong("in_epoch")) : a.optString("vehicle_status").equals("In") ? -1 : 1);
        JSONArray out = new JSONArray();
        for (JSONObject b : rows.subList(0, Math.min(200, rows.size()))) out.put(bookingView(b));
        return ok(new JSONObject().put("message", out.length() == 0 ? "No vehicles yet" : "OK").put("vehicle_history", out));
    }

    private Res historySearch(Req r) throws JSONException {
        JSONObject latest = null;
        for (JSONObject b : server.store().bookings) if (b.getString("vehicle_number").equals(Store.plate(r.s("vehicle_number")))) latest = b;
        if (latest == null) return fail(400, "No history for this vehicle.");
        return ok(new JSONObject().put("message", "OK").put("vehicle_history", bookingView(latest)));
    }

    // ------------------------------------------------------------------ vehicle out

    private Res vehicleOut(Req r) throws JSONException {
        Store st = server.store();
        if (!st.allowed(r.staff, "vehicle_out")) return fail(403, "Your vendor has not enabled vehicle exit for your staff account.");
        JSONObject b = findBooking(r);
        if (b == null) return Res.json(200, new JSONObject().put("info", "fail").put("response",
                new JSONObject().put("error_code", 404).put("message", "No parked vehicle found for " + r.s("vehicle_number") + ".")));
        String outType = r.s("parking_type");
        if (!outType.isEmpty() && !outType.equals("0") && !outType.equalsIgnoreCase(b.getString("parking_type"))) {
            String perm = Store.bookingPermission(outType);
            if (perm != null && !st.allowed(r.staff, perm)) return fail(403, "Your vendor has not enabled " + outType + " for your staff account.");
            b.put("parking_type", outType);
        }
        if ("yes".equalsIgnoreCase(r.s("staff_type"))) {
            if (!st.allowed(r.staff, "booking_free")) return fail(403, "Your vendor has not enabled free staff exits for your staff account.");
            b.put("staff_type", "yes");
        }
        String payType = r.s("payment_type").isEmpty() ? "cash" : r.s("payment_type").toLowerCase(Locale.ROOT);
        int amount = st.exempt(b) ? 0 : Math.max(0, Store.money(r.s("amount")));
        if (payType.equals("upi") && amount > 0) {
            String problem = server.billing().consume(r.s("zoho_order_id"), r.s("out_payment_id"), amount, b.getString("vehicle_number"));
            if (problem != null) return fail(402, problem);
        }
        long now = Store.sentTime(r.s("outTime"), st.now());
        JSONObject payment = amount > 0 ? st.addPayment(b, null, r.staff, amount, payType, "out", r.s("transaction_id"), r.s("out_payment_id"), r.s("zoho_order_id")) : null;
        if (r.upload != null && r.upload.length > 0) {
            String file = b.getString("booking_id") + "-out.jpg";
            st.photos.put(file, r.upload);
            b.put("vehicle_out_image", st.photoUrl(file));
        }
        b.put("out_epoch", now).put("vehicle_status", "Out").put("out_staff_id", r.staff.getString("staff_id")).put("remark", r.s("remark"));
        JSONObject c = st.charge(b, now);
        b.put("final_total", c.getInt("total_parking_price"));
        return Res.json(200, new JSONObject().put("info", "success").put("response", new JSONObject().put("error_code", 200)
                .put("message", c.getInt("due_parking_price") > 0 ? "Vehicle out done. Rs." + c.getInt("due_parking_price") + " remains unpaid." : "Vehicle out done")
                .put("booking_id", b.getString("booking_id")).put("serial_number", b.getString("serial_number"))
                .put("id", payment == null ? "" : payment.getString("id")).put("vehicle_in_epoch", b.getLong("in_epoch"))
                .put("vehicle_out_epoch", now).put("vehicle_out_date_time", Store.appTime(now)).put("paid_amount", amount)
                .put("total_parking_price", c.getInt("total_parking_price")).put("due_parking_price", c.getInt("due_parking_price"))));
    }

    /** Old offline-sync exit (VehicleOutDialog, the sync): vendor_id, vehicle_number, collectAmount, outTime. */
    private Res legacyOut(Req r) throws JSONException {
        r.json.put("amount", r.s("collectAmount")).put("staff_type", "1".equals(r.s("staffstatus")) ? "yes" : "no");
        Res res = vehicleOut(r);
        JSONObject body = new JSONObject(new String(res.bytes, java.nio.charset.StandardCharsets.UTF_8));
        return info(body.getJSONObject("response").getInt("error_code") == 200, body.getJSONObject("response").getString("message"), null);
    }

    private Res vehicleList(Req r) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject b : server.store().bookings) if ("In".equals(b.getString("vehicle_status"))) list.put(b.getString("vehicle_number"));
        return info(true, "OK", new JSONObject().put("vehicleList", list));
    }

    // ------------------------------------------------------------------ passes, QR, fares

    private static JSONObject passView(Store st, JSONObject p) throws JSONException {
        JSONObject v = new JSONObject(p.toString()).put("status", st.passStatus(p)).put("amount", String.valueOf(p.getInt("amount")));
        v.remove("created_epoch");
        return v;
    }

    private Res checkPass(Req r) throws JSONException {
        Store st = server.store();
        JSONObject p = st.activePass(r.s("vehicle_number"));
        JSONObject res = new JSONObject().put("status", p != null).put("message", p != null ? "Monthly pass valid till " + p.getString("end_date") : "No active monthly pass");
        if (p != null) res.put("pass", passView(st, p));
        return ok(res);
    }

    private Res addPass(Req r) throws JSONException {
        Store st = server.store();
        if (!st.allowed(r.staff, "monthly_pass")) return passFail(403, "Your vendor has not enabled monthly passes for your staff account.");
        String number = Store.plate(r.s("vehicle_number")), type = r.s("vehicle_type").toUpperCase(Locale.ROOT);
        boolean free = "Free".equalsIgnoreCase(r.s("pass_type"));
        int amount = Store.money(r.s("amount"));
        LocalDateTime start = Store.passTime(r.s("start_date")), end = Store.passTime(r.s("end_date"));
        if (number.length() < 4) return passFail(400, "Enter a valid vehicle number.");
        if (start == null || end == null || !end.isAfter(start) || Duration.between(start, end).toDays() > 366) return passFail(400, "Enter a valid pass period.");
        if (free && !st.allowed(r.staff, "booking_free")) return passFail(403, "Your vendor has not enabled free passes for your staff account.");
        if (free && amount != 0) return passFail(400, "A free pass has no amount.");
        if (!free) {
            boolean configured = false;
            for (JSONObject rate : st.passRates) configured |= rate.getString("vehicle_type").equalsIgnoreCase(type) && Store.money(rate.opt("amount")) == amount;
            if (!configured) return passFail(400, "Rs." + amount + " is not a configured monthly pass fare for " + type + ".");
        }
        for (JSONObject p : st.passes) {
            if (!p.getString("vehicle_number").equals(number)) continue;
            LocalDateTime s = Store.passTime(p.getString("start_date")), e = Store.passTime(p.getString("end_date"));
            if (s != null && e != null && start.isBefore(e) && s.isBefore(end)) return passFail(409, number + " already has a pass from " + p.getString("start_date") + " till " + p.getString("end_date") + ".");
        }
        String payType = free ? "free" : r.s("payment_type").isEmpty() ? "cash" : r.s("payment_type").toLowerCase(Locale.ROOT);
        if (payType.equals("upi")) {
            String problem = server.billing().consume(r.s("zoho_order_id"), r.s("payment_id"), amount, number);
            if (problem != null) return passFail(402, problem);
        }
        JSONObject p = st.addPass(new JSONObject().put("vehicle_number", number).put("vehicle_type", type)
                .put("company_name", r.s("company_name")).put("mobile_number", r.s("mobile_number")).put("person_name", r.s("person_name"))
                .put("amount", amount).put("pass_type", free ? "Free" : "Paid").put("start_date", start.format(Store.PASS_TIME))
                .put("end_date", end.format(Store.PASS_TIME)).put("payment_type", payType).put("staff_id", r.staff.getString("staff_id"))
                .put("issue_date", r.s("issue_date").isEmpty() ? r.s("issueDate") : r.s("issue_date")), st.now());
        if (amount > 0) st.addPayment(null, p, r.staff, amount, payType, "pass", r.s("transaction_id"), r.s("payment_id"), r.s("zoho_order_id"));
        JSONObject res = passView(st, p).put("message", "Monthly pass created for " + number);
        return Res.json(200, new JSONObject().put("msg", res.getString("message")).put("response", res.put("error_code", 200)));
    }

    /** A refusal of monthly_pass_add: like its success, it carries "msg" beside the envelope. */
    private static Res passFail(int code, String message) throws JSONException {
        return Res.json(200, new JSONObject().put("msg", message)
                .put("response", new JSONObject().put("error_code", code).put("message", message)));
    }

    private Res passList() throws JSONException {
        Store st = server.store();
        JSONArray list = new JSONArray();
        for (JSONObject p : st.passes) if ("Active".equals(st.passStatus(p))) list.put(p.getString("vehicle_number"));
        return info(true, "OK", new JSONObject().put("vehList", list));
    }

    /**
     * A registered QR answers with its vehicle in "result" (booking_details while it is parked), refusals included, as
     * ScannerActivity's "Use Parking System" reads it: 402 for a customer vehicle without an active monthly pass or an
     * expired pass, 401 for a blocked vehicle. Only a QR that is not registered (404) has no result.
     */
    private Res scanQr(Req r) throws JSONException {
        Store st = server.store();
        String code = r.s("qr_code");
        JSONObject result = null;
        int error = 200;
        String message = null;
        for (JSONObject c : st.customers) {
            JSONArray vehicles = c.getJSONArray("vehicles");
            for (int i = 0; i < vehicles.length(); i++) {
                JSONObject v = (JSONObject) vehicles.opt(i);
                if (v.getString("qr_code").equals(code)) {
                    String number = Store.plate(v.getString("vehicle_number"));
                    result = new JSONObject().put("id", v.getString("qr_code")).put("customer_id", c.getString("customer_id"))
                            .put("vehicle_number", number).put("vehicle_type", v.getString("vehicle_type"))
                            .put("qr_type", "customer_vehicle").put("status", "Active").put("customer_details", st.customerDetails(c, null));
                    if (st.activePass(number) == null) { error = 402; message = "No active monthly pass for " + number + "."; }
                }
            }
        }
        if (result == null)
            for (JSONObject p : st.passes)
                if (p.getString("qr_code").equals(code)) {
                    String status = st.passStatus(p);
                    if (!"Active".equals(status)) { error = 402; message = "Monthly pass for " + p.getString("vehicle_number") + " is " + status.toLowerCase(Locale.ROOT) + " (valid " + p.getString("start_date") + " to " + p.getString("end_date") + ")."; }
                    result = new JSONObject().put("id", p.getString("pass_id")).put("pass_id", p.getString("pass_id"))
                            .put("vehicle_number", p.getString("vehicle_number")).put("vehicle_type", p.getString("vehicle_type"))
                            .put("qr_type", "monthly_pass").put("status", status).put("start_date", p.getString("start_date")).put("end_date", p.getString("end_date"))
                            .put("customer_details", st.passHolder(p));
                }
        if (result == null) return fail(404, "This QR code is not registered with this parking.");
        if (st.blocked.contains(result.getString("vehicle_number"))) { error = 401; message = "Vehicle " + result.getString("vehicle_number") + " is blocked by the parking."; }
        JSONObject open = st.openBooking(result.getString("vehicle_number"));
        result.put("vehicle_image", open == null ? "" : open.getString("vehicle_image"));
        if (open != null) {
            JSONObject view = bookingView(open);
            if (view.optString("qr_type").isEmpty()) view.put("qr_type", "customer_vehicle".equals(result.getString("qr_type")) ? "customer_vehicle" : "monthly_pass");
            result.put("booking_details", view);
        }
        if (message == null) message = open == null ? "Ready for vehicle in" : "Vehicle is parked: ready for vehicle out";
        return Res.json(200, new JSONObject().put("response", new JSONObject().put("error_code", error).put("message", message).put("result", result)));
    }

    private Res fareInfo(Req r) throws JSONException {
        Store st = server.store();
        String type = r.s("vehicle_type").toUpperCase(Locale.ROOT);
        JSONArray slabs = st.slabs(type);
        if (slabs.length() == 0) return fail(404, "No fares configured for " + r.s("vehicle_type") + ".");
        return ok(new JSONObject().put("message", "OK").put("fares_info", new JSONObject().put("vehicle_type", type).put("fares", slabs)));
    }

    private Res fareList() throws JSONException {
        Store st = server.store();
        JSONArray data = new JSONArray();
        for (String type : st.types()) {
            JSONArray slabs = st.slabs(type);
            for (int i = 0; i < slabs.length(); i++) {
                JSONObject f = (JSONObject) slabs.opt(i);
                data.put(new JSONObject().put("vehicle_type", type).put("fare", f.optString("initial_hr") + "-" + f.optString("ending_hr")
                        + "-" + f.optString("amount") + "-" + f.optString("hr_status")));
            }
        }
        return Res.json(200, new JSONObject().put("info", "success").put("data", data));
    }
}
