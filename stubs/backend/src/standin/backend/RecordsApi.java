// Stand-in for the app's backend, test-only: record lists, the dashboard and the date-range reports.
package standin.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.backend.StandInServer.Req;
import standin.backend.StandInServer.Res;

import static standin.backend.StandInServer.fail;
import static standin.backend.StandInServer.ok;

final class RecordsApi {
    private static final int PAGE = 20;
    private final StandInServer server;

    RecordsApi(StandInServer server) { this.server = server; }

    Res route(Req r, String name) throws JSONException {
        switch (name) {
            case "api/parking_records.php": return records(r);
            case "api/parking_dashboard.php": return dashboard(r);
            case "api/staff_vehicle_info.php": return staffVehicleInfo(r);
            case "api/filter_vehicle_history.php": return paymentTotals(r);
            default: return null;
        }
    }

    /*
     * api/parking_records.php — POST, query parameter request = JSON {kind, page, filter, search, date}.
     *   kind    "rates" | "passes" | "payments" | "history" | "wallet"
     *   page    zero-based page of 20 rows (default 0)
     *   filter  passes: "Active" (default) | "Expiring" (active, ends within 7 days) | "Expired" | "All"
     *           payments: "All" (default) | "Cash" | "UPI" | "FASTag"    history: "All" | "In" | "Out"
     *   search  passes: part of the vehicle number; payments/history: part of the vehicle number or the booking id
     *   date    payments/history: IST day yyyy-MM-dd (default today)
     * Answer: {"response":{"error_code":200,"message":"OK","kind":..,"page":..,"page_size":20,"total":<all rows that
     *   match>,"more":<another page exists>,"records":[...]}} (wallet adds "balance"). Refusals: error_code 403 with a
     *   message when the staff lacks the permission (rates/passes: monthly_pass; payments: payment_summary;
     *   history: vehicle_history), 400 for an unknown kind.
     * Rows (times are epoch seconds as text, "0" when not yet):
     *   rates:    {vehicle_type, amount}                       (the parking's monthly pass fares; all rows, one page)
     *   passes:   {id, pass_id, qr_code, vehicle_number, vehicle_type, pass_type "Paid"|"Free", amount, start_date,
     *              end_date ("yyyy-MM-dd HH:mm"), status "Active"|"Expired"|"Upcoming", payment_type, mobile_number, company_name}
     *   payments: {id, booking_id, vehicle_number, vehicle_type, amount, payment_type "cash"|"upi"|"fastag"|"online"|...,
     *              payment_date_time, status ("confirmed"), parking_type, vehicle_status "In"|"Out",
     *              vehicle_in_date_time, vehicle_out_date_time}  — payments this staff member took on that day
     *   history:  {id (= booking_id), booking_id, serial_number, vehicle_number, vehicle_type, parking_type, amount (paid
     *              so far), payment_type, payment_date_time (last payment), status and vehicle_status "In"|"Out",
     *              vehicle_in_date_time, vehicle_out_date_time} — bookings of the parking that came in on that day
     *   wallet:   {id, transaction_id, amount, amount_type "Cr"|"Dr", transaction_type, transaction_remarks, wallet_date}
     *              newest first; "balance" is the wallet balance in rupees
     */
    private Res records(Req r) throws JSONException {
        Store st = server.store();
        String kind = r.s("kind");
        int page = Math.max(0, Store.money(r.s("page")));
        String filter = r.s("filter"), search = r.s("search").trim();
        LocalDate day = Store.day(r.s("date"));
        if (day == null) day = LocalDate.ofInstant(java.time.Instant.ofEpochSecond(st.now()), Store.IST);
        long from = Store.dayStart(day), to = Store.dayStart(day.plusDays(1));
        List<JSONObject> rows = new ArrayList<>();
        JSONObject extra = new JSONObject();
        switch (kind) {
            case "rates":
                if (!st.allowed(r.staff, "monthly_pass")) return fail(403, "Your vendor has not enabled monthly passes for your staff account.");
                for (JSONObject x : st.passRates) rows.add(new JSONObject().put("vehicle_type", x.getString("vehicle_type")).put("amount", String.valueOf(Store.money(x.opt("amount")))));
                page = 0;
                return answer(kind, 0, rows, rows.size(), extra);
            case "passes": {
                if (!st.allowed(r.staff, "monthly_pass")) return fail(403, "Your vendor has not enabled monthly passes for your staff account.");
                String f = filter.isEmpty() ? "Active" : filter;
                for (int i = st.passes.size() - 1; i >= 0; i--) {
                    JSONObject p = st.passes.get(i);
                    String status = st.passStatus(p);
                    java.time.LocalDateTime end = Store.passTime(p.getString("end_date"));
                    boolean expiring = "Active".equals(status) && end != null
                            && end.isBefore(java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(st.now()), Store.IST).plusDays(7));
                    boolean keep = f.equalsIgnoreCase("All") || f.equalsIgnoreCase(status) || f.equalsIgnoreCase("Expiring") && expiring;
                    if (!keep || !p.getString("vehicle_number").contains(Store.plate(search))) continue;
                    JSONObject row = new JSONObject();
                    for (String k : new String[]{"id", "pass_id", "qr_code", "vehicle_number", "vehicle_type", "pass_type", "start_date", "end_date", "payment_type", "mobile_number", "company_name"})
                        row.put(k, p.optString(k));
                    rows.add(row.put("amount", String.valueOf(p.getInt("amount"))).put("status", status));
                }
                break;
            }
            case "payments": {
                if (!st.allowed(r.staff, "payment_summary")) return fail(403, "Your vendor has not enabled payment history for your staff account.");
                for (int i = st.payments.size() - 1; i >= 0; i--) {
                    JSONObject p = st.payments.get(i);
                    long t = p.getLong("epoch");
                    if (t < from || t >= to || !p.getString("staff_id").equals(r.staff.getString("staff_id"))) continue;
                    if (!filter.isEmpty() && !filter.equalsIgnoreCase("All") && !filter.equalsIgnoreCase(p.getString("payment_type"))) continue;
                    if (!matches(search, p.getString("vehicle_number"), p.getString("booking_id"))) continue;
                    JSONObject b = p.getString("booking_id").isEmpty() ? null : st.booking(p.getString("booking_id"));
                    rows.add(new JSONObject().put("id", p.getString("id")).put("booking_id", p.getString("booking_id"))
                            .put("vehicle_number", p.getString("vehicle_number")).put("vehicle_type", p.getString("vehicle_type"))
                            .put("amount", String.valueOf(p.getInt("amount"))).put("payment_type", p.getString("payment_type"))
                            .put("payment_date_time", String.valueOf(t)).put("status", p.getString("status"))
                            .put("parking_type", b == null ? "Monthly pass" : b.getString("parking_type"))
                            .put("vehicle_status", b == null ? "" : b.getString("vehicle_status"))
                            .put("vehicle_in_date_time", b == null ? "0" : String.valueOf(b.getLong("in_epoch")))
                            .put("vehicle_out_date_time", b == null ? "0" : String.valueOf(b.getLong("out_epoch"))));
                }
                break;
            }
            case "history": {
                if (!st.allowed(r.staff, "vehicle_history")) return fail(403, "Your vendor has not enabled vehicle history for your staff account.");
                for (int i = st.bookings.size() - 1; i >= 0; i--) {
                    JSONObject b = st.bookings.get(i);
                    long t = b.getLong("in_epoch");
                    if (t < from || t >= to) continue;
                    if (!filter.isEmpty() && !filter.equalsIgnoreCase("All") && !filter.equalsIgnoreCase(b.getString("vehicle_status"))) continue;
                    if (!matches(search, b.getString("vehicle_number"), b.getString("booking_id"))) continue;
                    JSONObject last = null;
                    for (JSONObject p : st.payments) if (p.getString("booking_id").equals(b.getString("booking_id"))) last = p;
                    rows.add(new JSONObject().put("id", b.getString("booking_id")).put("booking_id", b.getString("booking_id"))
                            .put("serial_number", b.getString("serial_number")).put("vehicle_number", b.getString("vehicle_number"))
                            .put("vehicle_type", b.getString("vehicle_type")).put("parking_type", b.getString("parking_type"))
                            .put("amount", String.valueOf(st.paid(b))).put("payment_type", last == null ? "" : last.getString("payment_type"))
                            .put("payment_date_time", last == null ? "0" : String.valueOf(last.getLong("epoch")))
                            .put("status", b.getString("vehicle_status")).put("vehicle_status", b.getString("vehicle_status"))
                            .put("vehicle_in_date_time", String.valueOf(t)).put("vehicle_out_date_time", String.valueOf(b.getLong("out_epoch"))));
                }
                break;
            }
            case "wallet":
                for (int i = st.wallet.size() - 1; i >= 0; i--) {
                    JSONObject w = st.wallet.get(i);
                    rows.add(new JSONObject().put("id", w.getString("id")).put("transaction_id", w.getString("transaction_id"))
                            .put("amount", String.valueOf(w.getInt("amount"))).put("amount_type", w.getString("amount_type"))
                            .put("transaction_type", w.getString("transaction_type")).put("transaction_remarks", w.getString("transaction_remarks"))
                            .put("wallet_date", Store.WALLET_TIME.format(java.time.Instant.ofEpochSecond(w.getLong("epoch")))));
                }
                extra.put("balance", String.valueOf(st.walletBalance()));
                break;
            default:
                return fail(400, "Unknown record kind: " + kind);
        }
        return answer(kind, page, rows, rows.size(), extra);
    }

    private static boolean matches(String search, String vehicle, String bookingId) {
        return search.isEmpty() || vehicle.contains(Store.plate(search)) || bookingId.equals(search.trim());
    }

    private static Res answer(String kind, int page, List<JSONObject> rows, int total, JSONObject extra) throws JSONException {
        JSONObject res = extra.put("message", "OK").put("kind", kind).put("page", page).put("page_size", PAGE).put("total", total)
                .put("more", (page + 1) * PAGE < total).put("records", kind.equals("rates") ? new JSONArray(rows) : StandInServer.page(rows, page, PAGE));
        return ok(res);
    }

    /*
     * api/parking_dashboard.php — POST, request = JSON {from, to}: IST days yyyy-MM-dd, both inclusive; either one
     * empty means today. Needs the payment_summary permission (else error_code 403).
     * Answer: {"response":{"error_code":200,"message":"OK","from":"yyyy-MM-dd","to":"yyyy-MM-dd","scope":"staff",
     *   "vehicles_in":<bookings this staff member took in during the range>,
     *   "vehicles_out":<bookings this staff member took out during the range>,
     *   "active":<vehicles parked right now, whole parking>,
     *   "passes_issued":<passes this staff member issued in the range>, "passes_active":<active passes, whole parking>,
     *   "receipts":<payments this staff member took>, "pending":<those of them not confirmed>, "total_amount":<their sum>, "cash_amount", "upi_amount",
     *   "fastag_amount", "other_amount" (pre-paid online and the rest), all whole rupees as numbers,
     *   "by_vehicle_type":[{"vehicle_type","vehicles_in","amount"}] for 2W, 3W, 4W, BUS, TRUCK}}
     */
    private Res dashboard(Req r) throws JSONException {
        Store st = server.store();
        if (!st.allowed(r.staff, "payment_summary")) return fail(403, "Your vendor has not enabled payment history for your staff account.");
        LocalDate today = LocalDate.ofInstant(java.time.Instant.ofEpochSecond(st.now()), Store.IST);
        LocalDate fromDay = Store.day(r.s("from")), toDay = Store.day(r.s("to"));
        if (fromDay == null || toDay == null) fromDay = toDay = today;
        if (toDay.isBefore(fromDay)) return fail(400, "The end date is before the start date.");
        long from = Store.dayStart(fromDay), to = Store.dayStart(toDay.plusDays(1));
        String me = r.staff.getString("staff_id");
        int in = 0, out = 0, active = 0, receipts = 0, pending = 0, total = 0, cash = 0, upi = 0, fastag = 0, other = 0, issued = 0, activePasses = 0;
        Map<String, int[]> byType = new LinkedHashMap<>();
        for (String t : st.types()) byType.put(t, new int[2]);
        for (JSONObject b : st.bookings) {
            if ("In".equals(b.getString("vehicle_status"))) active++;
            long tin = b.getLong("in_epoch"), tout = b.getLong("out_epoch");
            if (tin >= from && tin < to && b.getString("staff_id").equals(me)) {
                in++;
                byType.computeIfAbsent(b.getString("vehicle_type"), k -> new int[2])[0]++;
            }
            if (tout >= from && tout < to && me.equals(b.optString("out_staff_id"))) out++;
        }
        for (JSONObject p : st.payments) {
            long t = p.getLong("epoch");
            if (t < from || t >= to || !p.getString("staff_id").equals(me)) continue;
            int a = p.getInt("amount");
            receipts++;
            if (!"confirmed".equals(p.getString("status"))) pending++;
            total += a;
            switch (p.getString("payment_type").toLowerCase(Locale.ROOT)) {
                case "cash": cash += a; break;
                case "upi": upi += a; break;
                case "fastag": fastag += a; break;
                default: other += a;
            }
            byType.computeIfAbsent(p.getString("vehicle_type"), k -> new int[2])[1] += a;
        }
        for (JSONObject p : st.passes) {
            if ("Active".equals(st.passStatus(p))) activePasses++;
            long t = p.getLong("created_epoch");
            if (t >= from && t < to && me.equals(p.optString("staff_id"))) issued++;
        }
        JSONArray types = new JSONArray();
        for (Map.Entry<String, int[]> e : byType.entrySet())
            types.put(new JSONObject().put("vehicle_type", e.getKey()).put("vehicles_in", e.getValue()[0]).put("amount", e.getValue()[1]));
        return ok(new JSONObject().put("message", "OK").put("from", fromDay.toString()).put("to", toDay.toString()).put("scope", "staff")
                .put("vehicles_in", in).put("vehicles_out", out).put("active", active).put("passes_issued", issued).put("passes_active", activePasses)
                .put("receipts", receipts).put("pending", pending).put("total_amount", total).put("cash_amount", cash).put("upi_amount", upi)
                .put("fastag_amount", fastag).put("other_amount", other).put("by_vehicle_type", types));
    }

    /** Inclusive IST day range from start_date/end_date; today when missing. */
    private long[] range(Req r) {
        Store st = server.store();
        LocalDate today = LocalDate.ofInstant(java.time.Instant.ofEpochSecond(st.now()), Store.IST);
        LocalDate a = Store.day(r.s("start_date")), b = Store.day(r.s("end_date"));
        if (a == null) a = today;
        if (b == null) b = today;
        return new long[]{Store.dayStart(a), Store.dayStart(b.plusDays(1))};
    }

    /** TotalVehicleInModel: vehicles this staff member took in over the range, by type, with advance and total paid. */
    private Res staffVehicleInfo(Req r) throws JSONException {
        Store st = server.store();
        long[] range = range(r);
        JSONArray rows = new JSONArray();
        for (String type : st.types()) {
            int count = 0, advance = 0, paid = 0;
            for (JSONObject b : st.bookings) {
                long t = b.getLong("in_epoch");
                if (t < range[0] || t >= range[1] || !b.getString("vehicle_type").equals(type) || !b.getString("staff_id").equals(r.staff.getString("staff_id"))) continue;
                count++;
                for (JSONObject p : st.payments)
                    if (p.getString("booking_id").equals(b.getString("booking_id"))) {
                        paid += p.getInt("amount");
                        if (!p.getString("kind").equals("out")) advance += p.getInt("amount");
                    }
            }
            rows.put(new JSONObject().put("veh_type", type).put("total_vehicles", String.valueOf(count))
                    .put("advance_amount", String.valueOf(advance)).put("bs_fare_amount", String.valueOf(paid)));
        }
        return ok(new JSONObject().put("message", "OK").put("parking_name", st.vendor.getString("parking_name"))
                .put("parking_address", st.vendor.getString("address")).put("staff_name", r.staff.getString("staff_name"))
                .put("date_range", r.s("start_date") + " to " + r.s("end_date")).put("vehicle_history", rows));
    }

    /** PaymentHistoryModel: result = paying vehicles by type, staff = free staff vehicles by type, over the range. */
    private Res paymentTotals(Req r) throws JSONException {
        Store st = server.store();
        long[] range = range(r);
        JSONArray result = new JSONArray(), staffRows = new JSONArray();
        for (String type : st.types()) {
            int[] paying = new int[2], free = new int[2];
            for (JSONObject b : st.bookings) {
                long t = b.getLong("in_epoch");
                if (t < range[0] || t >= range[1] || !b.getString("vehicle_type").equals(type) || !b.getString("staff_id").equals(r.staff.getString("staff_id"))) continue;
                int[] into = "yes".equalsIgnoreCase(b.optString("staff_type")) ? free : paying;
                into[0]++;
                into[1] += st.paid(b);
            }
            result.put(new JSONObject().put("vehicle_type", type).put("total_vehicles", String.valueOf(paying[0])).put("total_booking_amount", String.valueOf(paying[1])));
            staffRows.put(new JSONObject().put("vehicle_type", type).put("total_vehicles", String.valueOf(free[0])).put("total_booking_amount", String.valueOf(free[1])));
        }
        return ok(new JSONObject().put("message", "OK").put("result", result).put("staff", staffRows));
    }
}
