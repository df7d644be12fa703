/*
 * Collects a pass request (vehicle, company or event, vehicle type, date range, fare, and cash or
 * UPI payment) and submits it as JSON through MonthlyPassService, whose callbacks return here.
 * Configured fares load asynchronously into configuredPassRates, and refreshPassAmounts with
 * syncSelectedPassAmount turns the chosen vehicle and fare into the amount field. UPI goes through
 * PaymentActivity first; a successful result stores its ids, locks the amount and submits
 * automatically. The in flag, set by whichever button started the submission, decides whether a
 * created pass also posts a vehicle entry and prints a ticket. passSubmitting blocks repeat
 * submissions until a service callback clears it.
 */
package com.developer.digital_parking.ui.activity;

import android.app.DatePickerDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.aemprinter.PrinterPrintUtil;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.FareInfoModel;
import com.developer.digital_parking.model.MonthlyPassModel;
import com.developer.digital_parking.model.MonthlyPassPrintData;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.transaction.apis.MonthlyPassService;
import com.developer.digital_parking.ui.ParkingRecords;
import com.developer.digital_parking.ui.adapter.VehicleTypeAdapter;
import com.developer.digital_parking.ui.dialog.AddCompanyActivity;
import com.developer.digital_parking.ui.dialog.CompanyEvent;
import com.developer.digital_parking.util.AdManager;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.MyEditText;
import com.developer.digital_parking.util.MyTextWatcher;
import com.developer.digital_parking.util.NetworkConnection;
import com.developer.digital_parking.util.PaymentValidation;
import com.developer.digital_parking.util.PrefManager;
import com.developer.digital_parking.util.ShowMessage;
import com.developer.digital_parking.util.SpHelper;
import com.developer.digital_parking.util.SystemKeyboard;
import com.google.android.gms.ads.AdView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for MonthlyPassService, so the success, failure and exception callbacks
 * below finish every submission that generatePass starts.
 */
