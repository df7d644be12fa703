/*
 * Shows a per-vehicle-type summary of vehicles parked and amounts collected over a chosen date
 * range, and prints it on a Bluetooth printer. onCreate binds the views through init, which loads
 * the report at once with empty dates. The Submit button reloads the report once both dates have
 * been picked. Each server reply fills the header labels in setdata and rebuilds the table in
 * setAdapter. setAdapter shares the row list and the three running totals with printSlip and
 * calculateTotal, and startTimeApi and endTimeApi carry the picked dates into every request.
 */
package com.developer.digital_parking.ui.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.aemprinter.AllVehiclePrinterPrintUtil;
import com.developer.digital_parking.model.PaymentHistoryModel;
import com.developer.digital_parking.model.TotalVehicleInModel;
import com.developer.digital_parking.model.VehicleHistryModel;
import com.developer.digital_parking.transaction.apis.PaymentHistryService;
import com.developer.digital_parking.transaction.apis.TotalVehicleInService;
import com.developer.digital_parking.transaction.apis.VehicleHistryService;
import com.developer.digital_parking.ui.adapter.TotalHistoryPaymentAdapter;
import com.developer.digital_parking.ui.adapter.TotalVehicleInAdapter;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.NetworkConnection;
import com.developer.digital_parking.util.PrefManager;
import com.developer.digital_parking.util.ShowMessage;
import com.hoin.btsdk.BluetoothService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class TodayInVehicleActivity extends BaseActivity implements PaymentHistryService.OnPaymentHistryServiceListener {
    TextView tvSelectPrinter, tvTotalAmount, tvTotalVehicle, tvAdvanceTotalAmount, tvParkingName, tvParkingAddress, tvStaffName;
    LinearLayout llTotalDetails, mRelativeLayoutTop;
    RecyclerView rvPayments, recyclerViewTotalVehicleIn;
    Button btSubmit, btPrint;
    TextView tvStartDate, tvEndDate, tvDates, txtEmptyView;
    /**
     * These totals go on the last line of the printed slip. setAdapter resets them to zero, and
     * TotalHistoryPaymentAdapter adds each server row as it binds it.
     */
    public int totalVehicle=0, totalAmount=0, totalAdvanceAmount=0;
    /**
     * Moved back in onCreate by the plan's report capacity in months; updateToDate and
     * updateFromDate format whatever date it then holds.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Read once when the activity object is built, so printSlip checks the service that
     * MyApplication held at that moment.
     */
    private BluetoothService mBluetoothService = MyApplication.mBluetoothService;
    private ArrayList<VehicleHistryModel.ResponseBean.VehicleHistoryBean> totalInVehicleList;
    private VehicleHistryService mVehicleHistryService;
    private PaymentHistryService mPaymentHistryService;
    private TotalVehicleInAdapter mVehicleInHistoryAdapter;
    private TotalVehicleInService totalVehicleInService;
    private TotalVehicleInModel.TotalVehicleInResponse totalVehicleInResponse;
    /**
     * Dates in yyyy-MM-dd form, sent as start_date and end_date; they stay empty until the user
     * picks them in selectDate.
     */
    private String startTimeApi = "", endTimeApi = "";
    /**
     * Rows currently shown in the table, with the header row at index 0 whenever any server rows
     * exist; printSlip reads it.
     */
    private List<TotalVehicleInModel.TotalVehicleInResponse.VehicleHistoryLatest> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_invehicle);
        list = new ArrayList<>();

        // The capacity is a string holding a number of months, so "3" moves myCalendar back three
        // months from now.
        if (PrefManager.getUser().getVendor_active_plan() != null && PrefManager.getUser().getVendor_active_plan().getReport_export_capacity() != null) {
            myCalendar.add(Calendar.MONTH, -Integer.valueOf(PrefManager.getUser().getVendor_active_plan().getReport_export_capacity()));
        }
        init();
        tvStartDate.setOnClickListener(view -> {
            selectDate(true);
        });
        tvEndDate.setOnClickListener(view -> {
            selectDate(false);
        });
    }

    private void init() {
        new SimpleDateFormat("yyyy/MM/dd").format(myCalendar.getTime());
        mPaymentHistryService = new PaymentHistryService(this);
        tvSelectPrinter = findViewById(R.id.tvSelectPrinter);
        rvPayments = findViewById(R.id.rvPayments);
        recyclerViewTotalVehicleIn = findViewById(R.id.recyclerViewTotalVehicleIn);
        btSubmit = findViewById(R.id.btSubmit);
        btPrint = findViewById(R.id.btPrint);
        tvStartDate = findViewById(R.id.tvStartDate);
        txtEmptyView = findViewById(R.id.txtEmptyView);
        tvEndDate = findViewById(R.id.tvEndDate);
        tvDates = findViewById(R.id.tvDates);

        tvTotalVehicle = findViewById(R.id.tvTotalVehicle);
        tvAdvanceTotalAmount = findViewById(R.id.tvAdvanceTotalAmount);
        tvParkingAddress = findViewById(R.id.tvParkingAddress);
        tvParkingName = findViewById(R.id.tvParkingName);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvStaffName = findViewById(R.id.tvStaffName);
        mRelativeLayoutTop = findViewById(R.id.mRelativeLayoutTop);
        llTotalDetails = findViewById(R.id.llTotalDetails);
        llTotalDetails.setVisibility(View.VISIBLE);
        // The first load runs before any date is picked, so this request carries empty start_date
        // and end_date values.
        loadVehicleHistory();
        btSubmit.setOnClickListener(view -> {
            // Later loads need both ends of the range; picking only one date shows a toast and
            // sends nothing.
            if (!startTimeApi.equals("") && !endTimeApi.equals("")) {
                loadVehicleHistory();
            } else {
                Toast.makeText(this, "Select from and to date first.", Toast.LENGTH_SHORT).show();
            }
        });
        tvSelectPrinter.setOnClickListener(view -> {
            setPrinter(view);
        });
        btPrint.setOnClickListener(v -> {
            printSlip();
        });
    }

    /**
     * Builds the slip as plain text: a date line, a column line, one block per data row, then a
     * totals line. It hands the text to AllVehiclePrinterPrintUtil with null for the other two
     * arguments. A row Car, 5, 100 advance, 500 fare gives a block of four labelled lines followed
     * by a rule line.
     */
    private void printSlip() {
        if (mBluetoothService == null) {
            Toast.makeText(this, "Please select printer first", Toast.LENGTH_SHORT).show();
        } else {
            if (mBluetoothService == null) {
                Toast.makeText(this, "Please setup printer first", Toast.LENGTH_SHORT).show();
                return;
            }

            // The date text comes from tvDates, which setdata fills only after a successful load.
            String data = "Report Date:   " + tvDates.getText().toString() + "\n";
            data += "Vehicle   Total   TotalAmount\n";
            for (TotalVehicleInModel.TotalVehicleInResponse.VehicleHistoryLatest bean : list) {
                // The first entry is the table's header row, not data.
                if (bean == list.get(0)) continue;
                data += "Vehicle Type     :     " + bean.getVehType() + "\n" +
                        "Total Vehicle     :     " + bean.getTotalVehicles() + "\n" +
                        "Total Advance AMT(Rs.)     :     " + bean.getAdvance_amount() + "\n" +
                        "Total Amt.(Rs.)     :     " + bean.getBsFareAmount() + "\n" +
                        "________________________________\n";
            }

            // The order is vehicles, amount, then advance, so totals of 7, 1200 and 300 print as
            // "Total   7   1200 300".
            data += "Total   " + totalVehicle + "   " + totalAmount + " " + totalAdvanceAmount;

            AllVehiclePrinterPrintUtil.printVehicleOutSlip(this, null, null, data);
        }
    }

    /**
     * Sends vendor_id, staff_id and the two dates as one JSON string under the key "request". A
     * new service and listener are made on each call. Every outcome dismisses the loading dialog.
     * Failure and exception pass an empty list, which clears the table and zeroes the totals. With
     * no network only a toast is shown and the current table stays as it is.
     */
    public void loadVehicleHistory() {
        if (NetworkConnection.isNetworkConnected(this)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
                jsonObject.put("staff_id", PrefManager.getUser().getStaff_id());
                jsonObject.put("start_date", startTimeApi);
                jsonObject.put("end_date", endTimeApi);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            LinkedHashMap<String, String> request = new LinkedHashMap<>();
            request.put("request", jsonObject.toString());
            totalVehicleInService = new TotalVehicleInService(new TotalVehicleInService.OnTotalVehicleInServiceListener() {
                @Override
                public void onTotalVehicleInServiceSuccess(TotalVehicleInModel totalVehicleInModel) {
                    totalVehicleInService.dismissLoadingDialog();
                    totalVehicleInResponse = totalVehicleInModel.getResponse();
                    // setdata runs first because it reads totalVehicleInResponse, which is
                    // assigned on the line above.
                    setdata();
                    setAdapter(totalVehicleInResponse.getVehicleHistory());

                }

                @Override
                public void onTotalVehicleInServiceFailure(TotalVehicleInModel totalVehicleInModel) {
                    totalVehicleInService.dismissLoadingDialog();
                    ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Report Not Available");
                    setAdapter(new ArrayList<>());
                }

                @Override
                public void onTotalVehicleInServiceException(String error) {
                    totalVehicleInService.dismissLoadingDialog();
                    ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Report Failed");
                    setAdapter(new ArrayList<>());
                }
            });
            totalVehicleInService.totalVehicleIn(request);
            totalVehicleInService.showLoadingDialog(this,false);
        } else {
            Toast.makeText(getApplicationContext(), "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void setdata() {
        tvParkingAddress.setText(totalVehicleInResponse.getParkingAddress());
        tvParkingName.setText(totalVehicleInResponse.getParkingName());
        tvStaffName.setText(totalVehicleInResponse.getStaffName());
        // Built from the displayed dd-MM-yyyy labels, not from the yyyy-MM-dd values sent to the
        // server.
        tvDates.setText(tvStartDate.getText().toString() + "  To  " + tvEndDate.getText().toString());

    }

    /**
     * Shows the list when it has entries and the empty-state text when it has none; the two views
     * are never visible together.
     */
    private void checkemptyView(ArrayList<VehicleHistryModel.ResponseBean.VehicleHistoryBean> totalInVehicleList) {
        if (totalInVehicleList.size() > 0) {
            recyclerViewTotalVehicleIn.setVisibility(View.VISIBLE);
            txtEmptyView.setVisibility(View.GONE);
        } else {
            recyclerViewTotalVehicleIn.setVisibility(View.GONE);
            txtEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds totalInVehicleList to TotalVehicleInAdapter with a vertical layout manager.
     */
    private void setAdapterHistory() {
        recyclerViewTotalVehicleIn.setLayoutManager(new LinearLayoutManager(this));
        mVehicleInHistoryAdapter = new TotalVehicleInAdapter(totalInVehicleList, this);
        recyclerViewTotalVehicleIn.setAdapter(mVehicleInHistoryAdapter);
    }

    /**
     * Rebuilds the summary table from the server rows. Types with a total of "0" are dropped, and
     * a header row is put first. A null or empty list_ leaves list empty, clears the table, hides
     * the totals panel and resets the totals to zero.
     */
    public void setAdapter(List<TotalVehicleInModel.TotalVehicleInResponse.VehicleHistoryLatest> list_) {
        // Cleared first so that a failed or empty load leaves printSlip no rows to print.
        list = new ArrayList<>() ;
        if (list_ != null && list_.size() > 0) {

            List<TotalVehicleInModel.TotalVehicleInResponse.VehicleHistoryLatest> vehicleHistoryLatestList  = new ArrayList<>();
            for (int i = 0; i < list_.size(); i ++ ) {
                // The test compares text, so only the exact string "0" is dropped. Rows Car "5",
                // Bike "0", Bus "2" keep Car and Bus. If every row is "0", the table holds only
                // the header row and the totals stay zero.
                if (!list_.get(i).getTotalVehicles().equalsIgnoreCase("0")) {
                    vehicleHistoryLatestList.add(list_.get(i));
                }
            }

            // list and vehicleHistoryLatestList are the same object, so the header added at index
            // 0 below also lands in list; printSlip skips it for this reason.
            list = vehicleHistoryLatestList;

            // Zeroed before the new adapter is attached, so its per-row additions start from
            // nothing rather than from the previous load.
            totalAmount = 0;
            totalAdvanceAmount = 0;
            totalVehicle = 0;

            // Header row shown at the top of the table
            TotalVehicleInModel.TotalVehicleInResponse.VehicleHistoryLatest bean0 = new TotalVehicleInModel.TotalVehicleInResponse.VehicleHistoryLatest();
            bean0.setVehType("Vehicle Type");
            bean0.setTotalVehicles("Total Count");
            bean0.setBsFareAmount("BaseFareAmount");
            bean0.setAdvance_amount("Advance Amount");
            // The header uses the row type's own fields as column titles, so the adapter draws it
            // like any other row.
            vehicleHistoryLatestList.add(0, bean0);


            rvPayments.setLayoutManager(new LinearLayoutManager(this));
            rvPayments.setAdapter(new TotalHistoryPaymentAdapter(vehicleHistoryLatestList, this, new TotalHistoryPaymentAdapter.GetButtonClickListener() {
                @Override
                public void onReceiptClickListener(View view, int position, List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mVehicleHistoryBeans) {

                }

                @Override
                public void onVehicleOutClickListener(View view, int position, List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mVehicleHistoryBeans) {

                }
            }));

            llTotalDetails.setVisibility(View.VISIBLE);

        } else {
            llTotalDetails.setVisibility(View.GONE);
            rvPayments.setAdapter(null);
            totalAmount = 0;
            totalAdvanceAmount = 0;
            totalVehicle = 0;

        }
    }

    /**
     * Shows the totals gathered while the rows were bound, with the currency string in front of
     * each amount; a totalAmount of 1200 appears as that prefix followed by 1200.
     */
    public void calculateTotal () {
        tvTotalAmount.setText(getString(R.string.currency) + totalAmount);
        tvTotalVehicle.setText("" + totalVehicle);
        tvAdvanceTotalAmount.setText(getString(R.string.currency) + totalAdvanceAmount);
    }

    /**
     * Uses the same date in two forms: dd-MM-yyyy for the label and yyyy-MM-dd for the request.
     * Locale.US keeps the digits Western whatever the device locale is.
     */
    private void updateToDate() {
        String dateFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        tvEndDate.setText(sdf.format(myCalendar.getTime()));
        String dateFormat1 = "yyyy-MM-dd";
        SimpleDateFormat sdf1 = new SimpleDateFormat(dateFormat1, Locale.US);
        endTimeApi = sdf1.format(myCalendar.getTime());
    }

    private void updateFromDate() {
        String dateFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        tvStartDate.setText(sdf.format(myCalendar.getTime()));
        String dateFormat1 = "yyyy-MM-dd";
        SimpleDateFormat sdf1 = new SimpleDateFormat(dateFormat1, Locale.US);
        startTimeApi = sdf1.format(myCalendar.getTime());
    }

    @Override
    public void onPaymentHistryServiceSuccess(PaymentHistoryModel bookingPaymentHistoryModel) {

    }

    @Override
    public void onPaymentHistryServiceFailure(PaymentHistoryModel bookingPaymentHistoryModel) {
        ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Histroy Not Available");
        setAdapter(new ArrayList<>());
    }

    @Override
    public void onPaymentHistryServiceException(String e) {
        ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Histroy Failed Ex");
        setAdapter(new ArrayList<>());
    }

    /**
     * Opens a picker set to today. It cannot go past now, and it cannot go earlier than the limit
     * from setMin. The start flag decides which of the two date pairs is written.
     */
    private void selectDate (boolean start) {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        String  datestr = "", strmonthOfYear = "";
                        // Pads to two digits so both forms keep a fixed width; day 5 becomes "05".
                        if (dayOfMonth < 10) { datestr = "0" + dayOfMonth; } else { datestr = dayOfMonth + ""; }
                        // monthOfYear is zero-based
                        if (monthOfYear < 9) { strmonthOfYear = "0" + (monthOfYear + 1); } else { strmonthOfYear = (monthOfYear + 1) + ""; }

                        if (start) {
                            startTimeApi = year + "-" + strmonthOfYear + "-" + datestr;
                            tvStartDate.setText(datestr + "-" + strmonthOfYear + "-" + year);
                        } else {
                            endTimeApi = year + "-" + strmonthOfYear + "-" + datestr;
                            tvEndDate.setText(datestr + "-" + strmonthOfYear + "-" + year);
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMinDate(setMin());
        datePickerDialog.show();
    }

    /**
     * The earliest pickable date is 12 months back by default. A positive plan capacity replaces
     * that number, so "6" allows six months back. "0" or a negative value keeps the 12-month
     * limit.
     */
    private long setMin() {
        Calendar cal = Calendar.getInstance();
        int x = 12;
        if (PrefManager.getUser().getVendor_active_plan() != null && PrefManager.getUser().getVendor_active_plan().getReport_export_capacity() != null ) {
            int export_capacity = Integer.parseInt(PrefManager.getUser().getVendor_active_plan().getReport_export_capacity());
            if (export_capacity > 0) {
                x = export_capacity;
            }
        }
        cal.add(Calendar.MONTH, -x);
        return cal.getTimeInMillis();
    }
}
