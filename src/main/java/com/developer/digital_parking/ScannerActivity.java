/*
 * Scans a parking QR code with the camera or takes it typed in, then either hands the text back to
 * the calling activity or looks it up on the server and acts on the answer. The lookup answer
 * picks one of two full-screen dialogs, and their buttons lead to a vehicle-in request, a
 * vehicle-out request, an out-charge dialog or VehicleInOutActivity. State is shared across these
 * asynchronous steps: scanQrBean holds the last lookup answer, faresInfo the last fare reply, and
 * isPrint records whether a slip is wanted. The success callbacks read these three fields to print
 * a Bluetooth slip and then return to WelcomeActivity. Because faresInfo is fetched when the pass
 * dialog opens, a slip shows whatever fares had arrived by the time the in or out reply comes
 * back.
 */
package com.developer.digital_parking;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.bumptech.glide.Glide;
import com.developer.digital_parking.aemprinter.PrinterPrintUtil;
import com.developer.digital_parking.model.BaseResponse;
import com.developer.digital_parking.model.FareInfoModel;
import com.developer.digital_parking.model.ScanQrBean;
import com.developer.digital_parking.model.VehicleHistryModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.transaction.apis.GetVendorService;
import com.developer.digital_parking.transaction.apis.NewVehicleINService;
import com.developer.digital_parking.transaction.apis.NewVehicleOutInfoService;
import com.developer.digital_parking.ui.activity.BaseActivity;
import com.developer.digital_parking.ui.activity.VehicleInOutActivity;
import com.developer.digital_parking.ui.activity.WelcomeActivity;
import com.developer.digital_parking.util.ConnectivityReceiver;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.OutChargesCalculate;
import com.developer.digital_parking.util.PrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listener interfaces so that each service built with this activity reports its
 * result here: vendor lookup through the login callbacks, vehicle in, vehicle-out info, and
 * connectivity changes.
 */
public class ScannerActivity extends BaseActivity implements NewVehicleINService.OnVehicleINServiceListener, GetVendorService.OnLoginServiceListener, ConnectivityReceiver.ConnectivityReceiverListener, NewVehicleOutInfoService.OnVehicleOutInfoServiceListener {


    /**
     * Reference to this instance, used as the Context for dialogs, toasts, Glide and the printer
     * utility.
     */
    Activity activity = ScannerActivity.this;
    private CodeScanner mCodeScanner;
    private TextView tvScanNew, tvSelectPrinter;
    private CodeScannerView scannerView;
    NewVehicleINService mVehicleINService;
    /**
     * Kept in a field so that the close icon's listener can dismiss the out-charge dialog it
     * belongs to.
     */
    private Dialog dialogOutDetails;
    private VehicleHistryModel.ResponseBean.VehicleHistoryBean selectedData;
    /**
     * Filled from the current time and the charge calculation when print-and-out is tapped in the
     * out-charge dialog.
     */
    private String outTime = "", total = "", priceRatio = "";
    /**
     * Decides whether the success callbacks print a slip. It is set to true by the print buttons
     * and to false only by the plain submit in the out-charge dialog. The submit button in the
     * pass dialog leaves it as it was.
     */
    private boolean isPrint = false;
    /**
     * Shared loading dialog. It is shown by fareInfo and vehicleIn, and dismissed by their
     * callbacks and by the service failure handlers.
     */
    ProgressDialog pDialog;
    ProgressDialog progressDialog;
    /**
     * Starts as an empty bean and is replaced by openActivateDialog and openDeactivateDialog.
     * Printing and the 400 fallback read from it.
     */
    ScanQrBean scanQrBean = new ScanQrBean();
    /**
     * Starts empty and is replaced each time a fare reply succeeds. It is passed unchanged to the
     * printer, so a slip uses the latest fares received, or the empty bean if none arrived.
     */
    private FareInfoModel.RequestBean.fares_info faresInfo = new FareInfoModel.RequestBean.fares_info();
    private NewVehicleOutInfoService vehicleOutInfoService;

    /**
     * True when the activity was started to return a scanned code instead of processing it. In
     * that mode the scanner is limited to QR codes and the text goes back through setResult.
     */
    boolean scanSerialNumber = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        try {
            // An intent without an action makes getAction() return null, so the call throws. The
            // catch then leaves scanSerialNumber false and the activity runs in lookup mode.
            scanSerialNumber = getIntent().getAction().equalsIgnoreCase(Intent.ACTION_GET_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((TextView) findViewById(R.id.toolbar_title)).setText("Scan for parking");
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            finish();
        });

