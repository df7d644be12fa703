// Stand-in for the app's backend, test-only: vendor apis, the payment service, the SMS gateway, invoice and update hosts.
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.backend.StandInServer.Req;
import standin.backend.StandInServer.Res;

import static standin.backend.StandInServer.error;

/*
 * Payment service (for the app's VehiclePePaymentService; base https://backend.example/digital-parking/staff/,
 * so the staff token goes along; without it every call answers HTTP 401):
 *   POST api/payments/create          body JSON CreateRequest {request_id, amount, purpose, vehicle_number,
 *   POST api/payments/wallet/create        booking_id, parking_type, start_date, end_date} -> Receipt
 *   GET  api/payments/status?request_id=...        -> Receipt, or HTTP 404 {"response":{"error_code":404,
 *   GET  api/payments/wallet/status?request_id=...     "message":"Payment not found."}}
 * Receipt (flat JSON): {order_id (= request_id), status ("pending", later "expired"; "succeeded" only after the
 *   test hook markPaid), amount (whole rupees), currency "INR", payment_id, reference_id (empty until paid),
 *   checkout_url "" (no hosted checkout here), purpose, vehicle_number, booking_id, created_epoch, expires_epoch}.
 *   A create repeating a known request_id answers that order (idempotent); one with another purpose or vehicle
 *   answers HTTP 409 with the error envelope. purpose must be vehicle_in, vehicle_out, monthly_pass or wallet
 *   (wallet only on the wallet paths); amount must be a positive whole number (else HTTP 400).
 * A paid order is consumed once by vehicle_in/vehicle_out/monthly_pass_add (zoho_order_id = order_id, payment id
 * = payment_id, same amount); a paid wallet order credits the wallet when it is marked paid.
 * Older calls: POST api/create-payment (same body, answers a Receipt) and GET payment-status?paymentLinkId=
 * (answers {"status": ...}).
 */
final class BillingApi {
    private static final String[] PURPOSES = {"vehicle_in", "vehicle_out", "monthly_pass", "wallet"};
    private final StandInServer server;

    BillingApi(StandInServer server) { this.server = server; }

    // ------------------------------------------------------------------ payment service

    Res payments(Req r, String name) throws JSONException {
        Store st = server.store();
        switch (name) {
            case "api/payments/create": case "api/payments/wallet/create": case "api/create-payment": {
                JSONObject in;
                try { in = new JSONObject(new String(r.body, StandardCharsets.UTF_8)); } catch (JSONException e) { return error(400, "Request body must be JSON."); }
                if (in.optJSONObject("nameValuePairs") != null) in = in.getJSONObject("nameValuePairs"); // a JSONObject written by Gson
                boolean walletPath = name.contains("wallet");
                String id = in.optString("request_id", in.optString("order_id", ""));
                String purpose = in.optString("purpose", walletPath ? "wallet" : "");
                Object amountValue = in.opt("amount");
                int amount = amountValue instanceof Number && ((Number) amountValue).doubleValue() == ((Number) amountValue).intValue() ? ((Number) amountValue).intValue() : Store.money(amountValue);
                if (id.isEmpty() || id.length() > 64) return error(400, "request_id is required.");
                if (amount <= 0 || amount > 100000) return error(400, "Amount must be a whole number of rupees.");
                if (!List.of(PURPOSES).contains(purpose) || walletPath != purpose.equals("wallet")) return error(400, "Unknown payment purpose.");
                if (in.optString("vehicle_number").isBlank()) return error(400, "vehicle_number is required.");
                JSONObject old = st.orders.get(id);
                if (old != null) {
                    if (!old.getString("purpose").equals(purpose) || !old.getString("vehicle_number").equals(Store.plate(in.optString("vehicle_number")))
                            || !old.getString("staff_id").equals(r.staff.getString("staff_id")))
                        return error(409, "This payment reference belongs to another payment.");
                    return Res.json(200, receipt(old));
                }
                JSONObject o = new JSONObject().put("order_id", id).put("purpose", purpose).put("amount", amount).put("currency", "INR")
                        .put("vehicle_number", Store.plate(in.optString("vehicle_number"))).put("booking_id", in.optString("booking_id"))
                        .put("staff_id", r.staff.getString("staff_id")).put("created_epoch", st.now())
                        .put("expires_epoch", st.now() + Long.getLong("standin.paymentTtl", 900)).put("paid", false).put("consumed", false)
                        .put("payment_id", "").put("reference_id", "");
                st.orders.put(id, o);
                return Res.json(200, receipt(o));
            }
            case "api/payments/status": case "api/payments/wallet/status": case "payment-status": {
                String id = r.params.getOrDefault("request_id", r.params.getOrDefault("paymentLinkId", ""));
                JSONObject o = st.orders.get(id);
                if (o == null || !o.getString("staff_id").equals(r.staff.getString("staff_id"))
                        || name.contains("wallet") != o.getString("purpose").equals("wallet") && !name.equals("payment-status"))
                    return error(404, "Payment not found.");
                return Res.json(200, name.equals("payment-status") ? new JSONObject().put("status", receipt(o).getString("status")) : receipt(o));
            }
            default: return error(404, "No such payment endpoint.");
        }
    }

