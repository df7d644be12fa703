/*
 * Shows one day's parking receipts, fetched page by page through ParkingRecords. parkingHistory
 * picks the mode: payments uses the "payments" kind, the payment_summary permission and payment
 * filters, while history uses "history", vehicle_history and In/Out filters. The date button,
 * filters, search field and paging and refresh buttons change date, filter, search or page and
 * then call load, which rebuilds receipt cards from the reply. In payments mode a
 * ParkingDashboardController summary is also reloaded for the chosen date. Dates are yyyy-MM-dd
 * strings in the Asia/Kolkata zone, and time turns epoch-second strings into display text.
 */
package com.developer.digital_parking.ui.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.R;
import com.developer.digital_parking.ui.ParkingDashboardController;
import com.developer.digital_parking.ui.ParkingRecords;
import com.developer.digital_parking.ui.ParkingUi;
import com.developer.digital_parking.util.StaffPermissions;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkingPaymentsActivity extends AppCompatActivity {
   private final ParkingRecords client = new ParkingRecords();
   /**
    * Stays null in history mode, so every use below checks for null first.
    */
   private ParkingDashboardController summary;
   private LinearLayout rows;
   private EditText search;
   private Button day, previous, next;
   private TextView status;
   private String filter = "All";
   /**
    * Starts at today's date in Asia/Kolkata, stored as an ISO yyyy-MM-dd string that
    * LocalDate.parse can read back.
    */
   private String date = LocalDate.now(ZoneId.of("Asia/Kolkata")).toString();
   private int page;

   @Override
   public void onCreate(Bundle saved) {
      super.onCreate(saved);
      // The required permission depends on the mode. Failing it finishes the activity before any
      // view or request is made.
      if (!StaffPermissions.require(this, parkingHistory() ? "vehicle_history" : "payment_summary")) {
         finish();
         return;
      }
      LinearLayout root = ParkingUi.page(this, "Payment history",
              "Track parking payments · your staff account");
      day = ParkingUi.button(this, root, date + " · IST", true, () -> {
         LocalDate initial = LocalDate.parse(date);
         DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // DatePicker months are zero-based, hence month + 1. For example, month 0 and day 5
            // format as "…-01-05".
            date = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            page = 0;
            day.setText(date + " · IST");
            // The summary receives the same day as both start and end, so it covers a single day.
            if (summary != null) summary.load(date, date);
            load();
         }, initial.getYear(), initial.getMonthValue() - 1, initial.getDayOfMonth());
         // Caps the picker at the current time, so future days cannot be chosen.
         picker.getDatePicker().setMaxDate(System.currentTimeMillis());
         picker.show();
      });
      // The "payment_filter" extra is honoured only for "Cash" or "UPI" and only in payments mode.
      // Any other value leaves the filter at "All".
      String requested = getIntent().getStringExtra("payment_filter");
      if (!parkingHistory() && ("Cash".equals(requested) || "UPI".equals(requested)))
         filter = requested;
      RadioGroup group = new RadioGroup(this);
      group.setOrientation(RadioGroup.HORIZONTAL);
      String[] labels = parkingHistory() ? new String[]{
              "All", "In", "Out"} : new String[]{"All", "Cash", "UPI", "FASTag"};
      for (String label : labels) {
         RadioButton button = new RadioButton(this);
         button.setId(View.generateViewId());
         button.setText(label);
         button.setTextSize(13);
         button.setTextColor(Color.BLACK);
         button.setButtonDrawable(null);
         button.setGravity(Gravity.CENTER);
         button.setMinHeight(ParkingUi.dp(this, 44));
         button.setBackgroundResource(R.drawable.vp_choice);
         group.addView(button, new RadioGroup.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
         // Checks the button that matches the current filter, including one preset from the intent
         // extra.
         if (label.equals(filter)) button.setChecked(true);
         button.setOnClickListener(v -> {
            filter = label;
            page = 0;
            load();
         });
      }
      root.addView(group);
      if (!parkingHistory()) {
         View summaryView = getLayoutInflater().inflate(R.layout.parking_summary, root, false);
         root.addView(summaryView);
         // Only the count section of the inflated summary is hidden; the rest of it stays visible.
         summaryView.findViewById(R.id.dashboard_counts).setVisibility(View.GONE);
         summary = new ParkingDashboardController(summaryView);
         summary.load(date, date);
      }
      search = new EditText(this);
      search.setSingleLine();
      search.setTextSize(14);
      search.setHint("Search vehicle or booking…");
      search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
      root.addView(search);
      search.setOnEditorActionListener((v, id, event) -> {
         page = 0;
         load();
         return true;
      });
      status = ParkingUi.text(this, "Loading payments…", 13, false);
      root.addView(status);
      rows = ParkingUi.column(this);
      root.addView(rows);
      previous = ParkingUi.button(this, root, "Previous 20", true, () -> {
         if (page > 0) {
            page--;
            load();
         }
      });
      next = ParkingUi.button(this, root, "Next 20", true, () -> {
         page++;
         load();
      });
      ParkingUi.button(this, root, "Refresh", true, () -> {
         if (summary != null) summary.load(date, date);
         load();
      });
      // Unlike the passes screen, this one loads directly from onCreate and does not reload on
      // resume.
      load();
   }

   private void load() {
      status.setText("Loading…");
      rows.removeAllViews();
      next.setEnabled(false);
      previous.setEnabled(page > 0);
      try {
         // Payments mode on page 0 with filter "Cash" sends
         // {"kind":"payments","date":…,"filter":"Cash","search":"","page":0}.
         client.load(new JSONObject()
                         .put("kind", parkingHistory() ? "history" : "payments")
                         .put("date", date)
                         .put("filter", filter)
                         .put("search", search.getText().toString())
                         .put("page", page),
                 new ParkingRecords.Result() {
                    @Override
                    public void loaded(JSONObject data) {
                       JSONArray array = data
                               .optJSONArray("records");
                       // A reply with total 12 on page 0 shows "12 receipts · Page 1".
                       status.setText(data.optInt("total") + " receipts · Page " + (page + 1));
                       next.setEnabled(data.optBoolean("more"));
                       for (int i = 0; array != null && i < array.length(); i++) {
                          final JSONObject v = array.optJSONObject(i);
                          LinearLayout box = ParkingUi.card(ParkingPaymentsActivity.this, rows, false);
                          box.addView(ParkingUi.text(ParkingPaymentsActivity.this,
                                  v.optString("vehicle_number") + "    ₹" + v.optString("amount"),
                                  16, true));
                          // The second line is the formatted time plus "parking_type" in history
                          // mode or "payment_type" in payments mode.
                          TextView moment = ParkingUi.text(ParkingPaymentsActivity.this,
                                  time(v.optString("payment_date_time")) + " · " + v.optString(
                                          parkingHistory() ? "parking_type" : "payment_type"), 13,
                                  false);
                          moment.setTextColor(Color.BLACK);
                          box.addView(moment);
                          TextView statusView = ParkingUi.text(ParkingPaymentsActivity.this,
                                  v.optString("status"), 13, true);
                          // Any status containing "unconfirmed" gets its own colour; every other
                          // status uses ParkingUi.PRIMARY.
                          statusView.setTextColor(v.optString("status")
                                  .contains("unconfirmed") ? 0xFFAB6500 : ParkingUi.PRIMARY);
                          box.addView(statusView);
                          // The whole record object is handed to ReceiptPreviewActivity.forRecord
                          // to build the preview intent.
                          ParkingUi.button(ParkingPaymentsActivity.this, box, "View receipt", true,
                                  () -> startActivity(ReceiptPreviewActivity.forRecord(
                                          ParkingPaymentsActivity.this, v)));
                       }
                    }

                    @Override
                    public void failed(String message) {
                       status.setText(message);
                    }
                 });
      } catch (Exception e) {
         status.setText("Could not load payments.");
      }
   }

   /**
    * Null, empty, "0" and "null" all give "—". A numeric string is read as epoch seconds and
    * formatted in Asia/Kolkata as "dd MMM · HH:mm". Text that fails parseLong, such as "abc", is
    * returned unchanged by the catch.
    */
   public static String time(String epoch) {
      try {
         if (epoch == null || epoch.isEmpty() || epoch.equals("0") || epoch.equals("null"))
            return "—";
         return Instant.ofEpochSecond(Long.parseLong(epoch)).atZone(ZoneId.of("Asia/Kolkata"))
                 .format(DateTimeFormatter.ofPattern("dd MMM · HH:mm"));
      } catch (Exception ignored) {
         return epoch;
      }
   }

   /**
    * Returns false here, so this class runs in payments mode. Overriding it to return true
    * switches the permission, the labels, the request kind and the displayed type field.
    */
   protected boolean parkingHistory() {
      return false;
   }

   @Override
   protected void onDestroy() {
      // Both the records client and, when present, the summary are cancelled so their pending
      // requests stop with the activity.
      client.cancel();
      if (summary != null) summary.cancel();
      super.onDestroy();
   }
}