public class MonthlyPassActivity extends AppCompatActivity implements MonthlyPassService.OnMonthlyPassServiceListener {
    // variables
    private static final int REQUEST_PAYMENT = 2;
    Spinner mSpinnerVehType;
    MyEditText mEditTextVehNumber, mEditTextMobile, mEditTextName, mEditTextAmt;
    TextView textViewWelcome;
    TextView mEditTextFromDt, mEditTextToDt;
    AppCompatImageView mImgFromDt, mImgToDt;
    Button btnGenerateQR;
    LinearLayout mRelativeLayoutTop;
    Button[] buttons;
    private VehicleTypeAdapter vehicleTypeAdapter;
    /**
     * vehNumber, personMobile and passAmount are re-read from the form by validate and
     * generatePass. fromDate and toDate are strings in myFormat, set by the pass-type buttons, the
     * range picker or a saved company. Validation rejects them while they are empty or null.
     */
    private String vehNumber = "null", personMobile = "null", personName = "null", fromDate = "null", toDate = null, passAmount = "null", vehType = "null";
    private MonthlyPassService mMonthlyPassService;
    /**
     * Shared by both DatePickerDialog listeners, so opening the second picker starts from the day
     * chosen in the first.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private TextView tv_cash;
    View mButtonMonthlyPass;
    /**
     * True only when btn_submit_in started the submission; a created pass then also goes through
     * vehicleInFun to record an entry and print. The UPI path resets it to false before
     * submitting.
     */
    boolean in = false;
    /**
     * Null while the placeholder row of the company spinner is selected; otherwise one of the
     * entries loaded from SpHelper.
     */
    CompanyEvent selectedCompanyEvent = null;
    MyEditText et_company_name;
    View ll_cash, ll_upi;
    View cash_selected, upi_selected;
    /**
     * Set only from a saved company; updatePassTypeButtons maps it to one of the four duration
     * buttons.
     */
    AddCompanyActivity.PassType passType = null;
    private final int REQUEST_ADD_COMPANY = 98987;
    /**
     * Holds "cash", "upi" or null. "upi" is set only after a successful PaymentActivity result,
     * and from then on the fare spinner no longer overwrites the amount.
     */
    String paymentType;
    /**
     * Copied from the PaymentActivity result and added to the request only when paymentType is
     * "upi"; zohoOrderId is also used to clear the pending payment once the pass is created.
     */
    String tId, paymentId, zohoOrderId;
    /**
     * Set just before the service call and cleared in each of the three service callbacks; while
     * it is true, generatePass returns at once, so double taps and UPI retries cannot send a
     * second request.
     */
    boolean passSubmitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_pass);
        // Must run first, because every later setup step reads views that init looks up.
        init();
        handleSpinnerItem();
        // setupUi creates vehicleTypeAdapter and tv_cash, which the amount watcher and the fare
        // logic in setupPassAmounts need, so it must come before those.
        setupUi();
        setupPayment();
        mEditTextFromDt.setOnClickListener(clickListener);
        mImgFromDt.setOnClickListener(clickListener);
        mEditTextToDt.setOnClickListener(clickListener);
        mImgToDt.setOnClickListener(clickListener);
        // btn_submit_in was assigned in init, so this listener can be attached here.
        btn_submit_in.setOnClickListener(clickListener);
        mButtonMonthlyPass.setOnClickListener(clickListener);
        btnGenerateQR.setOnClickListener(clickListener);
        findViewById(R.id.btn_add_company).setOnClickListener(clickListener);
        setupCompany();
        // Runs last, because it registers on vehicleTypeAdapter and, through refreshPassAmounts,
        // touches the payment views that setupPayment found.
        setupPassAmounts();
        // When a renewal passes a vehicle number in, the field is pre-filled; the rest of the form
        // still has to be completed.
        String renew = getIntent().getStringExtra("renew_vehicle");
        if (renew != null) mEditTextVehNumber.setText(renew);
    }

    /**
     * Clears all four duration buttons and then highlights the one for passType. The indices
     * follow the array built in setupDateSelection: ONE_DAY, SEVEN_DAY, MONTH, CUSTOM. With a null
     * passType, all four stay unselected.
     */
    private void updatePassTypeButtons() {
        for (Button button : buttons) {
            button.setBackgroundResource(R.drawable.roundbutton_unselected);
        }
        if (passType != null) {
            switch (passType) {
                case ONE_DAY:
                    buttons[0].setBackgroundResource(R.drawable.roundbutton);
                    break;
                case SEVEN_DAY:
                    buttons[1].setBackgroundResource(R.drawable.roundbutton);

                    break;
                case MONTH:
                    buttons[2].setBackgroundResource(R.drawable.roundbutton);

                    break;
                case CUSTOM:
                    buttons[3].setBackgroundResource(R.drawable.roundbutton);

                    break;
            }
        }
    }

    /**
     * Copies the saved company's name, contact, dates and pass type into the form. Choosing the
     * placeholder sets fromDate and toDate to null, so validation fails on dates until a duration
     * button is pressed again.
     */
    private void updateSelectedCompanyUI() {
        String company = selectedCompanyEvent == null ? "" : selectedCompanyEvent.getName();
        String contact = selectedCompanyEvent == null ? "" : selectedCompanyEvent.getContact();
        fromDate = selectedCompanyEvent == null ? null : selectedCompanyEvent.getFromTime();
        toDate = selectedCompanyEvent == null ? null : selectedCompanyEvent.getToTime();
        passType = selectedCompanyEvent == null ? null : selectedCompanyEvent.getType();
        et_company_name.setText(company);
        mEditTextMobile.setText(contact);
        if (selectedCompanyEvent != null) {
            // A free pass stays at amount zero even when the saved company is chosen afterwards.
            if (freePass) mEditTextAmt.setText("0");
            // Goes through the cash button's own listener, so cash is selected only if the amount
            // field is non-empty; otherwise the "Please Enter Amount" toast appears.
            ll_cash.performClick();
        }
        updatePassTypeButtons();
    }

    /**
     * Row 0 of the spinner is a placeholder and row p maps to list.get(p - 1). For example, with
     * two saved entries, position 2 selects the second. Called again after AddCompanyActivity
     * returns, to reload the saved list.
     */
    private void setupCompany() {
        Spinner spinner = findViewById(R.id.spr_company);
        List<CompanyEvent> list = SpHelper.getCompany(this);
        List<String> listx = new ArrayList<>();
        listx.add("Choose Saved Company/Event");
        for (CompanyEvent companyEvent : list) {
            listx.add(companyEvent.getName());
        }
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listx));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    selectedCompanyEvent = null;
                } else {
                    selectedCompanyEvent = list.get(position - 1);
                }
                updateSelectedCompanyUI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The returned result code is not checked; any return with this request code reloads the
     * company list.
     */
    private void handleAddCompany() {
        Intent intent = new Intent(this, AddCompanyActivity.class);
        startActivityForResult(intent, REQUEST_ADD_COMPANY);
    }

    // initiate views
    public void init() {
        // The activity passes itself so that the service reports back through the
        // OnMonthlyPassServiceListener methods.
        mMonthlyPassService = new MonthlyPassService(this);
        // initiate monthly pass views..
        mEditTextVehNumber = findViewById(R.id.mEditTextVehNum);
        btn_submit_in = findViewById(R.id.btn_submit_in);
        mEditTextMobile = findViewById(R.id.mEditTextMobile);
        mEditTextName = findViewById(R.id.mEditTextName);
        mEditTextFromDt = findViewById(R.id.tvStartDate);
        mImgFromDt = findViewById(R.id.mImgFromDt);
        mImgToDt = findViewById(R.id.mImgToDt);
        mEditTextToDt = findViewById(R.id.tvEndDate);
        mEditTextAmt = findViewById(R.id.mEditTextAmt);
        et_company_name = findViewById(R.id.et_company_name);
        mButtonMonthlyPass = findViewById(R.id.mButtonMonthlyPass);
        mSpinnerVehType = findViewById(R.id.spinner);
        textViewWelcome = findViewById(R.id.textViewWelcome);
        btnGenerateQR = findViewById(R.id.btnGenerateQR);
        mRelativeLayoutTop = findViewById(R.id.mRelativeLayoutTop);
        // The welcome string resource is interpreted as HTML, so its markup renders as styled
        // text.
        textViewWelcome.setText(Html.fromHtml(getString(R.string.create_acc)));
    }

    /**
     * Wires the two payment choices. Cash only marks the choice, and submission still needs one of
     * the submit buttons. UPI validates the form, then launches PaymentActivity and submits on its
     * own when the payment succeeds.
     */
    private void setupPayment() {
        cash_selected = findViewById(R.id.cash_selected);
        upi_selected = findViewById(R.id.upi_selected);
        ll_cash = findViewById(R.id.ll_cash);
        ll_upi = findViewById(R.id.ll_upi);
        ll_cash.setOnClickListener(view -> {
            // An empty amount blocks the cash choice, so a pass without an amount cannot be marked
            // as paid in cash.
            if (TextUtils.isEmpty(mEditTextAmt.getText().toString().trim())) {
                Toast.makeText(this, "Please Enter Amount", Toast.LENGTH_SHORT).show();
            } else {
                cash_selected.setVisibility(View.VISIBLE);
                upi_selected.setVisibility(View.GONE);
                paymentType = "cash";
            }
        });
        ll_upi.setOnClickListener(view -> {
            // After a completed UPI payment, another tap retries the pass submission instead of
            // starting a second payment.
            if ("upi".equals(paymentType)) {
                generatePass();
                return;
            }
            // validate also refreshes vehNumber and the amount from the fare spinner, so the
            // payment is started with the current form values.
            if (!validate()) return;
            cash_selected.setVisibility(View.GONE);
            // Both indicators are hidden while the payment runs; onActivityResult shows the UPI
            // mark only on success.
            upi_selected.setVisibility(View.GONE);
            String amt = mEditTextAmt.getText().toString().trim();
            // Amounts that PaymentValidation does not accept as positive whole rupees, such as
            // zero or empty, never reach the payment screen.
            if (PaymentValidation.positiveWholeRupees(amt) <= 0) {
                Toast.makeText(this, "Please Enter Correct Amount", Toast.LENGTH_SHORT).show();
            } else {
                // The amount, the "monthly_pass" purpose, the vehicle number and the chosen date
                // range travel to the payment screen in the intent.
                Intent i = PaymentActivity.paymentIntent(this, amt, "monthly_pass", mEditTextVehNumber.getText().toString())
                        .putExtra("start_date", fromDate)
                        .putExtra("end_date", toDate);
                startActivityForResult(i, REQUEST_PAYMENT);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two returns: the payment screen, which may submit the pass, and the add-company
        // screen, which reloads saved companies.
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult");
        if (requestCode == REQUEST_PAYMENT) {
            // Success is judged against the amount currently in the field, the same amount that
            // was sent to the payment screen.
            if (PaymentActivity.hasSuccessfulResult(resultCode, data, mEditTextAmt.getText().toString())) {
                // The amount is frozen and cash is unhooked, so neither the paid amount nor the
                // method can change before the pass is saved.
                mEditTextAmt.setEnabled(false);
                ll_cash.setOnClickListener(null);
                paymentType = "upi";
                tId = data.getStringExtra("t_id");
                paymentId = data.getStringExtra("payment_id");
                zohoOrderId = data.getStringExtra("zoho_order_id");
                upi_selected.setVisibility(View.VISIBLE);
                cash_selected.setVisibility(View.GONE);
                in = false;
                // Submits with in reset to false, so a pass paid by UPI goes straight to the
                // success dialog without a vehicle entry.
                generatePass();
            } else {
                // A failed or cancelled payment clears every payment field, so generatePass will
                // refuse to submit until a method is chosen again.
                paymentType = null;
                tId = null;
                paymentId = null;
                zohoOrderId = null;
                cash_selected.setVisibility(View.GONE);
                upi_selected.setVisibility(View.GONE);
            }
        } else if (requestCode == REQUEST_ADD_COMPANY) {
            // Reloads the spinner so a newly saved company or event appears.
            setupCompany();
        }
    }

    /**
     * Reads the form into the fields and checks them in a fixed order. The first failure shows its
     * snackbar and returns false. The payment method is not checked here, which lets the UPI
     * button call this before any payment exists.
     */
    boolean validate() {
        vehNumber = mEditTextVehNumber.getText().toString().trim();
        personMobile = mEditTextMobile.getText().toString().trim();
        personName = "";
        // Runs before passAmount is read, so the amount reflects the current fare selection unless
        // a UPI payment has locked it.
        syncSelectedPassAmount();
        passAmount = mEditTextAmt.getText().toString().trim();
        if (TextUtils.isEmpty(vehNumber)) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Invalid Vehicle Number");
            return false;
        } else if (TextUtils.isEmpty(et_company_name.getText().toString().trim())) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Please Enter Company, Shop name");
            return false;
        } else if (TextUtils.isEmpty(vehicleTypeAdapter.getSelectedVehicle())) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Please Select Vehicle");
            return false;
        } else if (TextUtils.isEmpty(fromDate)) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Invalid From Date");
            return false;
        } else if (TextUtils.isEmpty(toDate)) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Invalid TO Date");
            return false;
        } else if (TextUtils.isEmpty(passAmount)) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Invalid Pass Amount");
            return false;
        } else if (!NetworkConnection.isNetworkConnected(this)) {
            ShowMessage.showSnackConnection(false, mRelativeLayoutTop);
            return false;
        }
        return true;
    }

    // submit data if valid... or return error messages if not valid
    void generatePass() {
        // The guard comes first, so a submission already in flight is never repeated even if the
        // form is valid.
        if (passSubmitting || !validate()) return;
        SystemKeyboard.closeKeyboard(mRelativeLayoutTop, this);
        vehNumber = mEditTextVehNumber.getText().toString().trim();
        personMobile = mEditTextMobile.getText().toString().trim();
        personName = "";
        passAmount = mEditTextAmt.getText().toString().trim();
        // These checks repeat validate; the added rule is that paymentType must be set before
        // anything is sent.
        if (TextUtils.isEmpty(vehNumber)) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Invalid Vehicle Number");
            return;
        } else if (TextUtils.isEmpty(et_company_name.getText().toString())) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Please Enter Company, Shop name");
            return;
        } else if (TextUtils.isEmpty(vehicleTypeAdapter.getSelectedVehicle())) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Please Select Vehicle");
            return;
        } else if (TextUtils.isEmpty(fromDate)) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Invalid From Date");
            return;
        } else if (TextUtils.isEmpty(toDate)) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Invalid TO Date");
            return;
        } else if (TextUtils.isEmpty(passAmount)) {
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayoutTop, "Invalid Pass Amount");
            return;
        } else if (paymentType == null) {
            Toast.makeText(this, "Please select payment first", Toast.LENGTH_SHORT).show();
            return;
        } else if (!NetworkConnection.isNetworkConnected(this)) {
            ShowMessage.showSnackConnection(false, mRelativeLayoutTop);
            return;
        }
        // The issue date is the current local time in myFormat, the same format as the pass dates.
        final String issueDate = getDateForDays(0);
        // set data to json object
        JSONObject mJsonObject = new JSONObject();
        try {
            PrefManager.getUser().getVendor_details().getParking_name();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Any JSONException from put is only printed, and the request is still sent with
            // whatever keys were added before it.
            mJsonObject.put("vendor_id", Config.getVendorID(getApplicationContext()));
            mJsonObject.put("vehicle_number", vehNumber);
            mJsonObject.put("vehicle_type", vehicleTypeAdapter.getSelectedVehicle());
            mJsonObject.put("company_name", et_company_name.getText().toString());
            mJsonObject.put("mobile_number", personMobile);
            mJsonObject.put("amount", passAmount);
            // The pass kind follows the Paid/Free radio group, not the amount value.
            mJsonObject.put("pass_type", freePass ? "Free" : "Paid");
            mJsonObject.put("start_date", fromDate);
            mJsonObject.put("end_date", toDate);
            mJsonObject.put("payment_type", paymentType);
            // Transaction, payment and order ids are sent only for UPI; cash passes carry none.
            if (paymentType.equalsIgnoreCase("upi")) {
                mJsonObject.put("transaction_id", tId);
                mJsonObject.put("payment_id", paymentId);
                mJsonObject.put("zoho_order_id", zohoOrderId);
            }
            // Staff id and issue date are each written under two key spellings, so both forms are
            // present in the request.
            mJsonObject.put("staff_id", PrefManager.getUser().getStaff_id());
            mJsonObject.put("staffid", PrefManager.getUser().getStaff_id());
            mJsonObject.put("issueDate", issueDate);
            mJsonObject.put("issue_date", issueDate);
            mJsonObject.put("person_name", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before the service call, so a tap during the call returns at the guard above.
        passSubmitting = true;
        mMonthlyPassService.monthlyPass(mJsonObject);
        mMonthlyPassService.showLoadingDialog(this, false);
    }

    @Override
    protected void onDestroy() {
        // Cancels the fare-rate request started in setupPassAmounts before the activity goes away.
        rateClient.cancel();
        super.onDestroy();
    }

    /**
     * Maps a vehicle type to its configured pass amounts, kept as the received strings in record
     * order; duplicates are kept.
     */
    private final Map<String, java.util.ArrayList<String>> configuredPassRates = new HashMap<>();
    private final ParkingRecords rateClient = new ParkingRecords();
    /**
     * True while the Free radio button is checked; the amount is then forced to 0, cash is chosen
     * automatically and the payment choices are hidden.
     */
    private boolean freePass = false;

    /**
     * Sets up the Paid/Free choice, rebuilds the fare list whenever the vehicle type changes, and
     * requests the configured rates.
     */
    private void setupPassAmounts() {
        RadioGroup kind = findViewById(R.id.pass_kind);
        // Paid is the default, so freePass starts false to match the radio state.
        kind.check(R.id.pass_paid);
        kind.setOnCheckedChangeListener((group, checked) -> {
            freePass = checked == R.id.pass_free;
            // Switching back to Paid clears a cash choice, which Free mode may have set
            // automatically; a completed UPI choice is kept.
            if (!freePass && "cash".equals(paymentType)) { paymentType = null; cash_selected.setVisibility(View.GONE); }
            refreshPassAmounts();
        });
        vehicleTypeAdapter.setSelectionListener(this::refreshPassAmounts);
        try {
            // Asks ParkingRecords for rate records; loaded fills configuredPassRates and rebuilds
            // the fare spinner.
            rateClient.load(new JSONObject().put("kind", "rates"), new ParkingRecords.Result() {
                public void loaded(JSONObject r) {
                    JSONArray rows = r.optJSONArray("records");
                    // Each record appends its amount under its vehicle_type; a record without that
                    // key is filed under the empty string, since optString returns "" for a
                    // missing key.
                    if (rows != null) for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.optJSONObject(i);
                        String type = row.optString("vehicle_type");
                        if (!configuredPassRates.containsKey(type)) configuredPassRates.put(type, new java.util.ArrayList<>());
                        configuredPassRates.get(type).add(row.optString("amount"));
                    }
                    refreshPassAmounts();
                }
                // On failure only the hint changes; the fare list stays at its placeholder, while
                // free passes still work.
                public void failed(String m) {
                    ((TextView) findViewById(R.id.pass_rate_hint)).setText(m + " Free passes remain available.");
                }
            });
        } catch (Exception ignored) {
            // If building the request throws, the spinner is still populated so the form stays
            // usable.
            refreshPassAmounts();
        }
        // Fills the spinner right away with the placeholder, before any rates have arrived.
        refreshPassAmounts();
    }

    /**
     * Rebuilds the fare spinner from freePass and the selected vehicle. Free gives a single
     * disabled "₹0" row. Paid gives a placeholder followed by one "₹amount" row per configured
     * rate.
     */
    private void refreshPassAmounts() {
        Spinner rates = findViewById(R.id.pass_rate);
        java.util.ArrayList<String> labels = new java.util.ArrayList<>();
        // The free label has no leading "₹", but syncSelectedPassAmount sets "0" for free passes
        // without parsing it.
        if (freePass) labels.add("Free pass · ₹0");
        else {
            labels.add("Select configured fare");
            java.util.List<String> values = configuredPassRates.get(vehicleTypeAdapter.getSelectedVehicle());
            if (values != null) for (String v : values) labels.add("₹" + v);
        }
        rates.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, labels));
        rates.setEnabled(!freePass);
        rates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Each fare selection copies its amount into the amount field.
            public void onItemSelected(AdapterView<?> p, View v, int i, long id) { syncSelectedPassAmount(); }
            public void onNothingSelected(AdapterView<?> p) { }
        });
        // A single configured rate is chosen automatically. For example, rates ["500"] for the
        // selected type give labels ["Select configured fare", "₹500"]; position 1 is selected and
        // the amount becomes "500".
        if (!freePass && labels.size() == 2) rates.setSelection(1);
        ((TextView) findViewById(R.id.pass_rate_hint)).setText(freePass ? "Free passes do not require an amount." : labels.size() > 1 ? "Amount from Add Fare → Monthly Pass Amount." : "Select vehicle type. If no rates appear, configure the parking’s pass fare first.");
        // Free passes need no payment method, so the cash and UPI choices are hidden.
        findViewById(R.id.payment_type_layout).setVisibility(freePass ? View.GONE : View.VISIBLE);
        // Free mode sets cash as the method and zero as the amount, which satisfies the payment
        // and amount checks in generatePass.
        if (freePass) { paymentType = "cash"; mEditTextAmt.setText("0"); }
        else syncSelectedPassAmount();
    }

    /**
     * Copies the selected fare into the amount field, except after a UPI payment, when the paid
     * amount stays. The placeholder gives an empty amount, which validation rejects.
     */
    private void syncSelectedPassAmount() {
        Spinner rates = findViewById(R.id.pass_rate);
        // A missing spinner or a completed UPI payment leaves the amount untouched.
        if (rates == null || "upi".equals(paymentType)) return;
        Object selected = rates.getSelectedItem();
        // The leading "₹" is dropped and the number normalised. "₹500.00" becomes BigDecimal
        // 500.00, stripTrailingZeros gives 5E+2, and toPlainString prints "500"; "₹120.50" gives
        // "120.5".
        mEditTextAmt.setText(freePass ? "0" : selected != null && selected.toString().startsWith("₹") ? new BigDecimal(selected.toString().substring(1)).stripTrailingZeros().toPlainString() : "");
    }

    /**
     * The back button goes through the superclass back handling; the scanner button is hidden and
     * its clicks do nothing.
     */
    private void setupToolbar() {
        TextView heading = findViewById(R.id.toolbar_title);
        heading.setText("Add monthly pass");
        ImageButton back = findViewById(R.id.btn_back);
        ImageButton scan = findViewById(R.id.ib_scanner);
        scan.setVisibility(View.GONE);
        View.OnClickListener clickListener = v -> {
            if (v == back) {
                super.onBackPressed();
            }
        };
        back.setOnClickListener(clickListener);
        scan.setOnClickListener(clickListener);
    }

    private void setupUi() {
        setupToolbar();
        setupDateSelection();
        tv_cash = findViewById(R.id.tv_cash);
        RecyclerView vWheelers = findViewById(R.id.rv_vehicle_type);
        // The adapter is bound to the vehicle-type list, and its selection is what gets submitted,
        // printed and used to look up fares.
        vehicleTypeAdapter = new VehicleTypeAdapter(vWheelers, 2);
        AdView adView = findViewById(R.id.adView);
        AdManager.loadAdd(adView);
        // Shows ₹0 until an amount is entered or copied from a fare.
        setCash("0");
        // Mirrors every amount change into tv_cash, with an empty field shown as ₹0.
        mEditTextAmt.addTextChangedListener((MyTextWatcher) (charSequence, i, i1, i2) -> {
            String s = mEditTextAmt.getText().toString();
            setCash(TextUtils.isEmpty(s) ? "0" : s);
        });
    }

    Button btn_submit_in;
    /**
     * Each duration button highlights itself and writes fromDate and toDate in myFormat. These
     * buttons do not change passType.
     */
    private void setupDateSelection() {
        Button btnOneDay = findViewById(R.id.btn_one_day);
        Button btnSevenDay = findViewById(R.id.btn_seven_day);
        Button btnThirtyDay = findViewById(R.id.btn_thirty_day);
        Button btnCustom = findViewById(R.id.btn_custom);

        // The array order must match the indices used in updatePassTypeButtons.
        buttons = new Button[]{btnOneDay, btnSevenDay, btnThirtyDay, btnCustom};
        View.OnClickListener clickListener = view -> {
            for (Button button : buttons) {
                button.setBackgroundResource(view == button ? R.drawable.roundbutton : R.drawable.roundbutton_unselected);
            }
            if (view == btnOneDay) {
                // A one-day pass runs from now to exactly 24 hours later.
                fromDate = getDateForDays(0);
                toDate = getDateForDays24(0);
            } else if (view == btnSevenDay) {
                fromDate = getDateForDays(0);
                // Seven- and thirty-day passes end the given number of calendar days after now, at
                // the same time of day.
                toDate = getDateForDays(7);
            } else if (view == btnThirtyDay) {
                fromDate = getDateForDays(0);
                toDate = getDateForDays(30);
            } else if (view == btnCustom) {
                // The dates are cleared before the picker opens, so closing it without confirming
                // leaves both empty and validation fails.
                fromDate = toDate = "";
                final MaterialDatePicker<Pair<Long, Long>> picker = MaterialDatePicker.Builder.dateRangePicker().build();
                picker.show(getSupportFragmentManager(), picker.toString());
                picker.addOnPositiveButtonClickListener(selection -> {
                    // The range picker returns UTC-midnight millis, so they are formatted in UTC.
                    SimpleDateFormat utcFormatter = new SimpleDateFormat(myFormat, Locale.getDefault());
                    // Both range ends therefore format with time 00:00 on the picked days.
                    utcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    fromDate = utcFormatter.format(selection.first);
                    toDate = utcFormatter.format(selection.second);
                    Log.e("TAGGG", "fdate :" + fromDate);
                    Log.e("TAGGG", "tdate :" + toDate);
                });
                // The dismiss listener also runs after a confirmed choice, when the dates are
                // already set, so the Custom highlight is removed only if the range was abandoned.
                picker.addOnDismissListener(dialog -> {
                    if (TextUtils.isEmpty(fromDate) || TextUtils.isEmpty(toDate)) {
                        btnCustom.setBackgroundResource(R.drawable.roundbutton_unselected);
                    }
                });
            }
        };
        btnOneDay.setOnClickListener(clickListener);
        btnSevenDay.setOnClickListener(clickListener);
        btnThirtyDay.setOnClickListener(clickListener);
        btnCustom.setOnClickListener(clickListener);
    }

    /**
     * Adds whole calendar days to the current local time, keeping the time of day, and formats the
     * result with myFormat.
     */
    private String getDateForDays(int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, days);
        String date = formatDate(c.getTime().getTime());
        Log.e("TAGGG", "date :" + date);
        return date;
    }

    /**
     * Adds the calendar days, then exactly 86,400,000 milliseconds; with 0 days this is now plus
     * 24 hours.
     */
    private String getDateForDays24(int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, days);
        c.setTimeInMillis(c.getTimeInMillis() + 24 * 60 * 60 * 1000);
        String date = formatDate(c.getTime().getTime());
        Log.e("TAGGG", "date :" + date);
        return date;
    }

    /**
     * Minute-precision format shared by all pass dates sent to the server, the issue date and the
     * range-picker output.
     */
    String myFormat = "yyyy-MM-dd HH:mm";

    /**
     * Formats in the device's default time zone and locale.
     */
    private String formatDate(Long utcTime) {
        return new SimpleDateFormat(myFormat, Locale.getDefault()).format(utcTime);
    }

    /**
     * The displayed payable total always carries the rupee sign in front of the raw amount text.
     */
    private void setCash(String payable) {
        tv_cash.setText("₹" + payable);
    }

    // get current date
    public String todayDate() {
        String mFormattedString = "";
        try {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date cal = new Date();
            mFormattedString = mSimpleDateFormat.format(cal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormattedString;
    }

    // get vehicle type values through spinner..
    public void handleSpinnerItem() {
        List<String> mListVehType = new ArrayList<>();
        mListVehType.add("2W");
        mListVehType.add("3W");
        mListVehType.add("4W");
        mListVehType.add("BUS");
        mListVehType.add("TRUCK");
        mListVehType.add("TRACTOR");
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mListVehType);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerVehType.setAdapter(countryAdapter);
    }

    /**
     * Both pickers write into the shared myCalendar and update only the displayed text in
     * dd-MM-yyyy format; fromDate and toDate are not changed.
     */
    final DatePickerDialog.OnDateSetListener fromDt = (view, year, monthOfYear, dayOfMonth) -> {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateFromDate();
    };

    final DatePickerDialog.OnDateSetListener toDt = (view, year, monthOfYear, dayOfMonth) -> {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateToDate();
    };

    private void updateToDate() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        mEditTextToDt.setText(sdf.format(myCalendar.getTime()));
    }

    private void updateFromDate() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        mEditTextFromDt.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Field initializer, so it exists before onCreate attaches it to the views. The two submit
     * buttons differ only in the value they give to in.
     */
    View.OnClickListener clickListener = view -> {
        int id = view.getId();
        if (id == R.id.mButtonMonthlyPass) {
            in = false;
            generatePass();
        } else if (id == R.id.btn_submit_in) {
            in = true;
            generatePass();
        } else if (id == R.id.tvEndDate || id == R.id.mImgToDt) {
            new DatePickerDialog(MonthlyPassActivity.this, toDt,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.mImgFromDt || id == R.id.tvStartDate) {

            DatePickerDialog start = new DatePickerDialog(MonthlyPassActivity.this, fromDt,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // The minimum date is one second in the past so that today remains selectable.
            start.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            start.show();
        } else if (id == R.id.btnGenerateQR) {
            // Opens the pass list and closes this form.
            startActivity(new Intent(this, ShowPassList.class));
            finish();
        } else if (id == R.id.btn_add_company) {
            handleAddCompany();
        }
    };

    @Override
    public void onMonthlyPassServiceSuccess(final MonthlyPassModel data) {
        // The guard is cleared before anything else, so even a rejected response allows a retry.
        passSubmitting = false;
        // A missing response, or an error code other than ApiUrls.Sucess, counts as not created;
        // the server message is shown when present.
        if (data == null || data.getResponse() == null || data.getResponse().getErrorCode() != ApiUrls.Sucess) {
            Toast.makeText(this, data != null && data.getMsg() != null ? data.getMsg() : "Pass was not created. Please retry without paying again.", Toast.LENGTH_LONG).show();
            return;
        }
        // Runs only after a confirmed creation, so a pending payment record is cleared only when
        // its pass exists.
        PaymentActivity.clearPendingPayment(this, zohoOrderId);
        // On the entry path the loading dialog stays open until vehicleInFun's request finishes.
        if (in) {
            vehicleInFun(data);

        } else {

            mMonthlyPassService.dismissLoadingDialog();
            finishDialog(data);

        }

    }

    /**
     * Non-cancelable, so the only way out is OK, which opens WelcomeActivity and closes this form.
     */
    void finishDialog(final MonthlyPassModel data) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(MonthlyPassActivity.this, R.style.MyAlertDialogStyle);
        builder1.setTitle("Success");
        builder1.setMessage("" + data.getResponse().getMessage());
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "OK",
                (dialog, id) -> {
                    startActivity(new Intent(MonthlyPassActivity.this, WelcomeActivity.class));
                    finish();
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    @Override
    public void onMonthlyPassServiceFailure(final MonthlyPassModel data) {
        passSubmitting = false;

        mMonthlyPassService.dismissLoadingDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(MonthlyPassActivity.this);
        builder.setTitle("Pass not created");
        builder.setMessage("" + (data != null && data.getMsg() != null ? data.getMsg() : "Please retry without paying again."));
        builder.setCancelable(false);
        builder.setPositiveButton(
                "OK",
                (dialog, id) -> {
                    dialog.dismiss();
                });
        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    @Override
    public void onMonthlyPassServiceException(String error) {
        passSubmitting = false;
        mMonthlyPassService.dismissLoadingDialog();
        Toast.makeText(this, "Unable to create pass. Retry without paying again.", Toast.LENGTH_LONG).show();

    }


    /**
     * Posts a zero-amount vehicle entry for the passed vehicle, sent as a single form field
     * "request" that holds the JSON text. It prints on success, and shows the pass success dialog
     * on every outcome.
     */
    private void vehicleInFun(MonthlyPassModel data) {
        Map<String, String> postData = new LinkedHashMap<>();
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
            mJsonObject.put("staff_id", PrefManager.getUser().getStaff_id());
            mJsonObject.put("vehicle_number", mEditTextVehNumber.getText().toString());
            mJsonObject.put("mobile_number", mEditTextMobile.getText().toString());
            mJsonObject.put("vehicle_type", vehicleTypeAdapter.getSelectedVehicle());
            mJsonObject.put("in_latitude", "");
            mJsonObject.put("in_longitude", "");
            mJsonObject.put("vehicle_in_time", "" + ApiUrls.getCurrentTimeMils());
            mJsonObject.put("qr_type", "");
            mJsonObject.put("staff_type", "no");
            mJsonObject.put("amount", "0");
            mJsonObject.put("vehicle_type_code", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loading dialog stays open from pass creation until this entry request finishes.
        mMonthlyPassService.showLoadingDialog(this, false);
        postData.put("request", mJsonObject.toString());
        RestAdapter.getAdapterKt().vehicleInNew1(postData).enqueue(new Callback<ResponseBody>() {
            /**
             * Invoked for a received HTTP response.
             * <p>
             * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
             * Call {@link Response#isSuccessful()} to determine if the response indicates success.
             *
             * @param call
             * @param response
             */
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only a successful HTTP response is parsed; any other response falls through to
                // the success dialog with no message.
                String note = null, serial_number, message;
                try {
                    if (response.isSuccessful()) {
                        JSONObject responseobj = new JSONObject(response.body().string()).getJSONObject("response");
                        int error_code = responseobj.getInt("error_code");
                        message = responseobj.getString("message");
                        if (error_code == ApiUrls.Sucess) {
                            // The booking id is read but not kept; if it is absent, getString
                            // throws and the catch below shows the error instead of printing.
                            responseobj.getString("booking_id");
                            serial_number = responseobj.getString("serial_number");
                            try {
                                // The note is optional; if it is missing, it stays null and
                                // printing still goes ahead.
                                note = responseobj.getString("note");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.e("TAG", "note " + note);

                            Toast.makeText(MonthlyPassActivity.this, "Vehicle Booked Successfully..", Toast.LENGTH_LONG).show();


                            // The booking id is passed empty, while the serial number and the
                            // optional note come from the response.
                            printLogic("", serial_number, note);
                        } else {

                            Toast.makeText(MonthlyPassActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MonthlyPassActivity.this, "exception in api response: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

                // The pass already exists at this point, so its success dialog follows whether the
                // entry succeeded or not.
                mMonthlyPassService.dismissLoadingDialog();
                finishDialog(data);

            }

            /**
             * Invoked when a network exception occurred talking to the server or when an unexpected
             * exception occurred creating the request or processing the response.
             *
             * @param call
             * @param t
             */
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure on the entry request still ends with the pass success dialog.
                mMonthlyPassService.dismissLoadingDialog();

                finishDialog(data);

            }
        });

    }

    /**
     * Prints the entry ticket with both fees as "0", the form's mobile number, the last validated
     * vehicle number and the pass details as they were submitted.
     */
    private void printLogic(String booking_id, String serial_number, String note) {
        PrinterPrintUtil.inPrintVehicleInMonthlyPass(
                MonthlyPassActivity.this,
                null,
                null,
                "0",
                "0",
                mEditTextMobile.getText().toString(),
                vehNumber,
                vehicleTypeAdapter.getSelectedVehicle(),
                faresInfo, booking_id, serial_number, note, new MonthlyPassPrintData(fromDate, toDate, passAmount, paymentType));
    }

    /**
     * An empty fare-info instance is passed to the printer, since no fare lookup happens on this
     * screen.
     */
    private FareInfoModel.RequestBean.fares_info faresInfo = new FareInfoModel.RequestBean.fares_info();


    @Override
    protected void onResume() {

        super.onResume();
        // Registered on every resume and unregistered in onPause, so the receiver listens only
        // while the activity is in the foreground.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        BluetoothDevice device;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                // nothing to do when a device connects
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                // flag the printer as disconnected when it is the device that dropped
                String printerMacAddress = Config.getPrinterMacAddress(context);
                // Only a disconnect from the saved printer address sets the shared disconnected
                // flag; other devices are ignored.
                if (printerMacAddress != null && printerMacAddress.equals(device.getAddress())) {
                    ((MyApplication) getApplication()).disconnected = true;
                }
            }

        }
    };
}