    private JSONObject receipt(JSONObject o) throws JSONException {
        String status = o.getBoolean("paid") ? "succeeded" : server.store().now() >= o.getLong("expires_epoch") ? "expired" : "pending";
        JSONObject r = new JSONObject(o.toString()).put("status", status).put("checkout_url", "");
        r.remove("paid");
        r.remove("consumed");
        r.remove("staff_id");
        return r;
    }

    /** Test hook (through StandInServer.markPaid): the provider confirms the order; wallet orders credit the wallet. */
    boolean markPaid(String requestId) throws JSONException {
        Store st = server.store();
        JSONObject o = st.orders.get(requestId);
        if (o == null || o.getBoolean("paid")) return o != null;
        o.put("paid", true).put("payment_id", "pay_" + Store.hex(7)).put("reference_id", o.getString("order_id"));
        if (o.getString("purpose").equals("wallet")) {
            st.addWallet(o.getInt("amount"), "Cr", "UPI", "Wallet top-up", o.getString("payment_id"), st.now());
            o.put("consumed", true);
        }
        return true;
    }

    /** Spends a paid, unspent order on a booking or pass; answers why not, or null when it was spent. */
    String consume(String orderId, String paymentId, int amount, String vehicleNumber) throws JSONException {
        JSONObject o = server.store().orders.get(orderId);
        if (o == null) return "UPI payment reference not found. Collect the payment again.";
        if (!o.getBoolean("paid")) return "UPI payment is not confirmed yet.";
        if (o.getBoolean("consumed")) return "This UPI payment was already used.";
        if (!paymentId.isEmpty() && !paymentId.equals(o.getString("payment_id"))) return "UPI payment id does not match the order.";
        if (o.getInt("amount") != amount) return "UPI payment was for Rs." + o.getInt("amount") + ", not Rs." + amount + ".";
        if (!o.getString("vehicle_number").equals(Store.plate(vehicleNumber))) return "UPI payment was for another vehicle.";
        o.put("consumed", true);
        return null;
    }

    // ------------------------------------------------------------------ vendor apis

    private static Res vendorOk(JSONObject response) throws JSONException {
        return Res.json(200, new JSONObject().put("response", response.put("error_code", "200")));
    }

    private static Res vendorFail(String code, String message) throws JSONException {
        return Res.json(200, new JSONObject().put("response", new JSONObject().put("error_code", code).put("message", message)));
    }

