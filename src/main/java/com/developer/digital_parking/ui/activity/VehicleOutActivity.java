/*
 * Lets staff enter a vehicle number, fetch its exit details from the server, and open an exit
 * dialog that receives the current coordinates and the app-wide Bluetooth printer service. The
 * button handler checks the input and the network, builds a request map, and VehicleOutInfoService
 * replies through the success, failure or exception callbacks on this activity. A fused-location
 * client, connected in initParam and connected again through the lifecycle, keeps mLat and mLong
 * current for that dialog. setVehicleOutAutoComplete feeds number suggestions from
 * VehicleOutAutoCompleteService into the text field.
 */
package com.developer.digital_parking.ui.activity;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.VehicleOutAutoCompleteModel;
import com.developer.digital_parking.model.VehicleOutModel;
import com.developer.digital_parking.transaction.apis.VehicleOutAutoCompleteService;
import com.developer.digital_parking.transaction.apis.VehicleOutInfoService;
import com.developer.digital_parking.ui.LocationService.LocationActivity;
import com.developer.digital_parking.ui.dialog.VehicleOutDialog;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.NetworkConnection;
import com.developer.digital_parking.util.ShowMessage;
import com.developer.digital_parking.util.SystemKeyboard;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.hoin.btsdk.BluetoothService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class VehicleOutActivity extends AppCompatActivity implements VehicleOutInfoService.OnVehicleOutInfoServiceListener, VehicleOutAutoCompleteService.OnVehicleOutAutoCompleteServiceListener, VehicleOutDialog.OnDialogDismissListener, LocationActivity.MyLocationListener {

    /**
     * Replaced by a new adapter each time a suggestion reply has a non-empty list.
     */
    private ArrayAdapter mAutoCompleteTextViewAdapter;
    AutoCompleteTextView mAutoCompleteTextViewVehicleOut;
    RelativeLayout mRelativeLayout;
    Button mButtonVehicleOut;
    /**
     * Trimmed text from the last button press; the success callback copies it into the model
     * because the text field is cleared there.
     */
    String vehicleNumber = null;
    /**
     * Read from MyApplication when this activity is constructed, so a service assigned there later
     * is not seen here.
     */
    BluetoothService mBluetoothService = MyApplication.mBluetoothService;

    private VehicleOutAutoCompleteService mVehicleOutAutoCompleteService;
    private VehicleOutInfoService vehicleOutInfoService;

    //Location
    private static final int ALL_PERMISSIONS_RESULT = 1011;
    /**
     * Permissions still missing after a request; the dialog's OK button asks for exactly these
     * again.
     */
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Set by googleFuseLocationPermission; onRequestPermissionsResult loops over it, so it must be
     * set before a result for ALL_PERMISSIONS_RESULT arrives.
     */
    private ArrayList<String> permissionsToRequest;
    /**
     * Coordinates passed to the exit dialog; 0.0 until getLatLong receives a non-null location.
     */
    private double mLat = 0.0;
    private double mLong = 0.0;
    private Location mLastLocation;
    private GoogleApiClient mGoogleApiClient;
    private LocationActivity mLocationActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_out);

        // A missing "vehno" extra gives null, which setText shows as an empty field.
        String vehicleNo = getIntent().getStringExtra("vehno");

        // initParam looks up the views, so it must run before the text field or the button is
        // used.
        initParam();

        mAutoCompleteTextViewVehicleOut.setText(vehicleNo);

        mButtonVehicleOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemKeyboard.closeKeyboard(mRelativeLayout, VehicleOutActivity.this);
                vehicleNumber = mAutoCompleteTextViewVehicleOut.getText().toString().trim();
                // A request is sent only when the trimmed number is non-empty and the network is
                // up.
                if (!TextUtils.isEmpty(vehicleNumber) && NetworkConnection.isNetworkConnected(VehicleOutActivity.this)) {
                    Map<String, String> map = new LinkedHashMap<>();
                    // LinkedHashMap keeps the order vendorid, vehicleno, gstinfo for the request.
                    map.put("vendorid", Config.getVendorID(VehicleOutActivity.this));
                    map.put("vehicleno", vehicleNumber);
                    // A stored GST value of "1" sends "true"; any other value sends "false".
                    if (Config.getGSTInfo(VehicleOutActivity.this).equals("1"))
                        map.put("gstinfo", "true");
                    else
                        map.put("gstinfo", "false");

                    vehicleOutInfoService.getVehicleInfo(map);
                    // The loading dialog opens after the request starts. The service dismisses it
                    // after every reply.
                    vehicleOutInfoService.showLoadingDialog(VehicleOutActivity.this, false);
                } else {
                    // The network message is shown when offline, otherwise the vehicle-number
                    // message.
                    if (!NetworkConnection.isNetworkConnected(VehicleOutActivity.this)) {
                        ShowMessage.showSnackMessage(Color.RED, mRelativeLayout, getString(R.string.check_network_connection));
                    } else {
                        SystemKeyboard.closeKeyboard(mRelativeLayout, VehicleOutActivity.this);
                        ShowMessage.showSnackMessage(Color.RED, mRelativeLayout, getString(R.string.veh_number));
                    }
                }
            }
        });
    }


    /**
     * Connects location first, then creates the info service and looks up the three views that the
     * rest of the class uses.
     */
    public void initParam() {
        //Location initialisation

        mLocationActivity = new LocationActivity(this, this);
        mGoogleApiClient = mLocationActivity.getGooGLeApiClient();
        mGoogleApiClient.connect();

        vehicleOutInfoService = new VehicleOutInfoService(this);
        mButtonVehicleOut = (Button) findViewById(R.id.buttonVehicleOut);
        mAutoCompleteTextViewVehicleOut = (AutoCompleteTextView) findViewById(R.id.mAutoCompleteTextViewOut);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.topMainRelative);
    }

    @Override
    public void onVehicleOutInfoServiceSuccess(VehicleOutModel vehicleOutModel) {

        // The model gets the number that was typed, the field is cleared for the next vehicle, and
        // a dialog that cannot be cancelled opens with the coordinates current at this moment.
        vehicleOutModel.setVehicleNo(vehicleNumber);
        mAutoCompleteTextViewVehicleOut.setText("");

        VehicleOutDialog vehicleOutDialog = VehicleOutDialog.newInstance(mLat, mLong, this, vehicleOutModel,
                mBluetoothService, this);
        vehicleOutDialog.setCancelable(false);
        vehicleOutDialog.show();
    }

    @Override
    public void onVehicleOutInfoServiceFailure(VehicleOutModel vehicleOutModel) {
        // The status "vehicle not exist" is shown as it is; any other status gets a prefix, so a
        // status of "out" shows "Vehicle Already out".
        vehicleOutInfoService.dismissLoadingDialog();
        if (vehicleOutModel.getStatus().equals("vehicle not exist"))
            ShowMessage.showSnackMessage(Color.RED, mRelativeLayout, vehicleOutModel.getStatus());
        else ShowMessage.showSnackMessage(Color.RED, mRelativeLayout, "Vehicle Already " + vehicleOutModel.getStatus());

    }

    @Override
    public void onVehicleOutInfoServiceException(String exception) {
        // Any exception, whatever its text, shows the same fixed message.
        vehicleOutInfoService.dismissLoadingDialog();
        ShowMessage.showSnackMessage(Color.RED, mRelativeLayout, getString(R.string.vehicle_info_exception));
    }

    /**
     * One map is shared by every keystroke, so each request carries vendor_id plus the latest
     * text. Each text change starts a new thread that calls the suggestion service.
     */
    public void setVehicleOutAutoComplete() {
        mVehicleOutAutoCompleteService = new VehicleOutAutoCompleteService(this);

        final Map<String, String> map = new LinkedHashMap<>();
        map.put("vendor_id", Config.getVendorID(this));
        mAutoCompleteTextViewVehicleOut.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                new Thread(new Runnable() {
                    public void run() {
                        map.put("vehicle_number", String.valueOf(s));
                        mVehicleOutAutoCompleteService.getVehicleNumberAutoComplete(map);
                    }
                }).start();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onVehicleOutAutoCompleteServiceSuccess(VehicleOutAutoCompleteModel vehicleOutAutoCompleteModel) {
        // An empty list keeps the previous adapter. A threshold of 1 offers suggestions after one
        // typed character.
        if (vehicleOutAutoCompleteModel.getVehicleList().size() > 0) {
            mAutoCompleteTextViewAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, vehicleOutAutoCompleteModel.getVehicleList());
            mAutoCompleteTextViewVehicleOut.setThreshold(1);
            mAutoCompleteTextViewVehicleOut.setAdapter(mAutoCompleteTextViewAdapter);
        }
    }

    /**
     * A failed suggestion reply is ignored, which leaves the current suggestions in place.
     */
    @Override
    public void onVehicleOutAutoCompleteServiceFailure(VehicleOutAutoCompleteModel vehicleOutAutoCompleteModel) {

    }

    /**
     * Suggestion errors are ignored in the same way.
     */
    @Override
    public void onVehicleOutAutoCompleteServiceException(String exception) {

    }

    @Override
    public void onDialogDismiss() {

    }

    // Location Permission...
    public void googleFuseLocationPermission() {
        // Adds both location permissions and asks only for those not yet granted; when both are
        // held, nothing is requested.
        permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionsToRequest = permissionsToRequest(permissions);
        if (permissionsToRequest.size() > 0) {
            requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
        }
    }

    private ArrayList<String> permissionsToRequest(ArrayList<String> allpermissions) {
        ArrayList<String> result = new ArrayList<>();
        for (String perm : allpermissions) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * True only when checkSelfPermission reports PERMISSION_GRANTED.
     */
    private boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ALL_PERMISSIONS_RESULT:
                // We may have multiple permissions, and may only get some of them.
                permissionsRejected.clear();
                // Each requested permission is checked again instead of reading grantResults, so
                // only what is still missing counts.
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }
                if (permissionsRejected.size() > 0) {
                    // The dialog appears only when a rationale should be shown for the first
                    // rejected permission. OK asks again under the same code, and Cancel, with a
                    // null listener, only closes it.
                    if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                        new AlertDialog.Builder(this).setMessage("These permissions are mandatory to get your location. You need to allow them.").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                            }
                        }).setNegativeButton("Cancel", null).create().show();

                    }
                } else {
                    // All permissions are granted, so the client is connected and location can
                    // flow.
                    if (mGoogleApiClient != null) {
                        mGoogleApiClient.connect();
                    }
                }
        }

    }

    @Override
    public void getLatLong(Location location) {
        // A null location is ignored, which keeps the last known coordinates.
        if (location != null) {
            mLat = location.getLatitude();
            mLong = location.getLongitude();
        }
    }


    /**
     * Updates are removed and the client is disconnected only while it is connected. onResume
     * connects it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                // Removing updates needs a connected client, so updates registered for
                // mLocationActivity are removed before the client disconnects.
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationActivity);
                mGoogleApiClient.disconnect();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconnects the client that onPause disconnected.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onResume both connect; connect does nothing when the client is already
        // connected or connecting.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }
}
