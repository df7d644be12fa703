/*
 * Runs the vehicle check-in screen: the operator enters a number, picks a vehicle type and booking
 * type, chooses a cash or UPI advance, and may or must attach a camera photo before the entry is
 * posted to the server and a slip is printed. onCreateView and onViewCreated build the views and
 * the vehicle-type adapter, then showInDialog wires the inline entry form, whose handlers share
 * price, advanceAmt, cashSelected, upiSelected and the payment ids. A submission goes through
 * validate, then an asynchronous monthly-pass check, then vehicleInFun, which assembles a JSON
 * request, and then vehicleIn, which posts it with or without the photo. A successful reply prints
 * the slip, clears the photo and payment state and re-wires the form for the next vehicle. Photo
 * paths and the form's number, type and booking type survive recreation through the saved-instance
 * Bundle.
 */
package com.developer.digital_parking.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.developer.digital_parking.MyFileProvider;
import com.developer.digital_parking.R;
import com.developer.digital_parking.aemprinter.PrinterPrintUtil;
import com.developer.digital_parking.databinding.FragmentFragmentVehicleInBinding;
import com.developer.digital_parking.model.BaseResponse;
import com.developer.digital_parking.model.FareInfoModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.transaction.RestServiceKt;
import com.developer.digital_parking.transaction.ServerClock;
import com.developer.digital_parking.transaction.apis.NewVehicleINService;
import com.developer.digital_parking.ui.LocationService.LocationActivity;
import com.developer.digital_parking.ui.activity.PaymentActivity;
import com.developer.digital_parking.ui.activity.Portrait;
import com.developer.digital_parking.ui.activity.VehicleInOutActivity;
import com.developer.digital_parking.ui.adapter.VehicleTypeAdapter;
import com.developer.digital_parking.ui.dialog.AddEntryTypeActivity;
import com.developer.digital_parking.util.AdManager;
import com.developer.digital_parking.util.ConnectivityChangeReceiver;
import com.developer.digital_parking.util.MonthlyPassValidation;
import com.developer.digital_parking.util.MultiRowsRadioGroup;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.MyEditText;
import com.developer.digital_parking.util.NumberKeyboard;
import com.developer.digital_parking.util.PaymentValidation;
import com.developer.digital_parking.util.PhotoCompressor;
import com.developer.digital_parking.util.PrefManager;
import com.developer.digital_parking.util.ShowMessage;
import com.developer.digital_parking.util.StaffPermissions;
import com.developer.digital_parking.util.VehicleInPhotoPolicy;
import com.developer.digital_parking.util.VehiclePhoto;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the vehicle-in service callbacks and the location listener. The location listener
 * only refreshes mLat and mLong, which vehicleInFun sends as the entry coordinates.
 */
public class FragmentVehicleIn extends Fragment implements NewVehicleINService.OnVehicleINServiceListener, LocationActivity.MyLocationListener {

    /**
     * Set in onCreateView by casting getActivity(), so the host must be a VehicleInOutActivity.
     * setData reads its data, and printLogic and onResume pass it on.
     */
    public VehicleInOutActivity activity;
    /**
     * Request code for PaymentActivity. onActivityResult handles it first and returns, so it never
     * reaches the camera branch.
     */
    public static final int REQUEST_PAYMENT = 2;
    Button mButtonVehicleIN, btnVehcleInQR, btnVehcleInPrint;
    CoordinatorLayout mCoordinatorLayoutMaintop;
    MyEditText mEditTextVehNumber, mEditTextMobileNumber;
    EditText mEditTextAdvanceAmt;
    CheckBox cbAAdvancemountAsBaseFare;
    Spinner mSpinnerVehicleType;
    MultiRowsRadioGroup mRadioGroup;
    TextView txtBaseFareValue;
    NewVehicleINService mVehicleINService;
    private Context mContext;
    ProgressDialog progressDialog, pDialog;
    private View vehicleInDialog;
    private VehicleTypeAdapter vehicleTypeAdapter;