    Res vendor(Req r, String name) throws JSONException {
        Store st = server.store();
        String vendorId = r.s("vendor_id");
        boolean needsVendor = !name.equals("subscription.php");
        if (needsVendor && !vendorId.equals(st.vendor.getString("id"))) return vendorFail("404", "Vendor not found.");
        switch (name) {
            case "vendor_detail.php": return vendorOk(new JSONObject().put("message", "OK").put("vendor", st.vendorDetails()));
            case "active_subscription_plain.php": return vendorOk(new JSONObject().put("message", "OK").put("plans", st.plan));
            case "subscription.php": {
                JSONArray list = new JSONArray();
                for (JSONObject p : st.plans)
                    list.put(new JSONObject(p.toString()).put("mystatus", p.getString("id").equals(st.plan.getString("subscription_plan_id")) ? "active" : ""));
                return vendorOk(new JSONObject().put("message", "OK").put("plans", list));
            }
            case "invoice.php": return vendorOk(new JSONObject().put("message", "OK").put("invoice", invoice()));
            case "wallethistory.php": {
                JSONArray rows = new JSONArray();
                for (int i = st.wallet.size() - 1; i >= 0; i--) {
                    JSONObject w = st.wallet.get(i);
                    boolean cr = "Cr".equalsIgnoreCase(w.getString("amount_type"));
                    rows.put(new JSONObject().put("id", w.getString("id")).put("transaction_id", w.getString("transaction_id"))
                            .put("transaction_type", w.getString("transaction_type")).put("transaction_remarks", w.getString("transaction_remarks"))
                            .put("creditAmount", cr ? String.valueOf(w.getInt("amount")) : "0").put("debitAmount", cr ? "0" : String.valueOf(w.getInt("amount")))
                            .put("wallet_date", Store.WALLET_TIME.format(Instant.ofEpochSecond(w.getLong("epoch")))));
                }
                return vendorOk(new JSONObject().put("message", "OK").put("result", rows));
            }
            case "add_wallet.php": {
                String txn = r.s("transaction_id").isEmpty() ? r.s("txnId") : r.s("transaction_id");
                for (JSONObject w : st.wallet) if (w.getString("transaction_id").equals(txn) && !txn.isEmpty())
                    return vendorOk(new JSONObject().put("message", "Wallet already credited for this payment."));
                JSONObject o = paidOrder(txn, Store.money(r.s("amount")));
                if (o == null) return vendorFail("402", "Payment could not be verified.");
                o.put("consumed", true);
                st.addWallet(o.getInt("amount"), "Cr", r.s("transaction_type").isEmpty() ? "UPI" : r.s("transaction_type"),
                        r.s("transaction_remarks").isEmpty() ? "Wallet top-up" : r.s("transaction_remarks"), txn, st.now());
                return vendorOk(new JSONObject().put("message", "Wallet credited. Balance Rs." + st.walletBalance()));
            }
            case "subscription_pay.php": {
                String txn = r.s("txnId").isEmpty() ? r.s("transaction_id") : r.s("txnId");
                JSONObject inv = invoice();
                int amount = Store.money(r.s("amount"));
                if (amount != Store.money(inv.opt("subscription_amount"))) return vendorFail("400", "Amount does not match the invoice.");
                JSONObject o = paidOrder(txn, amount);
                if (o == null) return vendorFail("402", "Payment could not be verified.");
                o.put("consumed", true);
                JSONObject plan = planById(r.s("plan_id").isEmpty() ? st.plan.getString("subscription_plan_id") : r.s("plan_id"));
                if (plan == null) return vendorFail("404", "Plan not found.");
                activate(plan, txn, r.s("merchantTxnId"));
                return vendorOk(new JSONObject().put("message", "Subscription paid. " + plan.getString("plan_name") + " is active till " + st.plan.getString("subscription_end_date") + "."));
            }
            case "razorpay_subscription.php": {
                JSONObject plan = planById(r.s("plan_id"));
                if (plan == null) return vendorFail("404", "Plan not found.");
                long now = st.now();
                String id = "sub_" + Store.hex(7);
                JSONObject sub = new JSONObject().put("id", id).put("entity", "subscription").put("plan_id", plan.getString("id"))
                        .put("status", "created").put("quantity", 1).put("total_count", 12).put("paid_count", 0).put("remaining_count", 12)
                        .put("auth_attempts", 0).put("customer_notify", true).put("has_scheduled_changes", false).put("notes", new JSONArray())
                        .put("source", "api").put("created_at", now).put("start_at", now).put("charge_at", now).put("expire_by", now + 86400)
                        .put("end_at", now + 365L * 86400).put("current_start", JSONObject.NULL).put("current_end", JSONObject.NULL)
                        .put("ended_at", JSONObject.NULL).put("change_scheduled_at", JSONObject.NULL)
                        .put("short_url", "https://www.backend.example/digital-parking/vendor/subscriptions/" + id);
                st.subscriptions.put(id, sub);
                return Res.json(200, new JSONObject().put("response", sub));
            }
            default: return vendorFail("404", "No such vendor api: " + name);
        }
    }

