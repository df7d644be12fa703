/*
 * Runs the vehicle check-in screen of a parking app. The operator picks a vehicle type with radio
 * buttons or a spinner, types a vehicle number, mobile number, chassis number and advance amount,
 * can attach a camera photo, and submits an entry request to the server through Retrofit. Picking
 * a type shows its base fare from the stored user profile and fetches fare details into faresInfo,
 * which a printed slip later uses. Listeners share state through fields (vehType, baseFareValue,
 * faresInfo, currentPhotoPath, isPrint), so the value a field holds when a request or print runs
 * is whatever the most recent UI event left there.
 */
package com.developer.digital_parking.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.developer.digital_parking.MyFileProvider;
import com.developer.digital_parking.R;
import com.developer.digital_parking.ScannerActivity;
import com.developer.digital_parking.aemprinter.PrinterPrintUtil;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.BaseResponse;
import com.developer.digital_parking.model.FareInfoModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.transaction.RestService;
import com.developer.digital_parking.transaction.apis.NewVehicleINService;
import com.developer.digital_parking.ui.LocationService.LocationActivity;
import com.developer.digital_parking.ui.activity.Portrait;
import com.developer.digital_parking.ui.activity.VehicleServiceActivity;
import com.developer.digital_parking.util.ImageUtil;
import com.developer.digital_parking.util.MultiRowsRadioGroup;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.MyEditText;
import com.developer.digital_parking.util.NetworkConnection;
import com.developer.digital_parking.util.PrefManager;
import com.developer.digital_parking.util.ShowMessage;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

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
 * Receives entry results from NewVehicleINService, location updates from LocationActivity and
 * spinner selections, all on this fragment instance.
 */
public class VehicleServiceFragment extends Fragment implements NewVehicleINService.OnVehicleINServiceListener, LocationActivity.MyLocationListener, AdapterView.OnItemSelectedListener {

    private static final int ALL_PERMISSIONS_RESULT = 1011;
    MyEditText mEditTextMobileNumber;
    Button btnVehcleInQR;
    Button btnVehcleInPrint;
    TextView txtBaseFareValue;
    /**
     * Base fare amount, kept as the string read from the profile; the advance checkbox copies it
     * verbatim into the advance field, and it is "0" whenever no priced type is selected.
     */
    String baseFareValue = "0";
    private RadioButton mRadioButtonW2, mRadioButtonW3, mRadioButtonW4, mRadioButtonBUS, mRadioButtonTRUCK, mRadioButtonTRACT;
    Spinner mSpinnerVehicleType;
    CheckBox cbAAdvancemountAsBaseFare;
    ProgressDialog progressDialog;
    /**
     * vehType holds the server code of the chosen type ("2W", "3W", "4W", "BUS", "TRUCK" or
     * "TRACTOR"); it starts null, is reset to "" after a successful booking, and both cases are
     * sent as "".
     */
    String vehType = null, advanceAmt = "0", mobileNumber = "0",
            vehNumber = null;
    MultiRowsRadioGroup mRadioGroup;
    EditText mEditTextAdvanceAmt;
    NewVehicleINService mVehicleINService;
    Button mButtonVehicleIN;
    EditText mEditTextChassisNumber;
    CoordinatorLayout mCoordinatorLayoutMaintop;
    ProgressDialog pDialog;
    MyEditText mEditTextVehNumber;
    public View view;
    private Context mContext;
    private double mLat = 0, mLong = 0;
    private GoogleApiClient mGoogleApiClient;
    private LocationActivity mLocationActivity;
    private ArrayList<String> listType = new ArrayList<>();
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Stays false until the spinner's first selection callback, which the spinner fires once on
     * its own when the adapter is attached; this lets that automatic position-0 event pass without
     * a warning.
     */
    boolean isFirstTimeLoad = false;
    /**
     * Starts as an empty instance, so printLogic has a non-null object even before any fare lookup
     * has answered.
     */
    private FareInfoModel.RequestBean.fares_info faresInfo = new FareInfoModel.RequestBean.fares_info();
    private JSONArray jsonPostToPrint;
    /**
     * Set by the two submit buttons just before vehicleInFun, and read later in
     * onVehicleINServiceSuccess to decide whether a slip is printed.
     */
    private boolean isPrint = false;