    public View view;
    private Spinner sprBookingType;
    private ArrayList<Integer> bookingTypeIds = new ArrayList<>();
    /**
     * Spinner items for the booking type, refilled from StaffPermissions.bookingTypes() each time
     * loadBookingTypes runs. Position i in this list is spinner position i.
     */
    private ArrayList<String> bookingTypeNames = new ArrayList<>();
    /**
     * Current booking type name. It is null until it is restored or loaded; after that,
     * loadBookingTypes and the listeners keep it at "Direct" or at a name present in
     * bookingTypeNames. It decides whether a photo is required, the parking_type that is sent and
     * the payment extra.
     */
    private String selectedBookingTypeName = null;
    boolean isFirstTimeLoad = false;
    /**
     * Amount sent as "amount" and printed on the slip. vehicleInFun overwrites it from the staff
     * checkbox and advanceAmt just before each request.
     */
    String baseFareValue = "0";
    /**
     * tId, paymentId and zohoOrderId hold the ids returned by a successful UPI payment. They are
     * sent only when upiSelected is true, and they are nulled whenever the form is reset or a
     * payment fails.
     */
    String paymentType, paymentId, tId, zohoOrderId;
    String vehType = null;
    /**
     * Advance collected at entry, as a rupee string. It is the price when cash is toggled on or
     * UPI succeeds, and "0" otherwise.
     */
    String advanceAmt = "0";
    /**
     * mobileNumber and vehNumber are copied from the fields in vehicleInFun. printLogic reuses
     * them after the fields have been cleared.
     */
    String mobileNumber = "0";
    String vehNumber = null;
    /**
     * Request code for the camera capture intent, matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 3101;
    private static final int ALL_PERMISSIONS_RESULT = 1011;
    private FragmentFragmentVehicleInBinding binding;
    /**
     * The pending fields describe a capture in flight: the file handed to the camera and the
     * number typed when the capture started. The current fields describe the accepted, compressed
     * photo and the number it belongs to. hasValidVehiclePhoto checks capturedPhotoVehicle against
     * the number typed now.
     */
    private String currentPhotoPath, capturedPhotoVehicle, pendingPhotoPath, pendingPhotoVehicle;
    private ArrayList<String> listType = new ArrayList<>();
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    private LocationActivity mLocationActivity;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Both stay 0.0 until getLatLong receives a non-null location. vehicleInFun sends them as
     * strings such as "0.0".
     */
    private double mLat = 0.0, mLong = 0.0;
    /**
     * Fare details handed to the printer. It starts as an empty instance and is replaced only by a
     * successful fareInfo response.
     */
    private FareInfoModel.RequestBean.fares_info faresInfo = new FareInfoModel.RequestBean.fares_info();
    /**
     * withPhoto comes from the "withPhoto" argument and switches the screen into photo mode, where
     * a valid photo is mandatory.
     */
    private boolean isPrint = false, withPhoto = false;
    private JSONArray jsonPostToPrint;
    private ImageView iv_image;
    String price = "0";
    /**
     * Payment selection flags, kept exclusive of each other. The cash handler does nothing once
     * UPI is paid, and starting a UPI payment clears cash first.
     */
    boolean cashSelected = false, upiSelected = false;
    private String selectEntryType = "Select Entry Type", manageEntryType = "Manage Entry Type";
    private String selectedEntryType = null;  // Current selected entry type
    private final int REQUEST_ADD_ENTRY = 2222;
    /**
     * Re-entry guard for the network request. vehicleIn sets it before enqueuing and both Retrofit
     * callbacks clear it, so a second submission while a request is in flight is dropped by
     * vehicleInFun and vehicleIn.
     */
    boolean inProgress = false;
    /**
     * Rejects the whole inserted chunk when any character in it is whitespace, because returning
     * "" replaces source[start,end). Pasting "AB 12" therefore inserts nothing, while typing A and
     * then B inserts both.
     */
    InputFilter filter = new InputFilter() { /*To restrict whitespace chars in edt*/
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.isWhitespace(source.charAt(i))) {
                    return "";
                }
            }
            // Returning null keeps the inserted text unchanged.
            return null;
        }
    };
    /**
     * Spaces in the inserted text are dropped, so pasting "AB 12" in one go gives "AB12".
     */
    InputFilter spaceFilter = new InputFilter() { /*To restrict space char in edt*/
        // Only the plain space character is stripped. A tab or newline passes through, because
        // replace targets " " alone.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            if (text.contains(" ")) { // for space
                return text.replace(" ", "");
            }
            return null;
        }
    };

    /**
     * Restores the photo paths and the booking type before any view exists, so the first
     * updatePhotoPanel call already sees the saved capture.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("photo.current");
            capturedPhotoVehicle = savedInstanceState.getString("photo.vehicle");
            pendingPhotoPath = savedInstanceState.getString("photo.pending");
            pendingPhotoVehicle = savedInstanceState.getString("photo.pendingVehicle");
            // "Direct" is used when the key is absent. loadBookingTypes later replaces any name
            // that the current staff permissions no longer list.
            selectedBookingTypeName = savedInstanceState.getString("photo.category", "Direct");
        }
        if (getArguments() != null) {
            // withPhoto is read on every creation and defaults to false when the argument is
            // missing.
            withPhoto = getArguments().getBoolean("withPhoto", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() is cast without a check. mContext keeps the application context rather
        // than the activity.
        activity = (VehicleInOutActivity) getActivity();
        mContext = activity.getApplicationContext();
        // initParam starts the location client, so coordinates can arrive before the first
        // submission.
        initParam();
        // Resizes the window for the soft keyboard so the form moves up instead of being covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_vehicle_in, container, false);
        view = binding.getRoot();
        mVehicleINService = new NewVehicleINService(this);
        // Progress dialog shared with fareInfo. Vehicle submissions build their own pDialog
        // instead.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        mButtonVehicleIN = (Button) view.findViewById(R.id.buttonVehicleIn);
        btnVehcleInQR = (Button) view.findViewById(R.id.btnVehcleInQR);
        btnVehcleInPrint = (Button) view.findViewById(R.id.btnVehcleInPrint);
        mRadioGroup = (MultiRowsRadioGroup) view.findViewById(R.id.radioGroup);
        mEditTextVehNumber = (MyEditText) view.findViewById(R.id.mEditTextVehNumber);
        // setFilters replaces the field's whole filter array with spaceFilter alone.
        mEditTextVehNumber.setFilters(new InputFilter[]{spaceFilter});
        cbAAdvancemountAsBaseFare = view.findViewById(R.id.cbAAdvancemountAsBaseFare);
        mEditTextMobileNumber = (MyEditText) view.findViewById(R.id.mEditTextMobileNum);
        mEditTextAdvanceAmt = (EditText) view.findViewById(R.id.mEditTextAdvanceAmt);
        txtBaseFareValue = view.findViewById(R.id.txtBaseFareValue);
        // The base fare label and value start at zero, and the advance-as-base-fare box starts
        // unchecked.
        txtBaseFareValue.setText("Base Fare: " + getResources().getString(R.string.currency) + "0");
        baseFareValue = "0";
        cbAAdvancemountAsBaseFare.setChecked(false);
        mSpinnerVehicleType = view.findViewById(R.id.spinnerVehicle);
        mCoordinatorLayoutMaintop = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayoutMainTop);
        iv_image = view.findViewById(R.id.iv_image);
        listType.add("Select Vehicle Type");
        if (PrefManager.getUser() != null) {
            if (PrefManager.getUser().getFare_info_price() != null && PrefManager.getUser().getFare_info_price().get_$2W() != null && !PrefManager.getUser().getFare_info_price().get_$2W().isEmpty()) {
                listType.add("2 Wheeler");
            }
        }
        if (PrefManager.getUser() != null) {
            if (PrefManager.getUser().getFare_info_price() != null && PrefManager.getUser().getFare_info_price().get_$4W() != null && !PrefManager.getUser().getFare_info_price().get_$4W().isEmpty()) {
                listType.add("4 Wheeler");
            }
            if (PrefManager.getUser().getFare_info_price() != null && PrefManager.getUser().getFare_info_price().get_$3W() != null && !PrefManager.getUser().getFare_info_price().get_$3W().isEmpty()) {
                listType.add("3 Wheeler");
            }
            if (PrefManager.getUser().getFare_info_price() != null && PrefManager.getUser().getFare_info_price().get_$BUS() != null && !PrefManager.getUser().getFare_info_price().get_$BUS().isEmpty()) {
                listType.add("BUS");
            }
            if (PrefManager.getUser().getFare_info_price() != null && PrefManager.getUser().getFare_info_price().get_$TRUCK() != null && !PrefManager.getUser().getFare_info_price().get_$TRUCK().isEmpty()) {
                listType.add("TRUCK");
            }
        }
        ArrayList<String> vehicles = PrefManager.getDefaultVehicles();
        // listType is cleared and refilled from PrefManager.getDefaultVehicles(), so the spinner
        // shows that saved list in its stored order.
        listType.clear();
        listType.addAll(vehicles);
        // With an empty list no adapter is set, and the spinner stays empty.
        if (listType.size() > 0) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, listType);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerVehicleType.setAdapter(dataAdapter);
        }
        // Prefills the number and type radio from the host activity's data, when it has any.
        setData();
        return view;
    }

    /**
     * Runs after onCreateView, so every field above is already bound. setupVehicleType must
     * precede showInDialog, because showInDialog reads the adapter's selected vehicle to pick the
     * type icon.
     */
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Both log calls need a saved user and a saved "4W" price. Objects.requireNonNull throws
        // NullPointerException when either is missing.
        Log.d("PrefDebug", "Fare info saved: " + new Gson().toJson(Objects.requireNonNull(PrefManager.getUser()).getFare_info_price()));
        Log.d("PrefDebug", "Fare info saved: " + new Gson().toJson(Objects.requireNonNull(PrefManager.getPrice("4W"))));
        setupVehicleType(v);
        AdManager.loadAdd((AdView) v.findViewById(R.id.adView));
        showInDialog();
        // Each edit to the number refreshes the photo panel, because hasValidVehiclePhoto checks
        // the capture against the number currently typed.
        mEditTextVehNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePhotoPanel();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Restored after the adapter exists and the watcher is attached. As a result, setting the
        // restored number also refreshes the photo panel.
        if (savedInstanceState != null) {
            mEditTextVehNumber.setText(savedInstanceState.getString("photo.formVehicle", ""));
            vehicleTypeAdapter.restoreSelection(savedInstanceState.getString("photo.type"));
        }
        ServerClock.bind(v.findViewById(R.id.entry_clock));
        // The capture tile shows only in photo mode. The inline panel's capture button works in
        // every mode.
        binding.layoutTakePhoto.setVisibility(withPhoto ? View.VISIBLE : View.GONE);
        binding.layoutTakePhoto.setOnClickListener(view -> requestVehiclePhoto());
        if (getActivity() != null) {
            // The numeric keyboard lives in the host activity's layout and types into the vehicle
            // number field. It is made visible whenever the view is created.
            NumberKeyboard keyboard = getActivity().findViewById(R.id.number_keyboard);
            keyboard.setEdittext(binding.mEditTextVehNumber);
            keyboard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hosts FragmentVehicleInWithCamera in the placeholder and listens for its "ImagePath" result.
     * The result's "path" string is written straight into the vehicle number field.
     */
    private void setupCameraView() {
        FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
        transaction1.replace(R.id.placeholder, new FragmentVehicleInWithCamera());
        transaction1.commit();
        // The listener is tied to this fragment's lifecycle, so it stops receiving results once
        // the fragment is destroyed.
        getChildFragmentManager().setFragmentResultListener("ImagePath", this, (requestKey, result) -> {
            binding.mEditTextVehNumber.setText(result.getString("path"));
        });
    }

    /**
     * Checks run in order, and the first failure shows a red snackbar and stops. The order is:
     * photo in photo mode, number outside photo mode, vehicle type, then connectivity.
     */
    private void validate() {
        if (withPhoto && !hasValidVehiclePhoto()) {
            ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.take_vehicle_image));
            return;
        }
        if (!withPhoto && mEditTextVehNumber.getText() != null && mEditTextVehNumber.getText().toString().trim().isEmpty()) {
            ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.veh_number));
            return;
        } else if (vehicleTypeAdapter.getSelectedVehicle() == null) {
            ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.choose_veh_type));
            return;
        } else if (!ConnectivityChangeReceiver.isConnected(requireContext())) {
            ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.no_internet));
            return;
        }
        // vehType and price are taken from the adapter at this point, so the later callback and
        // vehicleInFun use the type that was selected at submission.
        vehType = vehicleTypeAdapter.getSelectedVehicle();
        price = getPrice(vehType);
        // Also covers booking types that require a photo when the screen is not in photo mode.
        if (!ensureRequiredPhoto()) return;
        View loading = vehicleInDialog.findViewById(R.id.layout_loading);
        // The loading overlay doubles as a guard. While it is visible a pass check is already
        // running, so further taps are ignored; showInDialog and the callback hide it again.
        if (loading.getVisibility() == View.VISIBLE) return;
        loading.setVisibility(View.VISIBLE);
        String vehicle = mEditTextVehNumber.getText().toString();
        // The pass check is asynchronous, and its callback receives whether the number holds a
        // valid monthly pass.
        new MonthlyPassValidation().validate(vehicle, valid -> {
            // If the fragment was detached before the check returned, nothing is touched.
            if (!isAdded()) return;
            loading.setVisibility(View.GONE);
            // Ignore the result if the vehicle number was changed meanwhile.
            if (!vehicle.equals(mEditTextVehNumber.getText().toString())) return;
            // A valid monthly pass needs no advance unless UPI was already paid.
            if (valid && !upiSelected) advanceAmt = "0";
            else if (cashSelected) advanceAmt = price;
            // Example with price "50": a valid pass without UPI gives advanceAmt "0", and no valid
            // pass with cash on gives "50". With UPI already paid, the "50" set in
            // onActivityResult is kept. With no pass, no cash and no UPI, the earlier value stays,
            // which is "0" on a fresh form.
            vehicleInFun();
        });
    }

    /**
     * Returns the price stored in preferences for a vehicle type key such as "4W". It is kept as a
     * string and parsed only where PaymentValidation checks it.
     */
    private String getPrice(String vehicle) {
        return PrefManager.getPrice(vehicle);
    }

    /**
     * PrefManager.isStaffEnabled() and StaffPermissions.allows("booking_free") must both be true;
     * otherwise the staff row is GONE.
     */
    private void manageStaffLayout(View roleLayout) {
        roleLayout.setVisibility(PrefManager.isStaffEnabled() && StaffPermissions.allows("booking_free")
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the booking type list from the current staff permissions. The previous choice is
     * kept when it is still listed, and "Direct" is used otherwise. The spinner is positioned on
     * that name before the listener is attached.
     */
    private void loadBookingTypes() {
        bookingTypeNames.clear();
        bookingTypeNames.addAll(StaffPermissions.bookingTypes());
        if (selectedBookingTypeName == null || !bookingTypeNames.contains(selectedBookingTypeName)) {
            selectedBookingTypeName = "Direct";
        }
        ArrayAdapter<String> adapterBookingType = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, bookingTypeNames);
        adapterBookingType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sprBookingType.setAdapter(adapterBookingType);
        sprBookingType.setSelection(bookingTypeNames.indexOf(selectedBookingTypeName));
        sprBookingType.setVisibility(View.VISIBLE);
        sprBookingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The chosen name decides whether a photo is required, so the panel is refreshed
                // at once.
                selectedBookingTypeName = bookingTypeNames.get(position);
                updatePhotoPanel();
                // The delivery grace notice is shown only for two named delivery booking types,
                // compared case-insensitively.
                vehicleInDialog.findViewById(R.id.delivery_grace).setVisibility(
                        "Zomato".equalsIgnoreCase(selectedBookingTypeName)
                                || "Swiggy".equalsIgnoreCase(selectedBookingTypeName) ? View.VISIBLE : View.GONE);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedBookingTypeName = "Direct";
            }
        });
    }

    /**
     * Wires the inline entry form, which is a view inside this fragment's layout rather than a
     * separate dialog. It runs from onViewCreated and again after each successful entry, looking
     * up the views and re-attaching every listener each time. Without the "vehicle_in" permission
     * it returns before any listener is set.
     */
    private void showInDialog() {
        if (!StaffPermissions.require(requireContext(), "vehicle_in")) return;
        // Start every entry from a clean payment state.
        cashSelected = false;
        upiSelected = false;
        tId = null;
        paymentId = null;
        zohoOrderId = null;
        // Until this assignment, updatePhotoPanel and the payment result branch return early,
        // because they look up views through vehicleInDialog.
        vehicleInDialog = view.findViewById(R.id.inline_entry);
        sprBookingType = vehicleInDialog.findViewById(R.id.spr_booking_type);
        loadBookingTypes();
        // Free/staff entry is shown only when staff booking is permitted.
        manageStaffLayout(vehicleInDialog.findViewById(R.id.layout_staff));
        vehicleInDialog.findViewById(R.id.capture_vehicle_photo).setOnClickListener(v -> requestVehiclePhoto());
        updatePhotoPanel();
        // The number label is filled once here and is not updated while the operator types.
        String vehNumberInfo = mEditTextVehNumber.getText().toString();

        TextView tvVehNumber = (TextView) vehicleInDialog.findViewById(R.id.tvVehNumber);
        tvVehNumber.setText(vehNumberInfo);
        AdManager.loadAdd(vehicleInDialog.findViewById(R.id.adView));
        vehicleInDialog.findViewById(R.id.btn_submit).setOnClickListener(view -> validate());

        ImageView ivVehType = (ImageView) vehicleInDialog.findViewById(R.id.iv_veh_type);
        View cashSelectedView = vehicleInDialog.findViewById(R.id.cash_selected);
        View upiSelectedView = vehicleInDialog.findViewById(R.id.upi_selected);
        View llCash = vehicleInDialog.findViewById(R.id.ll_cash);
        View llUpi = vehicleInDialog.findViewById(R.id.ll_upi);
        // The icon reflects whichever type the adapter held when the form was wired.
        ivVehType.setImageResource(VehicleTypeAdapter.getVehicleIcon(vehicleTypeAdapter.getSelectedVehicle()));
        CheckBox cbkStaff = vehicleInDialog.findViewById(R.id.cbk_staff);
        TextView tv_price = vehicleInDialog.findViewById(R.id.tv_price);
        TextView tv_cash_advance = vehicleInDialog.findViewById(R.id.tv_cash);
        View paymentTypeLayout = vehicleInDialog.findViewById(R.id.payment_type_layout);
        View loadingLayout = vehicleInDialog.findViewById(R.id.layout_loading);
        // Shows the current price field. This is "0" on the first wiring; later wirings show the
        // price of the previous entry until a handler refreshes it.
        tv_price.setText(price);
        tv_cash_advance.setText("Cash advance: ₹" + "0");
        // Checking staff hides the payment choices and shows a zero fare. Unchecking shows them
        // again along with price. vehicleInFun re-derives baseFareValue from the checkbox either
        // way.
        cbkStaff.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbkStaff.isChecked()) {
                baseFareValue = "0";
                paymentTypeLayout.setVisibility(View.GONE);
            } else {
                baseFareValue = price;
                paymentTypeLayout.setVisibility(View.VISIBLE);
            }
            tv_price.setText(baseFareValue);
        });
        // Cash toggles the advance. With price "40", the first tap sets advanceAmt to "40" and
        // shows "Cash advance: ₹40", and the next tap returns both to "0". The price is refreshed
        // first when a type is selected, and the tap is ignored once UPI is paid.
        llCash.setOnClickListener(view -> {
            if (vehicleTypeAdapter.getSelectedVehicle() != null) {
                price = getPrice(vehicleTypeAdapter.getSelectedVehicle());
            }
            if (upiSelected) {
                return;
            } else if (!cashSelected) {
                advanceAmt = price + "";
                tv_cash_advance.setText("Cash advance: ₹" + price);
                cashSelectedView.setVisibility(View.VISIBLE);
            } else {
                advanceAmt = "0";
                tv_cash_advance.setText("Cash advance: ₹" + "0");
                cashSelectedView.setVisibility(View.GONE);
            }
            cashSelected = !cashSelected;
        });
        // UPI needs both a number and a type. A price that is not a positive whole rupee amount
        // leaves nothing to collect, so no payment starts.
        llUpi.setOnClickListener(view -> {
            if (!mEditTextVehNumber.getText().toString().trim().isEmpty() &&
                    vehicleTypeAdapter.getSelectedVehicle() != null) {
                vehType = vehicleTypeAdapter.getSelectedVehicle();
                price = getPrice(vehType);
                if (PaymentValidation.positiveWholeRupees(price) <= 0) {
                    Toast.makeText(requireContext(), "No advance payment is required.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The photo is checked before paying, so a payment never starts while a required
                // photo is missing.
                if (!ensureRequiredPhoto()) return;
                // After a successful payment, a second tap resubmits the entry with the stored ids
                // instead of starting another payment.
                if (upiSelected) {
                    vehicleInFun();
                } else {
                    // Clears any cash choice before paying. The result arrives in onActivityResult
                    // under REQUEST_PAYMENT, with the booking type attached as "parking_type".
                    advanceAmt = "0";
                    tv_cash_advance.setText("Cash advance: ₹" + "0");
                    cashSelectedView.setVisibility(View.GONE);
                    cashSelected = false;
                    upiSelectedView.setVisibility(View.GONE);
                    startActivityForResult(PaymentActivity.paymentIntent(requireContext(), price,
                                    "vehicle_in", mEditTextVehNumber.getText().toString())
                            .putExtra("parking_type", selectedBookingTypeName), REQUEST_PAYMENT);
                }
            } else {
                Toast.makeText(requireContext(), "Enter vehicle number and select vehicle type first.",
                        Toast.LENGTH_LONG).show();
            }
        });
        // Preselect cash when it is the configured default.
        if (PrefManager.isCashDefault()) llCash.performClick();
        // Hiding the overlay also releases the re-entry guard that validate uses.
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the entry type editor for a result keyed by REQUEST_ADD_ENTRY.
     */
    private void handleAddEntry() {
        Intent intent = new Intent(getContext(), AddEntryTypeActivity.class);
        startActivityForResult(intent, REQUEST_ADD_ENTRY);
    }

    /**
     * VehicleTypeAdapter takes the RecyclerView itself. The selected vehicle is later read through
     * getSelectedVehicle().
     */
    private void setupVehicleType(View view) {
        RecyclerView vehicleTypes = (RecyclerView) view.findViewById(R.id.rv_vehicle_type);
        vehicleTypeAdapter = new VehicleTypeAdapter(vehicleTypes, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 121 is the code that requestVehiclePhoto uses. The permission is re-checked instead of
        // reading grantResults, which also handles a cancelled request that returns empty arrays.
        if (requestCode == 121) {
            if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                setupImageCapture();
            } else {
                Toast.makeText(requireContext(), R.string.vehicle_camera_unavailable, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A number is required first, because the capture is stored together with the number typed at
     * that moment.
     */
    private void requestVehiclePhoto() {
        if (mEditTextVehNumber.getText().toString().trim().isEmpty()) {
            Toast.makeText(requireContext(), R.string.veh_number, Toast.LENGTH_LONG).show();
        } else if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            setupImageCapture();
        } else {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 121);
        }
    }

    /**
     * A photo is valid when the policy accepts the capture for the number now typed and the file
     * still decodes as an image.
     */
    private boolean hasValidVehiclePhoto() {
        return VehicleInPhotoPolicy.hasCapture(currentPhotoPath, capturedPhotoVehicle,
                mEditTextVehNumber.getText().toString()) && isReadableImage(currentPhotoPath);
    }

    /**
     * Returns false, refreshes the panel and shows a toast when a photo is needed but not valid.
     * Callers then stop without submitting or paying.
     */
    private boolean ensureRequiredPhoto() {
        // A photo is required in photo mode or when the booking type demands one.
        if ((withPhoto || VehicleInPhotoPolicy.requiresPhoto(selectedBookingTypeName))
                && !hasValidVehiclePhoto()) {
            updatePhotoPanel();
            Toast.makeText(requireContext(), R.string.delivery_photo_required, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Decodes only the image header. With inJustDecodeBounds set, no pixels are allocated, and
     * outWidth and outHeight stay -1 on failure. A missing, empty or non-image file therefore
     * gives false.
     */
    private static boolean isReadableImage(String path) {
        if (path == null || !new File(path).isFile() || new File(path).length() == 0) return false;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return bounds.outWidth > 0 && bounds.outHeight > 0;
    }

    /**
     * Renders the photo panel from the current state, returning early until the inline form and
     * the panel exist. The panel is always shown, labelled required or optional according to photo
     * mode and booking type.
     */
    private void updatePhotoPanel() {
        if (vehicleInDialog == null) return;
        View panel = vehicleInDialog.findViewById(R.id.vehicle_photo_panel);
        if (panel == null) return;
        boolean required = withPhoto || VehicleInPhotoPolicy.requiresPhoto(selectedBookingTypeName);
        boolean photoReady = hasValidVehiclePhoto();
        panel.setVisibility(View.VISIBLE);
        ((TextView) vehicleInDialog.findViewById(R.id.vehicle_photo_title)).setText(required
                ? "Vehicle photo · Required *" : "Vehicle photo · Optional");
        TextView status = vehicleInDialog.findViewById(R.id.vehicle_photo_status);
        // The status reads ready when a valid photo exists and shows the required message when one
        // is needed. Otherwise it shows a hint that the photo identifies the vehicle at exit.
        status.setText(photoReady ? getString(R.string.vehicle_photo_ready)
                : required ? getString(R.string.delivery_photo_required)
                : "Capture a photo to identify this vehicle at OUT.");
        Button button = vehicleInDialog.findViewById(R.id.capture_vehicle_photo);
        // The button reads retake once a photo is ready, and capture otherwise.
        button.setText(photoReady ? R.string.retake_vehicle_photo : R.string.capture_vehicle_photo);
        ImageView preview = vehicleInDialog.findViewById(R.id.vehicle_photo_preview);
        preview.setVisibility(photoReady ? View.VISIBLE : View.GONE);
        if (photoReady) {
            try {
                // Show a downsampled preview of the saved photo.
                preview.setImageBitmap(VehiclePhoto.decode(new File(currentPhotoPath), 1024));
            } catch (IOException e) {
                // A decode failure hides the preview and reports it, without discarding the stored
                // photo.
                preview.setVisibility(View.GONE);
                status.setText(R.string.vehicle_photo_failed);
            }
        } else {
            // Drops the old bitmap so that no stale preview remains.
            preview.setImageDrawable(null);
        }
    }

    /**
     * Removes both the accepted and the pending file from disk before forgetting their paths.
     */
    private void clearVehiclePhoto() {
        if (currentPhotoPath != null) new File(currentPhotoPath).delete();
        if (pendingPhotoPath != null) new File(pendingPhotoPath).delete();
        currentPhotoPath = null;
        capturedPhotoVehicle = null;
        pendingPhotoPath = null;
        pendingPhotoVehicle = null;
        // isAdded() guards calls that arrive from asynchronous callbacks after the fragment has
        // been detached.
        if (isAdded()) updatePhotoPanel();
    }

    /**
     * Starts a fresh capture. The previous photo is deleted first, the number typed now is
     * recorded, and the camera app writes straight into a new cache file.
     */
    private void setupImageCapture() {
        try {
            clearVehiclePhoto();
            pendingPhotoVehicle = mEditTextVehNumber.getText().toString();
            File img = createImageFile();
            pendingPhotoPath = img.getAbsolutePath();
            // The authority is the package name plus ".vehiclephotos", and it must match a
            // FileProvider declared for this app.
            Uri uri = MyFileProvider.getUriForFile(requireContext(),
                    requireContext().getPackageName() + ".vehiclephotos", img);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Grant the camera app access to the output file.
            intent.setClipData(ClipData.newRawUri("Vehicle photo", uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } catch (Exception e) {
            // Any failure, including file creation or the lack of an app to handle the intent,
            // discards the pending capture and reports that the camera is unavailable.
            clearVehiclePhoto();
            Toast.makeText(requireContext(), R.string.vehicle_camera_unavailable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creates a unique, empty JPEG in the app cache under "vehicle-in", creating the folder when
     * needed. createTempFile adds a random part after the "JPEG_yyyyMMdd_HHmmss_" prefix, so two
     * captures in the same second do not collide.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storage = new File(requireActivity().getCacheDir(), "vehicle-in");
        if (!storage.isDirectory() && !storage.mkdirs()) throw new IOException("Camera storage unavailable");
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storage);
    }

    /**
     * Returns the form to a fresh state after a booking. Controls locked by a UPI payment are
     * unlocked, the payment state is cleared, the booking type goes back to "Direct" with the
     * spinner at position 0, and showInDialog re-wires the form.
     */
    private void resetInlineAfterSuccess() {
        mEditTextVehNumber.setEnabled(true);
        sprBookingType.setEnabled(true);
        cashSelected = false;
        upiSelected = false;
        advanceAmt = "0";
        tId = null;
        paymentId = null;
        zohoOrderId = null;
        if (vehicleInDialog != null) {
            vehicleInDialog.findViewById(R.id.cbk_staff).setEnabled(true);
            vehicleInDialog.findViewById(R.id.upi_selected).setVisibility(View.GONE);
        }
        selectedBookingTypeName = "Direct";
        sprBookingType.setSelection(0);
        showInDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult");
        // Payment results are handled only while the inline form exists.
        if (requestCode == REQUEST_PAYMENT) {
            if (vehicleInDialog == null) return;
            // PaymentActivity.hasSuccessfulResult judges the result against the price that was
            // charged.
            if (PaymentActivity.hasSuccessfulResult(resultCode, data, price)) {
                advanceAmt = price;
                cashSelected = false;
                upiSelected = true;
                tId = data.getStringExtra("t_id");
                paymentId = data.getStringExtra("payment_id");
                zohoOrderId = data.getStringExtra("zoho_order_id");
                // After a paid result, the number, booking type and staff box are locked so the
                // submitted entry matches what was paid for. The entry is then submitted at once.
                vehicleInDialog.findViewById(R.id.cbk_staff).setEnabled(false);
                mEditTextVehNumber.setEnabled(false);
                sprBookingType.setEnabled(false);
                vehicleInDialog.findViewById(R.id.upi_selected).setVisibility(View.VISIBLE);
                vehicleInFun();
            } else {
                // A failed or cancelled payment clears every payment field and hides the UPI mark.
                advanceAmt = "0";
                cashSelected = false;
                upiSelected = false;
                tId = null;
                paymentId = null;
                zohoOrderId = null;
                vehicleInDialog.findViewById(R.id.upi_selected).setVisibility(View.GONE);
            }
            return;
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // The paths are copied to locals before compressing, because the callback runs later
            // and the fields may have changed by then.
            if (resultCode == Activity.RESULT_OK && isReadableImage(pendingPhotoPath)) {
                String file = pendingPhotoPath;
                String vehicle = pendingPhotoVehicle;
                ProgressDialog progress = new ProgressDialog(requireContext());
                progress.setCancelable(false);
                progress.setMessage("Please wait.");
                progress.show();
                new PhotoCompressor().compress(file, compressed -> {
                    progress.dismiss();
                    // The callback may arrive after the view is gone, in which case the result is
                    // dropped.
                    if (!isAdded() || binding == null) return;
                    pendingPhotoPath = null;
                    pendingPhotoVehicle = null;
                    // Only a readable compressed file is accepted, and it is tied to the number
                    // recorded when the capture started.
                    if (isReadableImage(compressed)) {
                        currentPhotoPath = compressed;
                        capturedPhotoVehicle = vehicle;
                    } else {
                        clearVehiclePhoto();
                        Toast.makeText(requireContext(), R.string.vehicle_photo_failed, Toast.LENGTH_LONG).show();
                    }
                    updatePhotoPanel();
                });
            } else {
                // A cancelled capture or unreadable output deletes the pending file and shows a
                // failure toast.
                clearVehiclePhoto();
                Toast.makeText(requireContext(), R.string.vehicle_photo_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Saves the keys that onCreate reads back (photo state and booking type) and those that
     * onViewCreated reads back (form number and vehicle type).
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo.current", currentPhotoPath);
        outState.putString("photo.vehicle", capturedPhotoVehicle);
        outState.putString("photo.pending", pendingPhotoPath);
        outState.putString("photo.pendingVehicle", pendingPhotoVehicle);
        outState.putString("photo.category", selectedBookingTypeName);
        if (mEditTextVehNumber != null) {
            outState.putString("photo.formVehicle", mEditTextVehNumber.getText().toString());
        }
        if (vehicleTypeAdapter != null) {
            outState.putString("photo.type", vehicleTypeAdapter.getSelectedVehicle());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Refreshes the panel after the views restore their own state, so it matches the restored
        // number.
        updatePhotoPanel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls MyApplication.getProfile with the host activity on every resume.
        MyApplication.getInstance().getProfile(activity);
    }

    /**
     * Final gate before posting. It skips while a request is running, then checks the "vehicle_in"
     * permission, the booking permission for the chosen type and staff flag, the required photo,
     * connectivity and the blocked list. Only after all of these pass does it build the request.
     */
    private void vehicleInFun() {
        if (inProgress) return;
        if (!StaffPermissions.require(requireContext(), "vehicle_in")) return;
        CheckBox cbkStaff = vehicleInDialog.findViewById(R.id.cbk_staff);
        if (!StaffPermissions.requireBooking(requireContext(), selectedBookingTypeName, cbkStaff.isChecked()))
            return;
        if (!ensureRequiredPhoto()) return;
        if (!ConnectivityChangeReceiver.isConnected(requireContext())) {
            ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.no_internet));
            return;
        }
        pDialog = new ProgressDialog(getActivity());
        // The values captured here are the ones later printed on the slip.
        vehNumber = mEditTextVehNumber.getText().toString();
        mobileNumber = mEditTextMobileNumber.getText().toString();
        // ApiUrls.isBlocked decides on the number alone, and a blocked number stops here without a
        // request.
        if (ApiUrls.isBlocked(vehNumber)) {
            ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, "Can't park blocked vehicle");
            return;
        }
        // vehType comes from validate or the UPI handler. A null or empty type ends with the
        // choose-type message.
        if (vehType != null && !vehType.equalsIgnoreCase("")) {
            Map<String, String> params = new LinkedHashMap<>();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
                jsonObject.put("staff_id", PrefManager.getUser().getStaff_id());
                jsonObject.put("vehicle_number", vehNumber);
                jsonObject.put("mobile_number", mobileNumber);
                jsonObject.put("vehicle_type", vehType);
                jsonObject.put("in_latitude", "" + mLat);
                jsonObject.put("in_longitude", "" + mLong);
                // The entry time comes from ApiUrls.getCurrentTimeMils() as a string.
                String vehicleInTime = ApiUrls.getCurrentTimeMils();
                Log.e("VehicleInTime", "Picked vehicle_in_time (formatted): " + vehicleInTime);
                jsonObject.put("vehicle_in_time", vehicleInTime);
                jsonObject.put("qr_type", "");
                // qr_type is always empty and vehicle_type_code is always "1" on this screen.
                jsonObject.put("vehicle_type_code", "1");
                if (selectedBookingTypeName != null) {
                    jsonObject.put("parking_type", selectedBookingTypeName);
                }
                // The policy tag is sent only when the booking type itself requires a photo, not
                // in plain photo mode.
                if (VehicleInPhotoPolicy.requiresPhoto(selectedBookingTypeName)) {
                    jsonObject.put("vehicle_photo_policy", "capture-v1");
                }
                // payment_type is "upi" only after a successful payment. Otherwise it is "cash",
                // even when no cash advance was chosen.
                jsonObject.put("payment_type", upiSelected ? "upi" : "cash");
                if (upiSelected) {
                    jsonObject.put("transaction_id", tId);
                    jsonObject.put("in_payment_id", paymentId);
                    jsonObject.put("zoho_order_id", zohoOrderId);
                }
                // Worked cases with price "30": staff checked sends amount "0", and UPI paid or
                // cash on sends "30". Neither sends advanceAmt, which is "0" on a fresh form.
                if (((CheckBox) vehicleInDialog.findViewById(R.id.cbk_staff)).isChecked()) {
                    jsonObject.put("staff_type", "yes");
                    jsonObject.put("amount", "0");
                    baseFareValue = "0";
                } else {
                    jsonObject.put("staff_type", "no");
                    // The amount is the advance worked out before submission: the price when
                    // cash or a confirmed UPI payment was chosen, and "0" otherwise or for a valid
                    // monthly pass without UPI. baseFareValue set here is also what gets printed.
                    baseFareValue = advanceAmt;
                    jsonObject.put("amount", baseFareValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            pDialog.setMessage("Loading...");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            // The dialog is shown before enqueuing and is dismissed in vehicleIn's callbacks.
            pDialog.show();
            // The whole payload travels as one form field named "request" that holds the JSON
            // text.
            params.put("request", jsonObject.toString());
            vehicleIn(params);
        } else {
            ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.choose_veh_type));
        }
    }

    /**
     * Prefills the number from the host's data and checks the radio button that matches the type
     * code. A code outside the six cases leaves the radio group unchanged.
     */
    private void setData() {
        if (activity.data != null) {
            mEditTextVehNumber.setText(activity.data.getVehicle_number());

            switch (activity.data.getVehicle_type()) {
                case "2W":
                    mRadioGroup.check(R.id.radiotwo);
                    break;
                case "4W":
                    mRadioGroup.check(R.id.radiofour);
                    break;
                case "3W":
                    mRadioGroup.check(R.id.radiothree);
                    break;
                case "BUS":
                    mRadioGroup.check(R.id.radioBus);
                    break;
                case "TRUCK":
                    mRadioGroup.check(R.id.radioTruck);
                    break;
                case "TRACTOR":
                    mRadioGroup.check(R.id.radioTractor);
                    break;
            }
        }
    }

    /**
     * Builds the location helper with this fragment as its listener and connects its API client.
     * The service instance is created here as well.
     */
    public void initParam() {
        mLocationActivity = new LocationActivity(getContext(), this);
        mGoogleApiClient = mLocationActivity.getGooGLeApiClient();
        mGoogleApiClient.connect();
        mVehicleINService = new NewVehicleINService(this);
    }

    /**
     * Listener-based success path. It dismisses pDialog, prints with an empty booking id and the
     * serial number from the response, and clears the form fields and vehType.
     */
    @Override
    public void onVehicleINServiceSuccess(BaseResponse bookingresultResponse) {
        Log.d("vehicleInResponse", "" + bookingresultResponse);
        Log.d("System out", "onVehicleINServiceSuccess" + new Gson().toJson(bookingresultResponse));
        pDialog.dismiss();
        ShowMessage.showSnackMessage(Color.GREEN, mCoordinatorLayoutMaintop, "Vehicle Booked Successfully..");
        Log.e("TAG", "note " + bookingresultResponse.getResponse().getNote());
        printLogic("", bookingresultResponse.getResponse().getSerial_number(), bookingresultResponse.getResponse().getNote(), bookingresultResponse.getResponse().getParking_type());
        vehType = "";
        mEditTextMobileNumber.setText("");
        mEditTextVehNumber.setText("");
        mEditTextAdvanceAmt.setText("");
        if (vehicleInDialog != null) {
            vehicleInDialog.setEnabled(true);
        }
    }

    /**
     * Dismisses both this fragment's dialog and the service's loading dialog before showing the
     * server's message.
     */
    @Override
    public void onVehicleINServiceFailure(BaseResponse bookingresultResponse) {
        pDialog.dismiss();
        mVehicleINService.dismissLoadingDialog();
        ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop,  bookingresultResponse.getResponse().getMessage());
    }

    /**
     * Dismisses both dialogs and shows fixed error messages; the received string is not displayed.
     */
    @Override
    public void onVehicleINServiceException(String bookingresultResponse) {
        ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop,  "Something went wrong from server.");
        pDialog.dismiss();
        mVehicleINService.dismissLoadingDialog();
        ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, "Failed EX");
    }

    /**
     * A null location is ignored, so the last known coordinates, or 0.0, are kept.
     */
    @Override
    public void getLatLong(Location location) {
        if (location != null) {
            mLat = location.getLatitude();
            mLong = location.getLongitude();
        }
    }

    /**
     * Starts a barcode scan with the Portrait capture activity, a locked orientation and every
     * code format. The scan is started from the host activity, so its result goes to the
     * activity's onActivityResult.
     */
    public void scanow() {
        Log.e("msg", "tester");
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setCaptureActivity(Portrait.class);
        integrator.setOrientationLocked(true);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt("Scan Your Barcode");
        integrator.initiateScan();
    }

    /**
     * Returns true when the JSON text is an object containing the key, even if its value is null.
     * Text that is not a JSON object makes getAsJsonObject throw.
     */
    private static boolean checkIfKeyExists(String json, String key) {
        JsonParser parser = new JsonParser();
        JsonObject object = parser.parse(json).getAsJsonObject();
        if (object.has(key)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks the server for the fare details of one vehicle type by posting the vendor id and type
     * as the "request" JSON. The returned fares_info is stored for the printed slip.
     */
    private void fareInfo(final String vehicle) {
        try {

            Map<String, String> params = new LinkedHashMap<>();
            JSONObject postObject = new JSONObject();
            postObject.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
            postObject.put("vehicle_type", vehicle);
            params.put("request", postObject.toString());
            progressDialog.show();
            Call<FareInfoModel> call = RestAdapter.getAdapter().fareInfo(params);
            call.enqueue(new Callback<FareInfoModel>() {
                @Override
                public void onResponse(Call<FareInfoModel> call, Response<FareInfoModel> response) {
                    try {
                        // The dialog is dismissed before parsing. A missing body throws and is
                        // only logged, which keeps the previous faresInfo.
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            faresInfo = response.body().getResponse().getFares_info();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<FareInfoModel> call, Throwable t) {
                    // On a network failure, the throwable's message is shown as a toast.
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     /**
      * Posts the entry. With a valid photo the request is multipart, carrying the JPEG as
      * "vehicle_image" plus the same fields; otherwise only the fields are sent. inProgress blocks
      * overlapping calls until a callback clears it.
      */
     private void vehicleIn(Map<String, String> map) {
         if (inProgress) return;
         inProgress = true;
        RestServiceKt apiService = RestAdapter.getAdapterKt();
        Call<ResponseBody> call;
        if (hasValidVehiclePhoto()) {
            File imageFile = new File(currentPhotoPath);
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
            multipartBuilder.addFormDataPart("vehicle_image", imageFile.getName(), fileBody);
            call = apiService.vehicleInNewPhoto(map, multipartBuilder.build());
        } else {
            call = apiService.vehicleInNew1(map);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                inProgress = false;
                try {
                    if (response.isSuccessful()) {
                        // A null body becomes "{}", so getJSONObject("response") throws and the
                        // outer catch shows the exception toast.
                        String responseBody = response.body() != null ? response.body().string() : "{}";
                        JSONObject responseObj = new JSONObject(responseBody);
                        JSONObject responseData = responseObj.getJSONObject("response");
                        int errorCode = responseData.getInt("error_code");
                        String message = responseData.getString("message");
                        // An error_code equal to ApiUrls.Sucess means the booking was made.
                        // booking_id and serial_number are then required, while note and
                        // parking_type are optional.
                        if (errorCode == ApiUrls.Sucess) {
                            // Clears the stored pending payment for this order id now that the
                            // booking exists.
                            PaymentActivity.clearPendingPayment(requireContext(), zohoOrderId);
                            String bookingId = responseData.getString("booking_id");
                            String serialNumber = responseData.getString("serial_number");
                            String note = responseData.has("note") ? responseData.getString("note") : null;
                            String parkingType = responseData.has("parking_type") ? responseData.getString("parking_type") : null;
                            ShowMessage.showSnackMessage(Color.GREEN, mCoordinatorLayoutMaintop, "Vehicle Booked Successfully.");
                            Log.e("TAG", "note " + note);
                            // Printing runs before the reset and uses vehNumber, vehType, price
                            // and baseFareValue from vehicleInFun, none of which the reset clears.
                            printLogic(bookingId, serialNumber, note, parkingType);
                            mEditTextMobileNumber.setText("");
                            mEditTextVehNumber.setText("");
                            resetInlineAfterSuccess();
                            clearVehiclePhoto();
                            // The image view returns to the launcher icon.
                            Glide.with(requireContext()).load(R.mipmap.ic_launcher).into(binding.ivImage);
                            if (vehicleInDialog != null) vehicleInDialog.setEnabled(true);
                        } else {
                            // A refused booking leaves the form, payment and photo as they are, so
                            // the entry can be retried.
                            ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, message);
                            if (vehicleInDialog != null) vehicleInDialog.setEnabled(true);
                        }
                    } else {
                        // Handle unsuccessful response (e.g. server error)
                        try {
                            // For a non-2xx reply, the server's message is used when the body has
                            // one. Otherwise the text is "HTTP Error: " plus the code, e.g. "HTTP
                            // Error: 500".
                            String errorBody = response.errorBody() != null ? response.errorBody().string() : "{}";
                            JSONObject errorObj = new JSONObject(errorBody);
                            JSONObject errorResponse = errorObj.getJSONObject("response");
                            String errorMessage = errorResponse.has("message")
                                    ? errorResponse.getString("message")
                                    : "HTTP Error: " + response.code();
                            ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, errorMessage);
                        } catch (Exception e) {
                            // If error body can't be parsed
                            e.printStackTrace();
                            ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, "HTTP Error: " + response.code());
                        } finally {
                            if (vehicleInDialog != null) vehicleInDialog.setEnabled(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Exception in API response: " + e.getMessage(), Toast.LENGTH_LONG).show();
                } finally {
                    // pDialog is closed whatever happened above.
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure such as a timeout, the guard is released and the
                // throwable's message is shown.
                inProgress = false;
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, "Request Failed: " + t.getMessage());
                if (vehicleInDialog != null) vehicleInDialog.setEnabled(true);
            }
        });
    }


    /**
     * Sends the slip to the printer with the amount charged, the type's price, the contact, number
     * and type, the fare details and the server's ids. The entry type printed is the server's
     * parking_type when it is not blank, and selectedEntryType otherwise.
     */
    private void printLogic(String bookingId, String bookingNO, String note, String entryType) {
        PrinterPrintUtil.inPrintVehicleOutSlipAdv(activity, null, null, baseFareValue, price,
                mobileNumber, vehNumber, vehType, faresInfo, bookingId, bookingNO,
                note, "", (entryType != null && !entryType.trim().isEmpty()) ? entryType : selectedEntryType,
                null, null);
    }

}