        // Manual entry follows the same two paths as the camera decode callback: return the text,
        // or look it up with getVendor.
        findViewById(R.id.scanner_manual).setOnClickListener(v -> {
            EditText etManually = new EditText(this);
            etManually.setHint("Enter QR number");
            etManually.setSingleLine(true);

            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("Enter QR number")
                    .setView(etManually)
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Find vehicle", (dialogInterface, i) -> {

                        String enteredManuallyQrNumber = etManually.getText().toString().trim();

                        // Blank input, or input that is only whitespace after trim, closes the
                        // dialog without a lookup or a result.
                        if (enteredManuallyQrNumber.isEmpty()) {
                            return;
                        }

                        if (scanSerialNumber) {

                            // The text is returned under Intent.EXTRA_TEXT with RESULT_OK, so the
                            // caller reads it from that extra.
                            Intent intent = new Intent().putExtra(Intent.EXTRA_TEXT, enteredManuallyQrNumber);
                            setResult(RESULT_OK, intent);
                            finish();

                        } else {
                            getVendor(enteredManuallyQrNumber);
                        }

                    });
            builder.show();
        });

        // These two services are built once with this activity as listener. getVendor builds a
        // fresh GetVendorService for each lookup.
        mVehicleINService = new NewVehicleINService(this);
        pDialog = new ProgressDialog(activity);
        vehicleOutInfoService = new NewVehicleOutInfoService(this);
        tvSelectPrinter = findViewById(R.id.tvSelectPrinter);
        tvScanNew = findViewById(R.id.tvScanNew);

        tvSelectPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPrinter(v);
            }
        });

        // The scanner is created only after camera permission is granted. If it is refused,
        // mCodeScanner stays null, which is why onResume, onPause and the failure callbacks check
        // it for null.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted)
                        init();
                    else
                        Toast.makeText(activity, "Please enable camera permission", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Builds the CodeScanner on the layout's view, sets the decode handling and starts the
     * preview. It must run only after camera permission is granted.
     */
    private void init() {
        scannerView = findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(this, scannerView);

        // In return mode only QR_CODE is accepted. Otherwise the library's default format list is
        // kept, so other barcode types can also trigger a lookup.
        if (scanSerialNumber) {
            List<BarcodeFormat> formatList = new ArrayList<>();
            formatList.add(BarcodeFormat.QR_CODE);
            mCodeScanner.setFormats(formatList);
        }

        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {

                // The decoded text is handled inside runOnUiThread, so setResult, finish and the
                // network call that follows start on the main thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        if (scanSerialNumber) {

                            Intent intent = new Intent();
                            intent.putExtra(Intent.EXTRA_TEXT, result.getText());
                            setResult(RESULT_OK, intent);
                            finish();

                        } else {
                            getVendor(result.getText());
                        }
                    }
                });
            }
        });
        // Tapping the scanner view, like tapping tvScanNew, restarts the preview, for example
        // after a decode so that another code can be scanned.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
        mCodeScanner.startPreview();
        tvScanNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeScanner.startPreview();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null while permission has not been granted. Once the scanner exists, the preview is
        // restarted whenever the activity comes back to the front.
        if (mCodeScanner != null) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    protected void onPause() {
        if (mCodeScanner != null) {
            // Releases the camera before the activity pauses. onResume starts the preview again on
            // the same scanner.
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }

    /**
     * Sends the scanned code with the logged-in user's vendor and staff ids. The fixed coordinate
     * strings are sent exactly as written. If building the JSON throws, the error is logged and
     * whatever fields were already added are still sent. The answer arrives in
     * onLoginServiceSuccess, onLoginServiceFailure or onLoginServiceException.
     */
    public void getVendor(String seriaNumber) {
        Map<String, String> map = new LinkedHashMap<>();
        JSONObject obj = new JSONObject();
        try {
            obj.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
            obj.put("staff_id", PrefManager.getUser().getStaff_id());
            obj.put("qr_code", seriaNumber);
            obj.put("in_latitude", "1.2655");
            obj.put("in_longitude", "1.2655");
        } catch (Exception e) {
            Log.e("onLoginServiceSuccess: ", e.getLocalizedMessage());
        }

        GetVendorService mLoginService = new GetVendorService(this);
        map.put("request", obj.toString());
        // getLoginDetails returns the service, which allows the non-cancelable loading dialog to
        // be shown in the same chained expression.
        mLoginService.getLoginDetails(map).showLoadingDialog(this, false);
    }

    /**
     * Only error_code equal to ApiUrls.Sucess opens the pass dialog. Codes 401 and 402, and every
     * other code, open the red notice dialog. For example, a reply with error_code 402 goes to
     * openDeactivateDialog and shows the server message.
     */
    @Override
    public void onLoginServiceSuccess(JsonElement jsonObject) {
        ScanQrBean response = ApiUrls.getConvertIntoModel(jsonObject.toString(), ScanQrBean.class);
        if (response.getResponse().getError_code() == 401) {
            openDeactivateDialog(response);

        } else if (response.getResponse().getError_code() == 402) {
            openDeactivateDialog(response);

        } else if (response.getResponse().getError_code() == ApiUrls.Sucess) {
            openActivateDialog(response);

        } else {
            openDeactivateDialog(response);
        }
    }

    /**
     * A failed lookup shows nothing and only restarts the preview, so the operator can scan again.
     */
    @Override
    public void onLoginServiceFailure(JsonElement jsonObject) {
        if (mCodeScanner != null) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    public void onLoginServiceException(String message) {
        if (mCodeScanner != null) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (mCodeScanner != null) {
            mCodeScanner.startPreview();
        }
    }

    /**
     * Ends the activity with RESULT_OK and an intent that carries no extras.
     */
    private void returnIntent() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Stores the answer in scanQrBean for the later print and 400 fallback, fills the pass details
     * and starts the fare request. Both buttons then use the same routing: a booking with qr_type
     * customer_vehicle opens VehicleInOutActivity, any other booking calls vehicleOut with amount
     * "0", and no booking calls vehicleIn.
     */
    private void openActivateDialog(ScanQrBean response) {
        Dialog dialog = ApiUrls.fullScreenDialog(R.layout.pass_details, activity);
        scanQrBean = response;
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        ImageView imageView = dialog.findViewById(R.id.ivImage);
        TextView tvName = dialog.findViewById(R.id.tvName);
        TextView tvStatus = dialog.findViewById(R.id.tvStatus);
        TextView tvPassType = dialog.findViewById(R.id.tvPassType);
        TextView tvVehicleType = dialog.findViewById(R.id.tvVehicleType);
        Button buttonSubmit = dialog.findViewById(R.id.buttonSubmit);
        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        try {
            toolbar.setVisibility(View.VISIBLE);
            // A null booking means the vehicle is entering, so the title reads "Vehicle In". If
            // any getter in the chain throws, the toolbar is hidden instead of titled.
            toolbar.setTitle(response.getResponse().getResult().getBooking_details() == null ? "Vehicle In" : "Vehicle Out");
        } catch (Exception e) {
            toolbar.setVisibility(View.GONE);
        }
        // The view with id buttonPrint is the print action. Its listener sets isPrint before
        // routing.
        Button buttonCancel = dialog.findViewById(R.id.buttonPrint);
        dialog.setCancelable(true);

        tvTitle.setText(response.getResponse().getResult().getVehicle_number());
        tvStatus.setText("Status:\t\t" + response.getResponse().getResult().getStatus());
        tvPassType.setText("Pass Type:\t\t" + response.getResponse().getResult().getQr_type());

        // call Fare info API here:
        tvVehicleType.setText("[Vehicle: " + response.getResponse().getResult().getVehicle_type() + "]");
        // The fare request runs asynchronously, so faresInfo may still hold the previous value if
        // the operator taps a button before the fare reply arrives.
        fareInfo(response.getResponse().getResult().getVehicle_type());
        if (response.getResponse().getResult().getCustomer_details() != null) {
            tvName.setText("Name:\t\t" + response.getResponse().getResult().getCustomer_details().getFirst_name() + " " + response.getResponse().getResult().getCustomer_details().getLast_name());
        }
        // Glide loads the image only when the URL is non-null and non-empty. Otherwise the
        // layout's default image stays.
        if (response.getResponse().getResult().getVehicle_image() != null && !response.getResponse().getResult().getVehicle_image().equalsIgnoreCase(""))
            Glide.with(activity).load(response.getResponse().getResult().getVehicle_image()).into(imageView);
        buttonSubmit.setOnClickListener(view -> {
            dialog.dismiss();
            ScanQrBean.ResponseBean.ResultBean.BookingDetailsBean bookingDetailsBean = response.getResponse().getResult().getBooking_details();
            if (bookingDetailsBean != null) {
                if (bookingDetailsBean.getQr_type().equalsIgnoreCase("customer_vehicle")) {
                    Intent intent = new Intent(this, VehicleInOutActivity.class);
                    intent.putExtra("data", response.getResponse().getResult());
                    startActivity(intent);
                    activity.finish();
                } else {
                    vehicleOut(response.getResponse().getResult(), "0");
                }
            } else {
                vehicleIn(response.getResponse().getResult());
            }
        });

        // Unlike submit, this button does not dismiss the dialog. It only marks that a slip is
        // wanted, and then routes exactly as submit does.
        buttonCancel.setOnClickListener(view -> {
            isPrint = true;
            ScanQrBean.ResponseBean.ResultBean.BookingDetailsBean bookingDetailsBean = response.getResponse().getResult().getBooking_details();
            if (bookingDetailsBean != null) {
                if (bookingDetailsBean.getQr_type().equalsIgnoreCase("customer_vehicle")) {
                    Intent intent = new Intent(this, VehicleInOutActivity.class);
                    intent.putExtra("data", response.getResponse().getResult());
                    startActivity(intent);
                    activity.finish();
                } else {
                    vehicleOut(response.getResponse().getResult(), "0");
                }
            } else {
                vehicleIn(response.getResponse().getResult());
            }
        });
    }

    /**
     * Sends a vehicle-out request for the booking in the scan result, or for the scanned vehicle
     * itself when there is no booking. mobile_number is included
     * only when customer details exist, and it falls back to "" if reading it throws.
     */
    private void vehicleOut(ScanQrBean.ResponseBean.ResultBean baseResponse, String amount) {
        Map<String, String> map = new LinkedHashMap<>();

        JSONObject obj = new JSONObject();
        ScanQrBean.ResponseBean.ResultBean.BookingDetailsBean booking_details = baseResponse.getBooking_details();

        try {
            obj.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
            obj.put("staff_id", PrefManager.getUser().getStaff_id());
            // With a booking present, the number and type come from the booking. Otherwise they
            // come from the scanned result.
            obj.put("vehicle_number", booking_details == null ? baseResponse.getVehicle_number() : booking_details.getVehicle_number());
            if (baseResponse.getCustomer_details() != null) {

                String mobile_number = "";
                try {
                    mobile_number = baseResponse.getCustomer_details().getMobile_number();
                } catch (Exception e) {
                }
                obj.put("mobile_number", mobile_number);

            }
            obj.put("vehicle_type", booking_details == null ? baseResponse.getVehicle_type() : booking_details.getVehicle_type());
            obj.put("vehicle_type_code", "1");
            // The out time is taken from ApiUrls.getCurrentTimeMils at the moment the request is
            // built and sent as a string.
            obj.put("vehicle_out_time", "" + ApiUrls.getCurrentTimeMils());
            obj.put("amount", amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("request", obj.toString());
        // The request is sent and then the loading dialog is shown. The reply arrives in the
        // onVehicleOutInfoService callbacks, which print if isPrint is set and return to
        // WelcomeActivity.
        vehicleOutInfoService.getVehicleInfo(map);
        vehicleOutInfoService.showLoadingDialog(activity, false);
    }

    /**
     * Refuses blocked vehicle numbers with a toast and sends nothing. Otherwise it builds the
     * vehicle-in request with zero amount and monthly payment, shows pDialog, and hands the
     * request to vehicleInn.
     */
    public void vehicleIn(ScanQrBean.ResponseBean.ResultBean baseResponse) {
        Map<String, String> map = new LinkedHashMap<>();
        JSONObject obj = new JSONObject();
        boolean isBlocked = ApiUrls.isBlocked(baseResponse.getVehicle_number());
        if (isBlocked) {
            Toast.makeText(activity, "Can't park blocked vehicle", Toast.LENGTH_SHORT).show();
        } else {
            try {
                obj.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
                obj.put("staff_id", PrefManager.getUser().getStaff_id());
                obj.put("vehicle_number", baseResponse.getVehicle_number());
                // An empty string is sent when there are no customer details or the mobile number
                // is null, so the field is always present.
                obj.put("mobile_number", baseResponse.getCustomer_details() == null ? "" : baseResponse.getCustomer_details().getMobile_number() == null ? "" : baseResponse.getCustomer_details().getMobile_number());
                obj.put("vehicle_type", baseResponse.getVehicle_type());
                obj.put("in_latitude", "0.0");
                obj.put("in_longitude", "0.0");
                obj.put("vehicle_in_time", "" + ApiUrls.getCurrentTimeMils());
                obj.put("amount", "0");
                obj.put("qr_type", baseResponse.getQr_type());
                obj.put("staff_type", "no");
                obj.put("payment_type", "monthly");
                obj.put("vehicle_type_code", "1");
            } catch (Exception e) {
                e.printStackTrace();

                Toast.makeText(this, "Exception in params creation: " + e.getMessage(), Toast.LENGTH_LONG).show();

                // Returning here, before pDialog is shown, means a failed JSON build leaves no
                // loading dialog on screen.
                return;
            }
            // This dialog is dismissed by vehicleInn on any HTTP response or on failure.
            pDialog.setMessage("Loading...");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();
            map.put("request", obj.toString());

            vehicleInn(map);
        }
    }

    /**
     * Shows the server's message in red and stores the answer in scanQrBean. The button opens the
     * out-charge dialog when a booking exists, and otherwise opens VehicleInOutActivity with the
     * scan result and finishes this activity.
     */
    public void openDeactivateDialog(ScanQrBean baseResponse) {
        Dialog dialog = ApiUrls.fullScreenDialog(R.layout.park_done, activity);
        scanQrBean = baseResponse;
        TextView tvTItle = dialog.findViewById(R.id.tvTitle);
        ImageView imageView = dialog.findViewById(R.id.ivImage);

        Button buttonSubmit = dialog.findViewById(R.id.buttonSubmit);
        tvTItle.setText(baseResponse.getResponse().getMessage());
        buttonSubmit.setBackgroundColor(Color.RED);
        tvTItle.setTextColor(Color.RED);
        buttonSubmit.setText("Use Parking System");
        imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_parking_barrier));
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The result is read without a null check, so a reply with no result object throws
                // here when the button is tapped.
                ScanQrBean.ResponseBean.ResultBean.BookingDetailsBean bookingDetailsBean = baseResponse.getResponse().getResult().getBooking_details();
                if (bookingDetailsBean != null) {
                    Gson gson = new Gson();
                    // Serialising the booking with Gson and parsing it back as a
                    // VehicleHistoryBean copies every field whose JSON name matches in both
                    // models. Fields present in only one model are dropped or left unset.
                    String vhd = gson.toJson(bookingDetailsBean);
                    VehicleHistryModel.ResponseBean.VehicleHistoryBean vehicleHistoryBean = ApiUrls.getConvertIntoModel(vhd, VehicleHistryModel.ResponseBean.VehicleHistoryBean.class);

                    openOutDialog(vehicleHistoryBean, baseResponse.getResponse().getResult());


                } else {
                    Intent intent = new Intent(ScannerActivity.this, VehicleInOutActivity.class);
                    intent.putExtra("data", baseResponse.getResponse().getResult());
                    startActivity(intent);
                    activity.finish();
                }

            }
        });

    }

    /**
     * Shows the vehicle's in time, total time and amounts, computed by OutChargesCalculate from
     * the history bean. Both buttons send the same vehicle-out request and differ only in isPrint,
     * and print-and-out also requires a Bluetooth printer service.
     */
    private void openOutDialog(VehicleHistryModel.ResponseBean.VehicleHistoryBean vehicleHistoryBean, ScanQrBean.ResponseBean.ResultBean baseResponse) {
        selectedData = vehicleHistoryBean;
        dialogOutDetails = ApiUrls.fullScreenDialog(R.layout.parkout_calc, this);
        TextView tvTitle = dialogOutDetails.findViewById(R.id.tvTitle);
        TextView tvParkingType = dialogOutDetails.findViewById(R.id.tvParkingType);
        TextView tvInTime = dialogOutDetails.findViewById(R.id.tvInTime);

        LinearLayout linear_ctamount = dialogOutDetails.findViewById(R.id.linearCtamount);
        linear_ctamount.setVisibility(View.VISIBLE);

        // The ct_amount sent by both buttons is this view's getText() string.
        CheckBox edtCTAMount = dialogOutDetails.findViewById(R.id.edtCTAMount);

        TextView tvTotalTime = dialogOutDetails.findViewById(R.id.tvTotalTime);
        TextView tvAdvanceAmt = dialogOutDetails.findViewById(R.id.tvAdvanceAmt);
        TextView tvDueAmount = dialogOutDetails.findViewById(R.id.tvDueAmount);
        TextView tvTotalAmt = dialogOutDetails.findViewById(R.id.tvTotalAmt);
        Button buttonSubmit = dialogOutDetails.findViewById(R.id.buttonSubmit);
        Button btPrintNOut = dialogOutDetails.findViewById(R.id.btPrintNOut);
        ImageView ivClose = dialogOutDetails.findViewById(R.id.ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogOutDetails.dismiss();
            }
        });

        // The same calculator instance supplies the displayed total time and the due amount sent
        // on submit, so the shown figures and the request come from one calculation.
        OutChargesCalculate outChargesCalculate = new OutChargesCalculate(vehicleHistoryBean);

        tvTitle.setText(vehicleHistoryBean.getVehicle_number());
        tvParkingType.setText(vehicleHistoryBean.getQr_type());
        tvInTime.setText("In Time:\t\t" + vehicleHistoryBean.getVehicle_in_date_time());
        tvTotalTime.setText("Total Time:\t\t" + outChargesCalculate.totalTime());

        // For vehicle type STAFF, all three amounts show as zero and both buttons send amount "0".
        // Other types show the bean's own advance, due and total values.
        if ("STAFF".equals(vehicleHistoryBean.getVehicle_type())) {
            tvAdvanceAmt.setText("Advance Amt:\t\t" + getResources().getString(R.string.currency) + " 0");
            tvDueAmount.setText("Due Amt:\t\t" + getResources().getString(R.string.currency) + " 0");
            tvTotalAmt.setText("Total Amt:\t\t" + getResources().getString(R.string.currency) + " 0");
        } else {
            tvAdvanceAmt.setText("Advance Amt:\t\t" + getResources().getString(R.string.currency) + vehicleHistoryBean.getAdvance_amount());
            tvDueAmount.setText("Due Amt:\t\t" + getResources().getString(R.string.currency) + vehicleHistoryBean.getDue_parking_price());
            tvTotalAmt.setText("Total Amt:\t\t" + getResources().getString(R.string.currency) + vehicleHistoryBean.getTotal_parking_price());
        }


        btPrintNOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Printing needs MyApplication.mBluetoothService. When it is null, a toast appears
                // and no request is sent.
                if (MyApplication.mBluetoothService == null) {
                    Toast.makeText(activity, "Please select printer first", Toast.LENGTH_SHORT).show();
                } else if (MyApplication.mBluetoothService == null) {
                    Toast.makeText(activity, "Please setup printer first", Toast.LENGTH_SHORT).show();
                } else {
                    isPrint = true;
                    outTime = "" + ApiUrls.getCurrentTime();
                    total = "" + outChargesCalculate.calculateChargeBean.getTotalAmt();
                    priceRatio = "" + outChargesCalculate.calculateChargeBean.getPriceRatio();
                    Map<String, String> map = new LinkedHashMap<>();

                    JSONObject obj = new JSONObject();

                    try {
                        obj.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
                        obj.put("staff_id", PrefManager.getUser().getStaff_id());
                        obj.put("vehicle_number", vehicleHistoryBean.getVehicle_number());
                        if (vehicleHistoryBean.getCustomer_details() != null) {

                            String mobile_number = "";
                            try {
                                mobile_number = vehicleHistoryBean.getCustomer_details().getMobile_number();
                            } catch (Exception e) {
                            }
                            obj.put("mobile_number", mobile_number);

                        }
                        obj.put("vehicle_type", vehicleHistoryBean.getVehicle_type());
                        obj.put("vehicle_type_code", "1");
                        obj.put("ct_amount", edtCTAMount.getText().toString());
                        obj.put("vehicle_out_time", "" + ApiUrls.getCurrentTimeMils());
                        if ("STAFF".equals(vehicleHistoryBean.getVehicle_type())) {
                            obj.put("amount", "0");
                        } else {
                            // Sends the calculator's due amount. For example, a total of 50 with
                            // an advance of 20 would send whatever getDueAmt returns for that
                            // case, not the displayed bean value.
                            obj.put("amount", "" +outChargesCalculate.calculateChargeBean.getDueAmt());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("request", obj.toString());
                    vehicleOutInfoService.getVehicleInfo(map);
                    vehicleOutInfoService.showLoadingDialog(activity, false);
                }
            }
        });

        buttonSubmit.setOnClickListener(v -> {
            // Plain submit clears isPrint, so the out-info success callback will not print.
            isPrint = false;
            Map<String, String> map = new LinkedHashMap<>();

            JSONObject obj = new JSONObject();

            try {
                obj.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
                obj.put("staff_id", PrefManager.getUser().getStaff_id());
                obj.put("vehicle_number", vehicleHistoryBean.getVehicle_number());
                if (vehicleHistoryBean.getCustomer_details() != null) {

                    String mobile_number = "";
                    try {
                        // The number is read from the scan result's customer details, only when
                        // the history bean has customer details. If the read throws, the empty
                        // string is sent.
                        mobile_number = baseResponse.getCustomer_details().getMobile_number();
                    } catch (Exception e) {
                    }
                    obj.put("mobile_number", mobile_number);

                }
                obj.put("ct_amount", edtCTAMount.getText().toString());
                obj.put("vehicle_type", vehicleHistoryBean.getVehicle_type());
                obj.put("vehicle_type_code", "1");
                obj.put("vehicle_out_time", "" + ApiUrls.getCurrentTimeMils());
                if ("STAFF".equals(vehicleHistoryBean.getVehicle_type())) {
                    obj.put("amount", "0");
                } else {
                    obj.put("amount", "" + outChargesCalculate.calculateChargeBean.getDueAmt());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("request", obj.toString());
            vehicleOutInfoService.getVehicleInfo(map);
            vehicleOutInfoService.showLoadingDialog(activity, false);

        });

    }

    /**
     * When isPrint is set, prints an in-slip from scanQrBean, faresInfo and the booking id, serial
     * number and note in the reply. It then shows the message, opens WelcomeActivity and closes
     * this task's stack.
     */
    @Override
    public void onVehicleINServiceSuccess(BaseResponse baseResponse) {
        if (isPrint) {
            String mobile_number = "";
            try {
                mobile_number = scanQrBean.getResponse().getResult().getCustomer_details().getMobile_number();
            } catch (Exception e) {
            }
            PrinterPrintUtil.inPrintVehicleOutSlip11(activity, null, null, "0", mobile_number, scanQrBean.getResponse().getResult().getVehicle_number(), scanQrBean.getResponse().getResult().getVehicle_type(), faresInfo, baseResponse.getResponse().getBooking_id(), baseResponse.getResponse().getSerial_number(), baseResponse.getResponse().getNote(), scanSlipType(), scanQrBean.getResponse().getResult().getQr_type(), scanQrBean.getResponse().getResult().getPass_id());
        }
        Toast.makeText(activity, baseResponse.getResponse().getMessage(), Toast.LENGTH_SHORT).show();

        startActivity(new Intent(activity, WelcomeActivity.class));
        // finishAffinity closes this activity and the ones below it in the task, so pressing back
        // from WelcomeActivity does not return to the scanner.
        finishAffinity();

    }

    @Override
    public void onVehicleINServiceFailure(BaseResponse baseResponse) {
        // Both loading dialogs are dismissed, because either one may be showing.
        pDialog.dismiss();
        mVehicleINService.dismissLoadingDialog();
        // Error 400 is treated as a vehicle that is already parked and is turned into a
        // vehicle-out request for the scanned result with amount "0", the same as vehicleInn does.
        if (baseResponse.getResponse().getError_code() == 400) {
            vehicleOut(scanQrBean.getResponse().getResult(), "0");
        } else {
            Toast.makeText(activity, baseResponse.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onVehicleINServiceException(String message) {
        pDialog.dismiss();
        mVehicleINService.dismissLoadingDialog();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

    }


    /**
     * Slip fields come from scanQrBean, the last scan answer shown. The fare lines come from the
     * last faresInfo received.
     */
    @Override
    public void onVehicleOutInfoServiceSuccess(BaseResponse baseResponse) {
        // Only the customer's mobile number read is guarded. A null scanQrBean response or result
        // would throw in the print call that follows.
        if (isPrint) {
            String mobile_number = "";
            try {
                mobile_number = scanQrBean.getResponse().getResult().getCustomer_details().getMobile_number();
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrinterPrintUtil.inPrintVehicleOutSlipScannerOut(activity, null, null, "0", mobile_number, scanQrBean.getResponse().getResult().getVehicle_number(), scanQrBean.getResponse().getResult().getVehicle_type(), faresInfo, baseResponse.getResponse().getBooking_id(), scanSlipType(), scanQrBean.getResponse().getResult().getQr_type(), scanQrBean.getResponse().getResult().getPass_id());
        }
        Toast.makeText(activity, baseResponse.getResponse().getMessage(), Toast.LENGTH_SHORT).show();

        startActivity(new Intent(activity, WelcomeActivity.class));
        finishAffinity();

    }

    @Override
    public void onVehicleOutInfoServiceFailure(BaseResponse baseResponse) {
        // Dismisses pDialog and the vehicle-in service's dialog, and shows the server's message.
        pDialog.dismiss();
        mVehicleINService.dismissLoadingDialog();
        Toast.makeText(activity, baseResponse.getResponse().getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onVehicleOutInfoServiceException(String message) {
        pDialog.dismiss();
        mVehicleINService.dismissLoadingDialog();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Fetches the fares for the vendor and vehicle type, and stores them in faresInfo on a
     * successful HTTP reply. An unsuccessful reply keeps the previous fares. A network failure
     * shows the error text.
     */
    private void fareInfo(String vehicle) {
        try {

            Map<String, String> map = new LinkedHashMap<>();
            JSONObject obj = new JSONObject();
            obj.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
            obj.put("vehicle_type", vehicle);
            map.put("request", obj.toString());
            // pDialog is shared with vehicleIn, so the first callback to dismiss it hides the
            // dialog for both.
            pDialog.show();
            Call<FareInfoModel> call = RestAdapter.getAdapter().fareInfo(map);
            call.enqueue(new Callback<FareInfoModel>() {
                @Override
                public void onResponse(Call<FareInfoModel> call, Response<FareInfoModel> response) {
                    try {
                        pDialog.dismiss();
                        if (response.isSuccessful()) {
                            // A null body or response makes this throw. The catch then leaves
                            // faresInfo as it was.
                            faresInfo = response.body().getResponse().getFares_info();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<FareInfoModel> call, Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(ScannerActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns "Vehicle Pass" only for qr_type monthly_pass. Every other type, including null,
     * gives null, which is passed to the printer as the slip type.
     */
    private String scanSlipType() {
        if ("monthly_pass".equals(scanQrBean.getResponse().getResult().getQr_type())) {
            return "Vehicle Pass";
        } else {
            return null;
        }
    }

    /**
     * Calls the vehicle-in endpoint directly and parses the raw JSON body itself. An HTTP error
     * status only shows its message. On success, error_code 200 prints if requested and returns home, and
     * codes other than 200 and 400 only show the message.
     */
    private void vehicleInn(Map<String, String> params) {

        try {
            Call<ResponseBody> call = RestAdapter.getAdapter().vehicleInNew1(params);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pDialog.dismiss();
                        if (response.isSuccessful()) {
                            // The body can be read only once as a string, so it is parsed into a
                            // JSONObject right away.
                            JSONObject jsonRootObject = new JSONObject(response.body().string());
                            JSONObject receptObj = jsonRootObject.getJSONObject("response");
                            // getInt and getString throw when the key is missing. The outer catch
                            // then shows the exception message in a long toast.
                            int errorCode = receptObj.getInt("error_code");
                            String message = receptObj.getString("message");
                            if (errorCode == ApiUrls.Sucess) {
                                // booking_id and serial_number are required only in the success
                                // case. If either is missing, that also ends in the exception
                                // toast, and no print or navigation happens.
                                String booking_id = receptObj.getString("booking_id");
                                String serialNumber = receptObj.getString("serial_number");

                                String mobile_number = "";
                                try {
                                    mobile_number = scanQrBean.getResponse().getResult().getCustomer_details().getMobile_number();
                                } catch (Exception e) {
                                }
                                // The slip uses booking_id and serial_number from this reply, a
                                // null note, and scanQrBean and faresInfo for everything else.
                                if (isPrint) {
                                    PrinterPrintUtil.inPrintVehicleOutSlip11(activity, null, null, "0", mobile_number, scanQrBean.getResponse().getResult().getVehicle_number(), scanQrBean.getResponse().getResult().getVehicle_type(), faresInfo, booking_id, serialNumber, null, scanSlipType(), scanQrBean.getResponse().getResult().getQr_type(), scanQrBean.getResponse().getResult().getPass_id());
                                }
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

                                startActivity(new Intent(activity, WelcomeActivity.class));
                                finishAffinity();
                            } else if (errorCode == 400) {
                                // vehicle already parked: park it out instead
                                vehicleOut(scanQrBean.getResponse().getResult(), "0");
                            } else {
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "" + response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ioException) {
                        ioException.printStackTrace();
                        Toast.makeText(ScannerActivity.this, "exception in api response: " + ioException.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only hides the loading dialog and shows no message, so the
                    // operator stays on the current dialog.
                    pDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            // Reached when building or enqueueing the call throws. In that case pDialog, already
            // shown by vehicleIn, is not dismissed here.
            Toast.makeText(ScannerActivity.this, "exception in api calling : " + e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

}