    // Rejects any input chunk that contains whitespace
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.isWhitespace(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    // Drops typed or pasted spaces
    InputFilter spaceFilter = new InputFilter() {
        // Unlike a whitespace check, this looks only for the space character; for example, pasting
        // "KA 01 AB" is inserted as "KA01AB", while tabs pass through, and returning null keeps
        // the input unchanged.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            if (text.contains(" ")) {
                return text.replace(" ", "");
            }
            return null;
        }
    };

    /**
     * Absolute path of the photo to upload; createImageFile sets it, the compression callback may
     * replace it with the compressed file, and vehicleIn sends a multipart request whenever it is
     * non-empty.
     */
    String currentPhotoPath;

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private ImageView iv_image;

    public VehicleServiceActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cast requires the host to be VehicleServiceActivity; the application context taken
        // from it is what Config reads flags from below.
        activity = (VehicleServiceActivity) getActivity();
        mContext = activity.getApplicationContext();
        // Runs before inflation, so it may only use the context, not the view.
        initParam();
        // ADJUST_RESIZE shrinks the layout when the keyboard opens, so the lower fields and
        // buttons can still be reached.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        view = inflater.inflate(R.layout.fragment_vehicle_service, container, false);
        mVehicleINService = new NewVehicleINService(this);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        mEditTextChassisNumber = view.findViewById(R.id.mEditTextChassisNumber);
        mButtonVehicleIN = view.findViewById(R.id.buttonVehicleIn);
        btnVehcleInQR = view.findViewById(R.id.btnVehcleInQR);
        btnVehcleInPrint = view.findViewById(R.id.btnVehcleInPrint);
        mRadioGroup = view.findViewById(R.id.radioGroup);
        mEditTextVehNumber = view.findViewById(R.id.mEditTextVehNumber);
        // setFilters replaces the whole filter array, so any filter declared in the layout for
        // this field is dropped and only the space filter remains.
        mEditTextVehNumber.setFilters(new InputFilter[]{spaceFilter});
        cbAAdvancemountAsBaseFare = view.findViewById(R.id.cbAAdvancemountAsBaseFare);
        mEditTextVehNumber.requestFocus();
        mEditTextMobileNumber = view.findViewById(R.id.mEditTextMobileNum);
        mEditTextAdvanceAmt = view.findViewById(R.id.mEditTextAdvanceAmt);
        txtBaseFareValue = view.findViewById(R.id.txtBaseFareValue);
        iv_image = view.findViewById(R.id.iv_image);

        // Shows a zero fare until a vehicle type with a fare is picked; the checkbox is cleared
        // for the same reason, so the advance is not pre-filled.
        txtBaseFareValue.setText("Base Fare: " + getResources().getString(R.string.currency) + "0");
        baseFareValue = "0";
        cbAAdvancemountAsBaseFare.setChecked(false);


        mSpinnerVehicleType = view.findViewById(R.id.spinnerVehicle);
        mCoordinatorLayoutMaintop = view.findViewById(R.id.coordinatorLayoutMainTop);
        mRadioButtonW2 = view.findViewById(R.id.radiotwo);
        mRadioButtonW3 = view.findViewById(R.id.radiothree);
        mRadioButtonW4 = view.findViewById(R.id.radiofour);
        mRadioButtonBUS = view.findViewById(R.id.radioBus);
        mRadioButtonTRUCK = view.findViewById(R.id.radioTruck);
        mRadioButtonTRACT = view.findViewById(R.id.radioTractor);
        mRadioButtonW3.setVisibility(View.GONE);

        // The placeholder takes position 0, which onItemSelected treats as "no choice"; each type
        // below is added only when the profile holds at least one fare for it, so a type's
        // position depends on which fares exist.
        listType.add("Select Vehicle Type");
        // Copies the current base fare into the advance field when checked and writes "0" when
        // unchecked; for example, with a 2W fare of "20", checking gives "20" and unchecking gives
        // "0".
        cbAAdvancemountAsBaseFare.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked)
                mEditTextAdvanceAmt.setText(baseFareValue);
            else
                mEditTextAdvanceAmt.setText("0");
        });

        // A type's radio button and spinner entry are offered only when its fare list is non-null
        // and non-empty; this guard is what makes the get(0) calls in the button listeners below
        // find an entry.
        if (PrefManager.getUser().getFare_info_price().get_$2W() != null && PrefManager.getUser().getFare_info_price().get_$2W().size() > 0) {

            listType.add("2 Wheeler");
            mRadioButtonW2.setVisibility(View.VISIBLE);

        } else
            mRadioButtonW2.setVisibility(View.GONE);

        if (PrefManager.getUser().getFare_info_price().get_$4W() != null && PrefManager.getUser().getFare_info_price().get_$4W().size() > 0) {

            mRadioButtonW4.setVisibility(View.VISIBLE);

            listType.add("4 Wheeler");
        } else
            mRadioButtonW4.setVisibility(View.GONE);

        if (PrefManager.getUser().getFare_info_price().get_$3W() != null && PrefManager.getUser().getFare_info_price().get_$3W().size() > 0) {

            listType.add("3 Wheeler");
            mRadioButtonW3.setVisibility(View.VISIBLE);

        } else
            mRadioButtonW3.setVisibility(View.GONE);
        if (PrefManager.getUser().getFare_info_price().get_$BUS() != null && PrefManager.getUser().getFare_info_price().get_$BUS().size() > 0) {

            listType.add("BUS");
            mRadioButtonBUS.setVisibility(View.VISIBLE);

        } else
            mRadioButtonBUS.setVisibility(View.GONE);
        if (PrefManager.getUser().getFare_info_price().get_$TRUCK() != null && PrefManager.getUser().getFare_info_price().get_$TRUCK().size() > 0) {

            listType.add("TRUCK");
            mRadioButtonTRUCK.setVisibility(View.VISIBLE);

        } else
            mRadioButtonTRUCK.setVisibility(View.GONE);

        // listType always holds at least the placeholder here, so the adapter and selection
        // listener are always attached.
        if (listType.size() > 0) {

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, listType);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerVehicleType.setAdapter(adapter);
            mSpinnerVehicleType.setOnItemSelectedListener(this);

        }

        // Called after the fare-based visibility above, so the Config flags get the last word on
        // visibility. Because it runs before the per-button listeners are attached, a button it
        // pre-checks does not yet set vehType, the base fare or start a fare lookup.
        activeDeactiveRadioButton();
        // Each type button unchecks every other one when it becomes checked; those unchecks reach
        // the other listeners with isChecked false, which they ignore, so the chain does not
        // recurse.
        mRadioButtonW2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p1, boolean isChecked) {
                if (isChecked) {

                    mRadioButtonW3.setChecked(false);
                    mRadioButtonW4.setChecked(false);
                    mRadioButtonBUS.setChecked(false);
                    mRadioButtonTRUCK.setChecked(false);
                    mRadioButtonTRACT.setChecked(false);
                    mSpinnerVehicleType.setVisibility(View.GONE);
                    vehType = "2W";
                    // Shows and stores the first fare entry of the 2W list; the checkbox is then
                    // cleared so an advance copied from the previously chosen type does not remain
                    // in the field.
                    txtBaseFareValue.setText("Base Fare: " + getResources().getString(R.string.currency) + " " + PrefManager.getUser().getFare_info_price().get_$2W().get(0).getAmount());
                    baseFareValue = PrefManager.getUser().getFare_info_price().get_$2W().get(0).getAmount();
                    cbAAdvancemountAsBaseFare.setChecked(false);

                    // Starts the fare-details request for this type; its answer replaces faresInfo
                    // asynchronously, so a slip printed before it arrives uses the previous
                    // details.
                    fareInfo("2W");

                }
            }
        });

        mRadioButtonW3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p1, boolean isChecked) {
                if (isChecked) {
                    mRadioButtonW2.setChecked(false);
                    mRadioButtonW4.setChecked(false);
                    mRadioButtonBUS.setChecked(false);
                    mRadioButtonTRUCK.setChecked(false);
                    mRadioButtonTRACT.setChecked(false);
                    mSpinnerVehicleType.setVisibility(View.GONE);
                    vehType = "3W";
                    txtBaseFareValue.setText("Base Fare: " + getResources().getString(R.string.currency) + " " + PrefManager.getUser().getFare_info_price().get_$3W().get(0).getAmount());
                    baseFareValue = PrefManager.getUser().getFare_info_price().get_$3W().get(0).getAmount();
                    cbAAdvancemountAsBaseFare.setChecked(false);
                    fareInfo("3W");
                }
            }
        });

        mRadioButtonW4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p1, boolean isChecked) {
                if (isChecked) {
                    mRadioButtonW2.setChecked(false);
                    mRadioButtonW3.setChecked(false);
                    mRadioButtonBUS.setChecked(false);
                    mRadioButtonTRUCK.setChecked(false);
                    mRadioButtonTRACT.setChecked(false);
                    mSpinnerVehicleType.setVisibility(View.GONE);

                    vehType = "4W";
                    txtBaseFareValue.setText("Base Fare: " + getResources().getString(R.string.currency) + " " + PrefManager.getUser().getFare_info_price().get_$4W().get(0).getAmount());
                    baseFareValue = PrefManager.getUser().getFare_info_price().get_$4W().get(0).getAmount();
                    cbAAdvancemountAsBaseFare.setChecked(false);
                    fareInfo("4W");
                }
            }
        });


        mRadioButtonBUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p1, boolean isChecked) {
                if (isChecked) {
                    mRadioButtonW2.setChecked(false);
                    mRadioButtonW3.setChecked(false);
                    mRadioButtonW4.setChecked(false);
                    mRadioButtonTRUCK.setChecked(false);
                    mRadioButtonTRACT.setChecked(false);
                    mSpinnerVehicleType.setVisibility(View.GONE);
                    vehType = "BUS";
                    txtBaseFareValue.setText("Base Fare: " + getResources().getString(R.string.currency) + PrefManager.getUser().getFare_info_price().get_$BUS().get(0).getAmount());
                    baseFareValue = PrefManager.getUser().getFare_info_price().get_$BUS().get(0).getAmount();
                    cbAAdvancemountAsBaseFare.setChecked(false);
                    fareInfo("BUS");

                }
            }
        });


        mRadioButtonTRUCK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p1, boolean isChecked) {
                if (isChecked) {
                    mRadioButtonW2.setChecked(false);
                    mRadioButtonW3.setChecked(false);
                    mRadioButtonW4.setChecked(false);
                    mRadioButtonBUS.setChecked(false);
                    mRadioButtonTRACT.setChecked(false);
                    mSpinnerVehicleType.setVisibility(View.GONE);
                    vehType = "TRUCK";
                    txtBaseFareValue.setText("Base Fare: " + getResources().getString(R.string.currency) + PrefManager.getUser().getFare_info_price().get_$TRUCK().get(0).getAmount());
                    baseFareValue = PrefManager.getUser().getFare_info_price().get_$TRUCK().get(0).getAmount();
                    cbAAdvancemountAsBaseFare.setChecked(false);
                    fareInfo("TRUCK");

                }
            }
        });


        // Unlike the other types, the tractor button shows the spinner, resets the fare to "0",
        // leaves vehType unchanged and starts no fare lookup.
        mRadioButtonTRACT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p1, boolean isChecked) {
                if (isChecked) {
                    mRadioButtonW2.setChecked(false);
                    mRadioButtonW3.setChecked(false);
                    mRadioButtonW4.setChecked(false);
                    mRadioButtonBUS.setChecked(false);
                    mRadioButtonTRUCK.setChecked(false);
                    mSpinnerVehicleType.setVisibility(View.VISIBLE);
                    txtBaseFareValue.setText("Base Fare: " + getResources().getString(R.string.currency) + " 0");
                    baseFareValue = "0";
                    cbAAdvancemountAsBaseFare.setChecked(false);
                }
            }
        });


        // Both submit buttons go through vehicleInFun; the only difference is the isPrint flag
        // they set first.
        btnVehcleInPrint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View p1) {
                isPrint = true;

                vehicleInFun();


            }
        });


        btnVehcleInQR.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View p1) {
                // Opens ScannerActivity as a separate screen; nothing in this fragment receives a
                // result from it.
                activity.startActivity(new Intent(activity, ScannerActivity.class));
            }
        });


        mButtonVehicleIN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View p1) {
                isPrint = false;

                vehicleInFun();
            }
        });
        // Maps the checked button id to the same type codes the per-button listeners use; only the
        // tractor id shows the spinner.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radiotwo) {
                    vehType = "2W";
                    mSpinnerVehicleType.setVisibility(View.GONE);

                } else if (checkedId == R.id.radiothree) {
                    vehType = "3W";
                    mSpinnerVehicleType.setVisibility(View.GONE);

                } else if (checkedId == R.id.radiofour) {
                    vehType = "4W";
                    mSpinnerVehicleType.setVisibility(View.GONE);

                } else if (checkedId == R.id.radioBus) {
                    vehType = "BUS";
                    mSpinnerVehicleType.setVisibility(View.GONE);

                } else if (checkedId == R.id.radioTruck) {
                    vehType = "TRUCK";
                    mSpinnerVehicleType.setVisibility(View.GONE);

                } else if (checkedId == R.id.radioTractor) {
                    vehType = "TRACTOR";
                    mSpinnerVehicleType.setVisibility(View.VISIBLE);

                }
            }
        });

        setData();
        // Photo capture is optional; without a photo, vehicleIn sends the request without an
        // image.
        view.findViewById(R.id.btn_capture).setOnClickListener(v -> {
            setupImageCapture();
        });
        return view;
    }

    /**
     * Launches the camera only when some activity can handle ACTION_IMAGE_CAPTURE and a temporary
     * file could be created; in any other case, the tap does nothing and shows no message.
     */
    private void setupImageCapture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the file provider declared for the app, or
                // getUriForFile throws; passing the URI as EXTRA_OUTPUT makes the camera write the
                // full-size image into that file instead of returning a thumbnail.
                android.net.Uri photoURI = MyFileProvider.getUriForFile(requireContext(),
                        "com.developer.digital_parking.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    /**
     * Names the file from the "yyyyMMdd_HHmmss" clock pattern plus the random digits
     * createTempFile adds, so two shots in the same second still get different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The cache directory is app-private and can be cleared by the system, so the photo is
        // only meant to live until it is uploaded.
        File storageDir = requireActivity().getCacheDir();
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Stored before the camera starts, because the result intent carries no path and
        // onActivityResult reads the file from this field.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful capture is handled; a cancelled capture leaves the image view as it
        // was.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            ProgressDialog progressDialog = new ProgressDialog(requireContext());
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            // Compression runs with a callback; when it returns a file, currentPhotoPath switches
            // to the compressed copy, so the upload uses whichever path the field holds when the
            // user submits.
            ImageUtil.compressImage(requireContext(), currentPhotoPath, 720, 720,
                    file -> {
                        progressDialog.dismiss();
                        if (file != null) {
                            currentPhotoPath = file.getAbsolutePath();
                        }
                    });
            // Loads the preview from the path held at this moment, falling back to the background
            // drawable if the load fails.
            Glide.with(requireContext()).load(currentPhotoPath).error(R.drawable.background).into(iv_image);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the application instance for the profile each time the fragment comes back to the
        // front.
        MyApplication.getInstance().getProfile(activity);
    }

    public void initParam() {
        // Registers this fragment as the location listener and connects the client, so getLatLong
        // starts receiving fixes.
        mLocationActivity = new LocationActivity(getContext(), this);
        mGoogleApiClient = mLocationActivity.getGooGLeApiClient();
        mGoogleApiClient.connect();
        mVehicleINService = new NewVehicleINService(this);
    }

    /**
     * Reads visibility flags from Config: the 2W button is shown only for "1", the other types are
     * hidden only for "0", and a null flag leaves the visibility set from the fares. INVISIBLE
     * keeps each button's space in the layout. The stored vehicle flag then pre-checks one button;
     * for example, "BUS" checks the bus button, and any unlisted value checks none.
     */
    public void activeDeactiveRadioButton() {
        if (Config.getW2(mContext) != null) {
            if (Config.getW2(mContext).equals("1")) {
                this.view.findViewById(R.id.radiotwo).setVisibility(View.VISIBLE);
            } else {
                this.view.findViewById(R.id.radiotwo).setVisibility(View.INVISIBLE);
            }
        }
        if (Config.getW3(mContext) != null) {
            if (Config.getW3(mContext).equals("0")) {
                this.view.findViewById(R.id.radiothree).setVisibility(View.INVISIBLE);
            } else {
                this.view.findViewById(R.id.radiothree).setVisibility(View.VISIBLE);
            }
        }
        if (Config.getW4(mContext) != null) {
            if (Config.getW4(mContext).equals("0")) {
                this.view.findViewById(R.id.radiofour).setVisibility(View.INVISIBLE);
            } else {
                this.view.findViewById(R.id.radiofour).setVisibility(View.VISIBLE);
            }
        }

        if (Config.getBUS(mContext) != null) {
            if (Config.getBUS(mContext).equals("0")) {
                this.view.findViewById(R.id.radioBus).setVisibility(View.INVISIBLE);
            } else {
                this.view.findViewById(R.id.radioBus).setVisibility(View.VISIBLE);
            }
        }
        if (Config.getTRUCK(mContext) != null) {
            if (Config.getTRUCK(mContext).equals("0")) {
                this.view.findViewById(R.id.radioTruck).setVisibility(View.INVISIBLE);
            } else {
                this.view.findViewById(R.id.radioTruck).setVisibility(View.VISIBLE);
            }
        }
        if (Config.getTRACT(mContext) != null) {
            if (Config.getTRACT(mContext).equals("0")) {
                this.view.findViewById(R.id.radioTractor).setVisibility(View.INVISIBLE);
            } else {
                this.view.findViewById(R.id.radioTractor).setVisibility(View.VISIBLE);
            }
        }
        if (Config.getVehicleFlag(mContext) != null) {
            String vehicleFlag = Config.getVehicleFlag(mContext);
            if (vehicleFlag.equals("W2")) {
                mRadioButtonW2.setChecked(true);
            } else if (vehicleFlag.equals("W3")) {
                mRadioButtonW3.setChecked(true);
            } else if (vehicleFlag.equals("W4")) {
                mRadioButtonW4.setChecked(true);
            } else if (vehicleFlag.equals("BUS")) {
                mRadioButtonBUS.setChecked(true);
            } else if (vehicleFlag.equals("TRUCK")) {
                mRadioButtonTRUCK.setChecked(true);
            } else if (vehicleFlag.equals("TRACTOR")) {
                mRadioButtonTRACT.setChecked(true);
            }

        }
    }

    /**
     * Shows success, prints when requested, then clears the form; printLogic must run before the
     * clearing, because it reads the advance field and vehType, which are reset just after.
     */
    @Override
    public void onVehicleINServiceSuccess(BaseResponse baseResponse) {
        Log.d("vehicleInResponse", baseResponse + "");
        Log.d("System out", "onVehicleINServiceSuccess" + new Gson().toJson(baseResponse));
        pDialog.dismiss();

        ShowMessage.showSnackMessage(Color.GREEN, mCoordinatorLayoutMaintop, "Vehicle Booked Successfully..");
        if (isPrint) {
            // The server's serial number is passed as the QR content of the slip.
            printLogic("", baseResponse.getResponse().getSerial_number());
        }

        mRadioButtonW2.setChecked(false);
        mRadioButtonW3.setChecked(false);
        mRadioButtonW4.setChecked(false);
        mRadioButtonBUS.setChecked(false);
        mRadioButtonTRUCK.setChecked(false);
        mRadioButtonTRACT.setChecked(false);
        vehType = "";
        mEditTextMobileNumber.setText("");
        mEditTextVehNumber.setText("");
        mEditTextAdvanceAmt.setText("");


    }

    /**
     * pDialog is created in vehicleInFun, so these callbacks rely on a submission having been made
     * first; failures show the server's own message.
     */
    @Override
    public void onVehicleINServiceFailure(BaseResponse baseResponse) {
        pDialog.dismiss();

        mVehicleINService.dismissLoadingDialog();
        ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, baseResponse.getResponse().getMessage());

    }

    @Override
    public void onVehicleINServiceException(String message) {
        ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, "Something went wrong from server.");

        pDialog.dismiss();
        mVehicleINService.dismissLoadingDialog();

        ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, "Failed EX");

    }

    /**
     * A null location is ignored, so mLat and mLong keep the last fix, which starts at 0, 0.
     */
    @Override
    public void getLatLong(Location locationNew) {

        if (locationNew != null) {
            mLat = locationNew.getLatitude();
            mLong = locationNew.getLongitude();
            Log.e(" Latitude Here  ", "" + mLat);
            Log.e("Longitude  Here ", "" + mLong);
        }

    }

    public void scanow() {
        Log.e("msg", "tester");
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setCaptureActivity(Portrait.class);
        integrator.setOrientationLocked(true);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt("Scan Your Barcode");
        integrator.initiateScan();
    }

    private static boolean checkIfKeyExists(String jsonString, String key) {
        return new JsonParser().parse(jsonString).getAsJsonObject().has(key);
    }


    /**
     * Maps the chosen label, not its position, to a type code, so positions that shift with the
     * available fares still resolve correctly. For example, with only 2W and BUS fares, the list
     * is placeholder, "2 Wheeler", "BUS", and position 2 gives "BUS". Position 0 warns only after
     * the first automatic callback; on that first callback, no label matches, so vehType is left
     * unchanged.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (isFirstTimeLoad && position == 0) {
            Toast.makeText(activity, "Invalid selection", Toast.LENGTH_SHORT).show();
        } else {

            if (listType.get(position).equalsIgnoreCase("2 Wheeler")) {
                vehType = "2W";
            } else if (listType.get(position).equalsIgnoreCase("4 Wheeler")) {
                vehType = "4W";
            } else if (listType.get(position).equalsIgnoreCase("3 Wheeler")) {
                vehType = "3W";
            } else if (listType.get(position).equalsIgnoreCase("BUS")) {
                vehType = "BUS";
            } else if (listType.get(position).equalsIgnoreCase("TRUCK")) {
                vehType = "TRUCK";
            }
        }

        isFirstTimeLoad = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Sends the vendor id and type as a JSON string under the key "request" and stores the
     * returned fares_info in faresInfo for printing. A response that is not successful leaves the
     * old faresInfo in place, and an exception while reading the body is caught and logged.
     */
    private void fareInfo(String vehicleType) {
        try {
            Map<String, String> headerMap = new LinkedHashMap<>();
            JSONObject object = new JSONObject();
            object.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
            object.put("vehicle_type", vehicleType);

            headerMap.put("request", object.toString());


            // Shares the same non-cancelable dialog with other fare lookups; both the response and
            // failure paths dismiss it.
            progressDialog.show();


            RestAdapter.getAdapter().fareInfo(headerMap).enqueue(new Callback<FareInfoModel>() {
                @Override
                public void onResponse(Call<FareInfoModel> call, Response<FareInfoModel> response) {
                    try {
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
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Validates the form and builds the entry JSON. A new dialog is created for each submission,
     * so the response callbacks dismiss the one belonging to the latest request. An empty advance
     * becomes "0" and an empty mobile number is sent as "". An empty vehicle number or no network
     * stops the flow with a message before anything is sent.
     */
    private void vehicleInFun() {

        pDialog = new ProgressDialog(getActivity());

        vehNumber = mEditTextVehNumber.getText().toString();
        advanceAmt = mEditTextAdvanceAmt.getText().toString();
        mobileNumber = mEditTextMobileNumber.getText().toString();

        if (advanceAmt == null || advanceAmt.equals("")) {
            advanceAmt = "0";
        }
        if (mobileNumber == null || mobileNumber.equals("")) {
            mobileNumber = "";
        }


        String chassisNumber = mEditTextChassisNumber.getText().toString();

        if (vehNumber != null && !vehNumber.equals("")) {

            if (!(NetworkConnection.checkConnection())) {
                ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.check_network_connection));
                return;
            } else {

                // A failing put is caught and logged, and the object built so far is still sent.
                JSONObject jsonSend1 = new JSONObject();
                try {
                    jsonSend1.put("staff_id", PrefManager.getUser().getStaff_id());
                    jsonSend1.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
                    jsonSend1.put("vehicle_number", vehNumber);
                    jsonSend1.put("mobile_number", mobileNumber);
                    jsonSend1.put("vehicle_chassis_number", chassisNumber);
                    jsonSend1.put("vehicle_type", (vehType == null ? "" : vehType));
                    // The entry time comes from ApiUrls.getCurrentTimeMils, not from the server,
                    // and is sent as a string.
                    jsonSend1.put("vehicle_in_time", ApiUrls.getCurrentTimeMils() + "");
                    jsonSend1.put("staff_type", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                pDialog.setMessage("Loading...");
                pDialog.setIndeterminate(true);
                pDialog.setCancelable(false);
                pDialog.show();

                Log.e("TAG", "adding vehicle service entry data : " + jsonSend1.toString());
                vehicleIn(jsonSend1);
            }
        } else {
            ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.veh_number));
        }


    }

    /**
     * Picks the plain entry call when there is no photo path and the multipart call when there is
     * one; TextUtils.isEmpty treats null and "" alike.
     */
    private void vehicleIn(JSONObject jsonSend1) {

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("request", jsonSend1.toString());

        final RestService api = RestAdapter.getAdapter();
        Call<ResponseBody> call;
        if (TextUtils.isEmpty(currentPhotoPath)) {
            call = api.serviceVehicleIn(jsonSend1);
        } else {
            File file_send = new File(currentPhotoPath);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);

            Log.e("validEdiTextField: ", file_send.getPath().substring(file_send.getPath().lastIndexOf(".") + 1));
            builder.addFormDataPart("vehicle_image", file_send.getName(), RequestBody.create(MediaType.parse("image/*" +
                            ""),
                    file_send));

            call = api.serviceVehicleInWithPicture(jsonSend1, builder.build());
        }

        call.enqueue(new Callback<ResponseBody>() {


            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {

                pDialog.dismiss();
                JSONObject obj;
                // Retrofit leaves the body null for non-2xx statuses, so HTTP errors take this
                // early return with a generic toast.
                if (response.body() == null) {
                    Toast.makeText(getContext(), "Unexpected response from server", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This logs the body object's toString, not its content, so the body stream is
                // still unread when string() parses it below; string() can be read only once.
                Log.e("TAG", "response : " + response.body().toString());
                try {
                    if (response.isSuccessful()) {
                        obj = new JSONObject(response.body().string());
                        JSONObject response0 = obj.getJSONObject("response");
                        int errorCode = response0.getInt("error_code");
                        String message = response0.getString("message");
                        // Both error code 400 and ApiUrls.Sucess show the server message, but only
                        // success clears the mobile, chassis and vehicle number fields, so a
                        // rejected entry can be corrected and resent.
                        if (errorCode == 400) {
                            ShowMessage.showSnackMessage(Color.GREEN, mCoordinatorLayoutMaintop, message);
                        } else if (errorCode == ApiUrls.Sucess) {
                            ShowMessage.showSnackMessage(Color.GREEN, mCoordinatorLayoutMaintop, message);
                            mEditTextMobileNumber.setText("");
                            mEditTextChassisNumber.setText("");
                            mEditTextVehNumber.setText("");
                        } else {
                            ShowMessage.showSnackMessage(Color.GREEN, mCoordinatorLayoutMaintop, "Error in response");
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pDialog.dismiss();

                Toast.makeText(getContext(), "Failed to get response", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Prints the entry slip through PrinterPrintUtil using the advance text as it reads now, the
     * mobile number, vehicle number and type from the last submission, the fare details from the
     * last lookup, and qrCode as the code on the slip.
     */
    private void printLogic(String awbcode, String qrCode) {


        // calling for in
        PrinterPrintUtil.inPrintVehicleOutSlip11(activity, null, null, mEditTextAdvanceAmt.getText().toString(), mobileNumber,
                vehNumber, vehType, faresInfo, awbcode, qrCode, null);


    }


    private void setData() {
    }
}