    private JSONObject paidOrder(String paymentOrOrderId, int amount) throws JSONException {
        if (paymentOrOrderId.isEmpty()) return null;
        for (JSONObject o : server.store().orders.values())
            if ((o.getString("order_id").equals(paymentOrOrderId) || o.getString("payment_id").equals(paymentOrOrderId))
                    && o.getBoolean("paid") && !o.getBoolean("consumed") && o.getInt("amount") == amount) return o;
        return null;
    }

    private JSONObject planById(String id) throws JSONException {
        for (JSONObject p : server.store().plans) if (p.getString("id").equals(id) || p.getString("plan_name").equalsIgnoreCase(id)) return p;
        return null;
    }

    private void activate(JSONObject plan, String txn, String merchantTxn) throws JSONException {
        Store st = server.store();
        LocalDate start = LocalDate.now(Store.IST);
        for (String k : plan.keySet()) if (st.plan.has(k) && !k.equals("id")) st.plan.put(k, plan.get(k));
        st.plan.put("subscription_plan_id", plan.getString("id")).put("subscription_amount", plan.getString("plan_amount"))
                .put("subscription_start_date", start.toString()).put("subscription_end_date", start.plusDays(Long.parseLong(plan.getString("duration"))).toString())
                .put("is_paid", "1").put("txnId", txn).put("merchantTxnId", merchantTxn).put("status", "1");
    }

    private JSONObject invoice() throws JSONException {
        Store st = server.store();
        JSONObject inv = new JSONObject(st.plan.toString());
        JSONObject plan = planById(st.plan.getString("subscription_plan_id"));
        inv.put("plan_name", plan == null ? "" : plan.getString("plan_name")).put("vsid", st.plan.getString("id"))
                .put("vendor_name", st.vendor.getString("first_name") + " " + st.vendor.getString("last_name"))
                .put("vendor_mobile", st.vendor.getString("mobile_number")).put("user_email", st.vendor.getString("user_email"))
                .put("address", st.vendor.getString("address")).put("city", st.vendor.getString("city")).put("state", st.vendor.getString("state"));
        return inv;
    }

    /** parking-api.example/api/invoice?request={"vendor_id":..,"vendor_subscriptionid":..}: the invoice as a page. */
    Res invoiceDocument(Req r) throws JSONException {
        Store st = server.store();
        if (!r.s("vendor_id").equals(st.vendor.getString("id")) || !r.s("vendor_subscriptionid").equals(st.plan.getString("id")))
            return new Res(404, "<h1>Invoice not found</h1>".getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        JSONObject inv = invoice();
        StringBuilder html = new StringBuilder("<!doctype html><meta charset=utf-8><title>Invoice</title><h1>Invoice #")
                .append(esc(inv.getString("vsid"))).append("</h1><table>");
        for (String k : new String[]{"vendor_name", "vendor_mobile", "user_email", "address", "city", "state", "plan_name",
                "subscription_start_date", "subscription_end_date", "subscription_amount", "is_paid"})
            html.append("<tr><th>").append(esc(k.replace('_', ' '))).append("</th><td>").append(esc(inv.optString(k))).append("</td></tr>");
        return new Res(200, html.append("</table>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    /** parkpilot.example/downloads/android/: no release is published through the stand-in. */
    Res update(Req r) { return error(404, "No update is published."); }

    /** The SMS gateway in ConfirmOTP: keeps each text for tests (StandInServer.lastOtp / smsMessages). */
    Res sms(Req r) throws JSONException {
        String mobiles = r.params.getOrDefault("mobileNos", ""), message = r.params.getOrDefault("message", "");
        if (mobiles.isBlank() || message.isBlank()) return Res.json(400, new JSONObject().put("status", "error").put("message", "mobileNos and message are required"));
        List<String> ids = new ArrayList<>();
        // Each comma-separated number gets its own stored record and id, but nothing is delivered
        // to a phone, as a real SMS gateway would do; the whole message goes with every number.
        for (String m : mobiles.split(",")) {
            String id = Store.hex(6);
            server.store().sms.add(new JSONObject().put("id", id).put("mobile", m.trim()).put("message", message)
                    .put("sender", r.params.getOrDefault("senderId", "")).put("epoch", server.store().now()));
            ids.add(id);
        }
        return Res.json(200, new JSONObject().put("status", "success").put("message", "accepted").put("ids", new JSONArray(ids)));
    }

    static String lower(String s) { return s.toLowerCase(Locale.ROOT); }
}
