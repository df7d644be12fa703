/*
 * Requests dashboard totals for a date range and writes them into the bound summary views. load
 * records the range, shows a loading state and hands the adapter call, with a callback, to a
 * ParkingRecords client. On success, show fills the KPI texts from the returned object. On failure
 * only the status and error views change, so the figures from the previous load stay on screen.
 * The refresh button repeats the last range, and cancel delegates to the same client.
 */
package com.developer.digital_parking.ui;

import android.view.View;

import com.developer.digital_parking.databinding.ParkingSummaryBinding;
import com.developer.digital_parking.transaction.RestAdapter;

import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.json.JSONObject;

/**
 * Fills a parking_summary view from api/parking_dashboard.php: request {from, to} (IST days
 * yyyy-MM-dd, "" for today); the answer's counts (active, vehicles_in, vehicles_out, pending) and
 * amounts (cash_amount, upi_amount, fastag_amount, other_amount, total_amount, receipts).
 */
public class ParkingDashboardController {
    private final ParkingSummaryBinding views;
    private final ParkingRecords client = new ParkingRecords();
    /**
     * Both start empty, so a refresh before any load asks for today.
     */
    private String from = "", to = "";

    public ParkingDashboardController(View summary) {
        views = ParkingSummaryBinding.bind(summary);
        views.dashboardError.setVisibility(View.GONE);
        // The lambda reads the fields at click time, so it repeats whatever range load stored
        // last.
        views.dashboardRefresh.setOnClickListener(v -> load(from, to));
    }

    public void load(String from, String to) {
        this.from = from;
        // The range is stored before the request so that refresh and show both use it.
        this.to = to;
        views.dashboardStatus.setText("Loading…");
        views.dashboardError.setVisibility(View.GONE);
        JSONObject request = new JSONObject();
        // put with literal keys and String values does not fail in practice; the catch only
        // satisfies the checked JSONException.
        try {
            request.put("from", from).put("to", to);
        } catch (Exception ignored) {
        }
        client.start(RestAdapter.getAdapter().parkingDashboard(ParkingRecords.params(request)),
                new ParkingRecords.Result() {
                    @Override
                    public void loaded(JSONObject data) {
                        show(data);
                    }

                    @Override
                    public void failed(String message) {
                        // Only the status and error views are touched, so earlier KPI values stay
                        // visible.
                        views.dashboardStatus.setText("Not updated");
                        views.dashboardError.setText(message);
                        views.dashboardError.setVisibility(View.VISIBLE);
                    }
                });
    }

    public void cancel() {
        client.cancel();
    }

    private void show(JSONObject d) {
        // The server's echoed range is preferred, and the requested values are used when a key is
        // absent.
        String first = d.optString("from", from), last = d.optString("to", to);
        // The title shows "Today" only when both requested bounds are empty. When the echoed
        // bounds match, one date is shown; otherwise "first to last".
        views.kpiTitle.setText(from.isEmpty() && to.isEmpty() ? "Today"
                : first.equals(last) ? first : first + " to " + last);
        // Only the exact value "staff" selects the personal label; missing or other values show
        // "All staff".
        views.dashboardScope.setText("staff".equals(d.optString("scope"))
                ? "Your staff account" : "All staff");
        // optInt yields 0 for a missing or non-numeric count.
        views.kpiParked.setText("Parked now\n" + d.optInt("active"));
        views.kpiEntries.setText("Entries\n" + d.optInt("vehicles_in"));
        views.kpiExits.setText("Exits\n" + d.optInt("vehicles_out"));
        views.kpiPending.setText("Pending\n" + d.optInt("pending"));
        // Amounts are kept as the server's strings, so their formatting is shown unchanged, with
        // "0" when a key is absent.
        views.kpiCash.setText("Cash  ₹" + d.optString("cash_amount", "0"));
        views.kpiUpi.setText("UPI  ₹" + d.optString("upi_amount", "0"));
        views.kpiFastag.setText("FASTag  ₹" + d.optString("fastag_amount", "0"));
        views.kpiOther.setText("Other  ₹" + d.optString("other_amount", "0"));
        views.kpiTotal.setText("Total  ₹" + d.optString("total_amount", "0") + " · "
                + d.optInt("receipts") + " receipts");
        // The time is taken in Asia/Kolkata with a 24-hour pattern, for example 14:05 IST,
        // whatever the device's zone is.
        views.dashboardStatus.setText("Updated " + LocalTime.now(ZoneId.of("Asia/Kolkata"))
                .format(DateTimeFormatter.ofPattern("HH:mm")) + " IST");
    }
}
