/*
 * Shows a parking payment report for a date range the user picks, and can print it as a text slip.
 * Date pickers bounded by the vendor plan's export window fill the start and end dates. Submit
 * sends them, with the staff and vendor ids, through PaymentHistryService, whose listener
 * callbacks pass the response to setAdapter. setAdapter merges the response's result rows and
 * staff rows into one table with a header row and a vehicle total, and keeps the raw lists for
 * printSlip. A dashboard summary controller is loaded on create, reloaded with each submitted
 * range, and cancelled in onStop.
 */
package com.developer.digital_parking.ui.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.aemprinter.AllVehiclePrinterPrintUtil;
import com.developer.digital_parking.model.PaymentHistoryModel;
import com.developer.digital_parking.model.VehicleHistryModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.transaction.apis.PaymentHistryService;
import com.developer.digital_parking.ui.ParkingDashboardController;
import com.developer.digital_parking.ui.adapter.PaymentHistoryAdapter;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.NetworkConnection;
import com.developer.digital_parking.util.PrefManager;
import com.developer.digital_parking.util.ShowMessage;
import com.hoin.btsdk.BluetoothService;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistryActivity extends BaseActivity implements PaymentHistryService.OnPaymentHistryServiceListener {

    TextView tvTotalVehicle, tvTotalAmount, tvParkingName, tvStaffName, tvParkingAddress, tvDates, tvStartDate, tvEndDate;
    RecyclerView rvPayments;
    /**
     * Result rows of the last response, including the header row that setAdapter inserts at index
     * 0; printSlip reads it. Each response replaces it rather than appending to it.
     */
    private List<PaymentHistoryModel.ResponseBean.ResultBean> list;
    /**
     * Raw staff rows of the last response, without the "Staff (...)" labels the table gives them.
     * It becomes null when a response has no staff list, and printSlip checks for that.
     */
    private List<PaymentHistoryModel.ResponseBean.StaffBean> list1;
    private PaymentHistryService mPaymentHistryService;
    /**
     * Totals printed at the foot of the slip and shown by calculateTotal; setAdapter resets both
     * to 0 before it builds a new table.
     */
    public int totalVehicle = 0, totalAmount = 0;
    Button btSubmit, btPrint;
    LinearLayout mRelativeLayoutTop, llTotalDetails;
    private TextView tvSelectPrinter;
    /**
     * Captures the reference held in MyApplication when the activity is constructed; printSlip
     * checks only this copy.
     */
    private BluetoothService mBluetoothService = MyApplication.mBluetoothService;
    /**
     * API dates in yyyy-MM-dd form, set by the date pickers. An empty value means the date has not
     * been picked yet, and the submit button refuses to query in that case.
     */
    private String startTimeApi = "", endTimeApi= "";

    /**
     * Drives the dashboard_summary view; it is created after init so that the layout is already
     * inflated.
     */
    private ParkingDashboardController dashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_histry);
        list = new ArrayList<>();
        list1 = new ArrayList<>();
        init();
        dashboard = new ParkingDashboardController(findViewById(R.id.dashboard_summary));
        // The summary is first loaded with empty start and end dates, before any range is picked;
        // getHistoryData reloads it with the chosen range.
        dashboard.load("", "");
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate( true);
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate(false);
            }
        });
    }

    /**
     * Opens a date picker on today's date; isStart decides whether the pick fills the start or the
     * end date. Each pick stores two forms: year-month-day for the API and day-month-year for the
     * label.
     */
    private void selectDate(boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                R.style.MyDatePickerDialogTheme,
                (view, year, month, dayOfMonth) -> {
                    // Zero-pads to two digits, so day 5 becomes "05" and day 12 stays "12".
                    String day = new DecimalFormat("00").format(dayOfMonth);
                    // DatePicker months are zero-based, so index 2 is stored as "03".
                    String month1 = new DecimalFormat("00").format(month + 1);
                    if (isStart) {
                        startTimeApi = year + "-" + month1 + "-" + day;
                        tvStartDate.setText(day + "-" + month1 + "-" + year);
                    } else {
                        endTimeApi = year + "-" + month1 + "-" + day;
                        tvEndDate.setText(day + "-" + month1 + "-" + year);
                    }
                }, mYear, mMonth, mDay);
        // Future dates can't be picked, and past dates are limited to the window returned by
        // setMin.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMinDate(setMin());
        datePickerDialog.show();
    }

    /**
     * Returns the earliest selectable date in epoch milliseconds: today moved back by the plan's
     * report_export_capacity, read as a number of months. It falls back to 12 months when the plan
     * or the value is absent, or when the value is zero or negative.
     */
    private long setMin() {
        Calendar today = Calendar.getInstance();
        int date = 12;
        if (PrefManager.getUser().getVendor_active_plan() != null && PrefManager.getUser().getVendor_active_plan().getReport_export_capacity() != null) {
            // A non-numeric capacity throws NumberFormatException here, out of the date picker's
            // setup.
            date = Integer.parseInt(PrefManager.getUser().getVendor_active_plan().getReport_export_capacity());
            if (date <= 0) {
                date = 12;
            }
        }
        // For example, a capacity of "3" moves the calendar back three months from now, keeping
        // the time of day; "0" or "-2" gives twelve months.
        today.add(Calendar.MONTH, -date);
        return today.getTimeInMillis();
    }

    private void init() {
        // Passes this activity, which implements the service's listener interface, so query
        // results arrive in the onPaymentHistryService callbacks below.
        mPaymentHistryService = new PaymentHistryService(this);
        tvSelectPrinter = findViewById(R.id.tvSelectPrinter);
        rvPayments = findViewById(R.id.rvPayments);
        btSubmit = findViewById(R.id.btSubmit);
        btPrint = findViewById(R.id.btPrint);

        tvStartDate = findViewById(R.id.tvStartDate);
        tvEndDate = findViewById(R.id.tvEndDate);
        tvDates = findViewById(R.id.tvDates);

        tvTotalVehicle = findViewById(R.id.tvTotalVehicle);
        tvParkingAddress = findViewById(R.id.tvParkingAddress);
        tvParkingName = findViewById(R.id.tvParkingName);
        tvStaffName = findViewById(R.id.tvStaffName);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        mRelativeLayoutTop = findViewById(R.id.mRelativeLayoutTop);
        llTotalDetails = findViewById(R.id.llTotalDetails);
        // The totals panel stays hidden until setAdapter receives a non-empty result list.
        llTotalDetails.setVisibility(View.GONE);


        // These read the stored user's vendor details, so a logged-in user with vendor details is
        // expected when the screen opens.
        tvParkingName.setText(PrefManager.getUser().getVendor_details().getParking_name());
        tvStaffName.setText(PrefManager.getUser().getStaff_name());
        tvParkingAddress.setText(PrefManager.getUser().getVendor_details().getAddress());

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
           // The start date is checked first, so when neither date is set only the start-date
           // message shows.
           if (startTimeApi.equalsIgnoreCase("")) {
               Toast.makeText(PaymentHistryActivity.this, "Please select start date", Toast.LENGTH_SHORT).show();
           } else if (endTimeApi.equalsIgnoreCase("")) {
               Toast.makeText(PaymentHistryActivity.this, "Please select end date", Toast.LENGTH_SHORT).show();
           } else {
               getHistoryData();
           }

            }
        });

 	   tvSelectPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPrinter(v);
            }
        });

        // Any exception from building or sending the slip is shown as a long toast instead of
        // escaping the click handler.
        btPrint.setOnClickListener(view -> {
            try {
                printSlip();
            } catch (Exception e) {
                Toast.makeText(PaymentHistryActivity.this, "print error : " + e.getMessage(), Toast.LENGTH_LONG).show();
            }

        });

    }

    /**
     * Builds a plain text report from the date labels, the current user, the rows kept by
     * setAdapter and the two total fields, then hands it to the printer utility. It prints nothing
     * when no Bluetooth service was captured.
     */
    private void printSlip() {
        if (mBluetoothService == null) {
            Toast.makeText(this,
                    "Please select printer first",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (mBluetoothService == null) {
            Toast.makeText(this,
                    "Please setup printer first",
                    Toast.LENGTH_SHORT).show();
            return;
        }


        // Dates come from the on-screen labels, so they appear in the day-month-year display form.
        String print = "Report Detail\n";
        print += "Start Date :- " + tvStartDate.getText().toString() + "\n";
        print += "End Date   :- " + tvEndDate.getText().toString() + "\n";
        print += "Staff Name :- " + PrefManager.getUser().getStaff_name() + "\n";
        print += "Time       :- " + ApiUrls.getCurrentTime() + "\n";
        print += "________________________________";
        if (list != null) {
            for (PaymentHistoryModel.ResponseBean.ResultBean vmodel : list) {
                // The first entry is the table's header row, not data.
                if (vmodel == list.get(0)) continue;
                print += "Vehicle Type     :- " + vmodel.getVehicle_type() + "\n";
                print += "Total Vehicle    :- " + vmodel.getTotal_vehicles() + "\n";
                print += "Total Amt.(Rs.)  :- " + vmodel.getTotal_booking_amount() + "\n\n";
            }
        }
        // Staff rows are printed from the raw response list, each line prefixed "Staff", after all
        // result rows.
        if (list1 != null) {

            for (PaymentHistoryModel.ResponseBean.StaffBean vmodel : list1) {
                print += "Staff Vehicle Type     :- " + vmodel.getVehicle_type() + "\n";
                print += "Staff Total Vehicle    :- " + vmodel.getTotal_vehicles() + "\n";
                print += "Staff Total Amt.(Rs.)  :- " + vmodel.getTotal_booking_amount() + "\n\n";
            }
        }
        print += "________________________________\n";
        print += "All Vehicle      :- " + totalVehicle + "\n";
        print += "Total Amt.       :- " + totalAmount + "\n";


        AllVehiclePrinterPrintUtil.printVehicleOutSlip(this,
                null, null,
                print);
    }

    @Override
    protected void onStop() {
        // Runs before super.onStop; the null check covers a stop before onCreate has assigned the
        // controller.
        if (dashboard != null) {
            dashboard.cancel();
        }
        super.onStop();
    }

    /**
     * Re-parses a date with the lenient pattern yyyy-M-d and returns the ISO form, so
     * "2024-3-5"-style input becomes zero-padded yyyy-MM-dd, and already-padded input comes back
     * the same. Input that does not parse is returned unchanged.
     */
    private String normalizedDate(String value) {
        try {
            DateTimeFormatter outputFormat = DateTimeFormatter.ofPattern("yyyy-M-d");
            LocalDate date = LocalDate.parse(value, outputFormat);
            return date.toString();
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Starts a report query for the picked range. The dashboard is reloaded first, and the network
     * request follows only when a connection is available.
     */
    private void getHistoryData() {
        if (dashboard != null) {
            // The dashboard reloads even when the device is offline, because this call sits
            // outside the connection check.
            dashboard.load(normalizedDate(startTimeApi), normalizedDate(endTimeApi));
        }
        // Without a connection no request is sent and no message is shown here.
        if (NetworkConnection.checkConnection()) {
            JSONObject request = new JSONObject();
            // A failing put is only logged, and the request is still sent with whatever fields
            // were added before it.
            try {
                request.put("staff_id", PrefManager.getUser().getStaff_id());
                request.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
                request.put("start_date", startTimeApi);
                request.put("end_date", endTimeApi);
                Log.e("start_date: ",startTimeApi);
                Log.e("end_date: ",endTimeApi);
            } catch (Exception e) {
                Log.e("onLoginServiceSuccess: ", e.getLocalizedMessage());
            }

            // The caption repeats the two day-month-year labels joined by "To".
            tvDates.setText(tvStartDate.getText().toString() + "  To  " + tvEndDate.getText().toString());
            Map<String, String> params = new HashMap<String, String>();
            // The whole JSON object is sent as a string under the single form key "request".
            params.put("request", request.toString());
            mPaymentHistryService.getPaymentHistry(params);
            // The loading dialog is shown after the call is issued; the result comes back through
            // the listener callbacks.
            mPaymentHistryService.showLoadingDialog(this, false);
        }


    }

    /**
     * Turns a response into table rows. It stores the raw result and staff lists for printSlip,
     * builds finalList (header, result rows, then labelled staff rows), sums vehicle counts into
     * vTotal and installs a fresh adapter. A null response leaves both lists empty, and a null
     * result list shows a snack message.
     */
    public void setAdapter(PaymentHistoryModel historyModel) {
        // Fresh empty lists, so an early return leaves printSlip with no rows from an earlier
        // query.
        list = new ArrayList<>();
        list1 = new ArrayList<>();
        if (historyModel.getResponse() == null) {
            return;
        }
        // Both fields point at the response's own lists, so the header insert below is visible
        // through list.
        list = historyModel.getResponse().getResult();
        list1 = historyModel.getResponse().getStaff();

        if (historyModel.getResponse().getResult() == null) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "History Not Available");
            return;
        }

        // An empty result list hides the totals panel and leaves the old adapter in place, and the
        // staff rows are not shown.
        if (historyModel.getResponse().getResult().size() > 0) {
            // Only reset here; nothing in this method adds to them.
            totalAmount = 0;
            totalVehicle = 0;
            // Holds the displayed rows in order: the header at index 0, the result rows, then one
            // labelled row per staff entry.
            List<PaymentHistoryModel.ResponseBean.ResultBean> finalList = new ArrayList<>();
            // Header row shown at the top of the table
            PaymentHistoryModel.ResponseBean.ResultBean headNode = new PaymentHistoryModel.ResponseBean.ResultBean();
            headNode.setVehicle_type("Vehicle Type");
            headNode.setTotal_vehicles("Total Count");
            headNode.setTotal_booking_amount("Total Amount");
            // The header row goes into the server's own result list, and list points at that same
            // list, so printSlip skips its first entry. Data rows now start at index 1.
            historyModel.getResponse().getResult().add(0, headNode);

            // Copies the result rows, header included, so the staff rows added later do not go
            // into the server's list that list points at.
            finalList.addAll(historyModel.getResponse().getResult());

            int vTotal = 0;

            if (historyModel.getResponse().getResult() != null && historyModel.getResponse().getResult().size() != 0) {
                // Sums the vehicle counts of every data row (from index 1, after the header). For
                // example, data counts 2, 3 and 4 give a list of size 4 and a vTotal of 9. A
                // non-numeric count throws NumberFormatException out of this method.
                if (historyModel.getResponse().getResult().size() >= 2) {
                    vTotal += Integer.parseInt(historyModel.getResponse().getResult().get(1).getTotal_vehicles());
                }
                if (historyModel.getResponse().getResult().size() >= 3) {
                    vTotal += Integer.parseInt(historyModel.getResponse().getResult().get(2).getTotal_vehicles());
                }
                if (historyModel.getResponse().getResult().size() >= 4) {
                    vTotal += Integer.parseInt(historyModel.getResponse().getResult().get(3).getTotal_vehicles());
                }
                if (historyModel.getResponse().getResult().size() >= 5) {
                    vTotal += Integer.parseInt(historyModel.getResponse().getResult().get(4).getTotal_vehicles());
                }
                if (historyModel.getResponse().getResult().size() >= 6) {
                    vTotal += Integer.parseInt(historyModel.getResponse().getResult().get(5).getTotal_vehicles());
                }
                // Result rows past index 5 are summed by this loop, continuing from the fixed
                // checks above.
                for (int i = 6; i < historyModel.getResponse().getResult().size(); i++) {
                    vTotal += Integer.parseInt(historyModel.getResponse().getResult().get(i).getTotal_vehicles());
                }
            }


            // Up to five staff nodes are prepared in advance, but only those whose staff index
            // exists are filled and added to finalList.
            PaymentHistoryModel.ResponseBean.ResultBean headNode1 = new PaymentHistoryModel.ResponseBean.ResultBean();
            PaymentHistoryModel.ResponseBean.ResultBean headNode2 = new PaymentHistoryModel.ResponseBean.ResultBean();
            PaymentHistoryModel.ResponseBean.ResultBean headNode3 = new PaymentHistoryModel.ResponseBean.ResultBean();
            PaymentHistoryModel.ResponseBean.ResultBean headNode4 = new PaymentHistoryModel.ResponseBean.ResultBean();
            PaymentHistoryModel.ResponseBean.ResultBean headNode5 = new PaymentHistoryModel.ResponseBean.ResultBean();
            PaymentHistoryModel.ResponseBean.ResultBean headNode6 = new PaymentHistoryModel.ResponseBean.ResultBean();

            // Staff rows go after all result rows, labelled "Staff (type)". Each is shown and
            // counted, and their counts add to the same vTotal. For example, result counts 2 and 3
            // plus one staff row of 4 give 9.
            if (historyModel.getResponse().getStaff() != null && historyModel.getResponse().getStaff().size() != 0) {
                if (historyModel.getResponse().getStaff().size() >= 1) {
                    headNode1.setVehicle_type("Staff (" + historyModel.getResponse().getStaff().get(0).getVehicle_type() + ")");
                    headNode1.setTotal_vehicles(historyModel.getResponse().getStaff().get(0).getTotal_vehicles());
                    headNode1.setTotal_booking_amount(historyModel.getResponse().getStaff().get(0).getTotal_booking_amount());
                    finalList.add(headNode1);
                    vTotal += Integer.parseInt(historyModel.getResponse().getStaff().get(0).getTotal_vehicles());
                }
                if (historyModel.getResponse().getStaff().size() >= 2) {
                    headNode2.setVehicle_type("Staff (" + historyModel.getResponse().getStaff().get(1).getVehicle_type() + ")");
                    headNode2.setTotal_vehicles(historyModel.getResponse().getStaff().get(1).getTotal_vehicles());
                    headNode2.setTotal_booking_amount(historyModel.getResponse().getStaff().get(1).getTotal_booking_amount());
                    finalList.add(headNode2);
                    vTotal += Integer.parseInt(historyModel.getResponse().getStaff().get(1).getTotal_vehicles());
                }
                if (historyModel.getResponse().getStaff().size() >= 3) {
                    headNode3.setVehicle_type("Staff (" + historyModel.getResponse().getStaff().get(2).getVehicle_type() + ")");
                    headNode3.setTotal_vehicles(historyModel.getResponse().getStaff().get(2).getTotal_vehicles());
                    headNode3.setTotal_booking_amount(historyModel.getResponse().getStaff().get(2).getTotal_booking_amount());
                    finalList.add(headNode3);
                    vTotal += Integer.parseInt(historyModel.getResponse().getStaff().get(2).getTotal_vehicles());
                }
                if (historyModel.getResponse().getStaff().size() >= 4) {
                    headNode4.setVehicle_type("Staff (" + historyModel.getResponse().getStaff().get(3).getVehicle_type() + ")");
                    headNode4.setTotal_vehicles(historyModel.getResponse().getStaff().get(3).getTotal_vehicles());
                    headNode4.setTotal_booking_amount(historyModel.getResponse().getStaff().get(3).getTotal_booking_amount());
                    finalList.add(headNode4);
                    vTotal += Integer.parseInt(historyModel.getResponse().getStaff().get(3).getTotal_vehicles());
                }
                if (historyModel.getResponse().getStaff().size() >= 5) {
                    headNode5.setVehicle_type("Staff (" + historyModel.getResponse().getStaff().get(4).getVehicle_type() + ")");
                    headNode5.setTotal_vehicles(historyModel.getResponse().getStaff().get(4).getTotal_vehicles());
                    headNode5.setTotal_booking_amount(historyModel.getResponse().getStaff().get(4).getTotal_booking_amount());
                    finalList.add(headNode5);
                    vTotal += Integer.parseInt(historyModel.getResponse().getStaff().get(4).getTotal_vehicles());
                }
                // Staff entries from index 5 on each get a new node, so any number of staff rows
                // is shown and counted.
                for (int i = 5; i < historyModel.getResponse().getStaff().size(); i++) {
                    PaymentHistoryModel.ResponseBean.ResultBean staffNode = new PaymentHistoryModel.ResponseBean.ResultBean();
                    staffNode.setVehicle_type("Staff (" + historyModel.getResponse().getStaff().get(i).getVehicle_type() + ")");
                    staffNode.setTotal_vehicles(historyModel.getResponse().getStaff().get(i).getTotal_vehicles());
                    staffNode.setTotal_booking_amount(historyModel.getResponse().getStaff().get(i).getTotal_booking_amount());
                    finalList.add(staffNode);
                    vTotal += Integer.parseInt(historyModel.getResponse().getStaff().get(i).getTotal_vehicles());
                }
            }


            // A new layout manager and adapter are set on every non-empty response, replacing the
            // previous table.
            rvPayments.setLayoutManager(new LinearLayoutManager(this));

            // The adapter receives the merged rows and the combined vehicle total of result and
            // staff rows.
            PaymentHistoryAdapter adapter = new PaymentHistoryAdapter(finalList, PaymentHistryActivity.this, vTotal, new PaymentHistoryAdapter.GetButtonClickListener() {
                @Override
                public void onVehicleOutClickListener(View v, int position, List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> vehiclesList) {

                }

                @Override
                public void onReceiptClickListener(View v, int pos, List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> vehiclesList1) {

                }
            });
            rvPayments.setAdapter(adapter);

            // The totals panel becomes visible once a non-empty result has been turned into a
            // table.
            llTotalDetails.setVisibility(View.VISIBLE);

        } else {
            llTotalDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the two total fields to the summary labels, with the currency string resource before
     * the amount.
     */
    public void calculateTotal() {
        tvTotalAmount.setText(getString(R.string.currency) + totalAmount);
        tvTotalVehicle.setText("" + totalVehicle);

    }

    /**
     * Sends the same request as getHistoryData but calls the REST adapter directly. On a
     * successful HTTP response it shows the response object's string as a toast. Failures are
     * ignored, and exceptions are only printed.
     */
    private void getHistoryList() {
        try {
            if (NetworkConnection.checkConnection()) {
                JSONObject request = new JSONObject();
                try {
                    request.put("staff_id", PrefManager.getUser().getStaff_id());
                    request.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
                    request.put("start_date", startTimeApi);
                    request.put("end_date", endTimeApi);
                } catch (Exception e) {
                    Log.e("onLoginServiceSuccess: ", e.getLocalizedMessage());
                }

                tvDates.setText(tvStartDate.getText().toString()+"  To  "+tvEndDate.getText().toString());
                Map<String, String> params = new HashMap<String, String>();
                params.put("request", request.toString());
                mPaymentHistryService.showLoadingDialog(this, false);

                // Goes straight to the Retrofit interface from RestAdapter, bypassing
                // PaymentHistryService, so its listener callbacks are not involved.
                Call<PaymentHistoryModel> call1 = RestAdapter.getAdapterKt().getPaymentHistry(params);


                call1.enqueue(new Callback<PaymentHistoryModel>() {
                    @Override
                    public void onResponse(Call<PaymentHistoryModel> call, Response<PaymentHistoryModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                // Runs on Retrofit's callback; an empty body makes this throw, and
                                // the catch below prints it.
                                Toast.makeText(PaymentHistryActivity.this, "" + response.body().getResponse(), Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Call<PaymentHistoryModel> call, Throwable t) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentHistryServiceSuccess(PaymentHistoryModel historyModel) {
        if (historyModel != null) {
            setAdapter(historyModel);
        }
    }

    @Override
    public void onPaymentHistryServiceFailure(PaymentHistoryModel paymentHistoryModel) {
        ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "History Not Available");

    }

    @Override
    public void onPaymentHistryServiceException(String message) {
        ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Histroy Failed Ex");

    }
}
