/*
 * Hosts the vehicle entry and exit screens as fragments under a tab bar, showing each tab only to
 * staff who hold its right, and keeps a fused-location fix in mLat and mLong. onCreate first
 * connects the location client and asks for location permissions, then hides the tabs the user may
 * not use and picks the starting fragment. Tab position 1 always means exit, both for tab
 * selection and for the toolbar scanner button. A serial number scanned on that tab comes back
 * through onActivityResult and is passed to the shown exit fragment through currentFragment, which
 * replaceFragment keeps in step with what is on screen. The lifecycle methods connect the location
 * client again after onPause has disconnected it.
 */
package com.developer.digital_parking.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.developer.digital_parking.R;
import com.developer.digital_parking.ScannerActivity;
import com.developer.digital_parking.model.ScanQrBean;
import com.developer.digital_parking.ui.LocationService.LocationActivity;
import com.developer.digital_parking.ui.fragment.FragmentVehicleIn;
import com.developer.digital_parking.ui.fragment.FragmentVehicleInWithCamera;
import com.developer.digital_parking.util.NumberKeyboard;
import com.developer.digital_parking.util.StaffPermissions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class VehicleInOutActivity extends BaseActivity implements LocationActivity.MyLocationListener {

    /**
     * Request code for the location permission request; onRequestPermissionsResult acts only on
     * this code.
     */
    private static final int ALL_PERMISSIONS_RESULT = 1011;
    private TextView tvSelectPrinter;
    private TabLayout tabLayout;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    /**
     * Record read from the "data" extra by getData; it stays null when the launching intent has no
     * extras or no such extra.
     */
    public ScanQrBean.ResponseBean.ResultBean data;
    /**
     * Latest coordinates, 0.0 until getLatLong gets a non-null location or onActivityResult
     * handles request code 1.
     */
    public double mLat = 0.0;
    public double mLong = 0.0;
    /**
     * Filled by onRequestPermissionsResult with the permissions still not granted; the dialog's OK
     * button asks for exactly these again.
     */
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Set by googleFuseLocationPermission to the permissions not yet held;
     * onRequestPermissionsResult loops over it, so it must be set before any result arrives.
     */
    private ArrayList<String> permissionsToRequest;
    private GoogleApiClient mGoogleApiClient;
    private LocationActivity mLocationActivity;


    /**
     * Fragment last put into R.id.viewpger, set by onCreate and replaceFragment; onActivityResult
     * reads it to route a scanned serial number.
     */
    private Fragment currentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_in_out);
        setupToolbar();
        // The client connects before permissions are asked; if they are granted later,
        // onRequestPermissionsResult connects it again.
        initParam();
        googleFuseLocationPermission();

        tvSelectPrinter = findViewById(R.id.tvSelectPrinter);
        tabLayout = findViewById(R.id.tablayout_id);
        getData();

        tvSelectPrinter.setOnClickListener(this::setPrinter);

        boolean vehicleIn = StaffPermissions.allows("vehicle_in");
        boolean vehicleOut = StaffPermissions.allows("vehicle_out");

        // With neither right, require is called for "vehicle_in" and the activity finishes,
        // returning early so no tab, fragment or listener is set up.
        if (!vehicleIn && !vehicleOut) {
            StaffPermissions.require(this, "vehicle_in");
            finish();
            return;
        }

        // Tab 1 follows the vehicle_out right, and tabs 0 and 2 follow vehicle_in; a barred tab is
        // disabled and set to GONE so it takes no space.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            boolean isAllowed = vehicleIn;

            if (i == 1) {
                isAllowed = vehicleOut;
            }

            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null) {
                tab.view.setEnabled(isAllowed);
                tab.view.setVisibility(isAllowed ? View.VISIBLE : View.GONE);
            }
        }

        // After a configuration change the fragment manager restores the last fragment, so it is
        // kept rather than replaced, and its type alone picks the selected tab and title.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.viewpger);

        this.currentFragment = currentFragment;

        // Order of choice: restored fragment, then the exit tab when the caller sets "open_out"
        // and exit is allowed, then entry when allowed; the last branch is reached only by staff
        // with the exit right alone.
        if (currentFragment != null) {

            int selectTab = (currentFragment instanceof FragmentVehicleOut) ? 1 : 0;

            tabLayout.getTabAt(selectTab).select();
            ((TextView) findViewById(R.id.toolbar_title)).setText(selectTab == 0 ? "Vehicle IN" : "Vehicle OUT");

        } else if (vehicleOut && getIntent().getBooleanExtra("open_out", false)) {
            tabLayout.getTabAt(1).select();
            replaceFragment(new FragmentVehicleOut(), "Vehicle Out");
        } else if (vehicleIn) {
            replaceFragment(new FragmentVehicleIn(), "Vehicle In");
        } else {
            tabLayout.getTabAt(1).select();
            replaceFragment(new FragmentVehicleOut(), "Vehicle Out");
        }

        // The listener is attached after the select() calls above, so those initial selections do
        // not replace the fragment a second time. Each later selection is checked again with
        // require, and a refused one returns before any fragment is replaced. Position 2 is
        // checked against "vehicle_in" and opens the camera entry fragment with "withPhoto" set to
        // true.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (!StaffPermissions.require(VehicleInOutActivity.this, tab.getPosition() == 1 ? "vehicle_out" : "vehicle_in")) {
                    return;
                }

                if (tab.getPosition() == 0) {
                    replaceFragment(new FragmentVehicleIn(), "Vehicle In ");
                } else if (tab.getPosition() == 1) {
                    replaceFragment(new FragmentVehicleOut(), "Vehicle Out");
                } else if (tab.getPosition() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("withPhoto", true);
                    FragmentVehicleInWithCamera fragmentVehicleInWithCamera = new FragmentVehicleInWithCamera();
                    fragmentVehicleInWithCamera.setArguments(bundle);

                    replaceFragment(fragmentVehicleInWithCamera, "Vehicle In New");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // get your root layout and number keyboard from the xml file
        final View rootLayout = findViewById(R.id.root_layout);
        final NumberKeyboard numberKeyboard = findViewById(R.id.number_keyboard);

        // attach a global layout listener to the root layout
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // height taken from the root view by the soft keyboard
            if (rootLayout == null) {
                return;
            }
            // Window root height minus root layout height is the space the soft keyboard covers;
            // for example, root 2000 px and layout 1200 px give 800 px, above 200 dp on most
            // screens, so the number keyboard is shown.
            int numberKeyboardHeight = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
            // show the number keyboard while more than 200dp are covered
            if (numberKeyboardHeight > dpToPx(this, 200)) {
                numberKeyboard.setVisibility(View.VISIBLE);
            } else {
                numberKeyboard.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Scales dp by the horizontal dots per inch over 160; for example, xdpi 320 turns 200 dp into
     * Math.round(200 * 2.0) = 400 px.
     */
    public int dpToPx(Activity activity, int dp) {
        float density = activity.getResources().getDisplayMetrics().xdpi;
        return Math.round((float) dp * (density / 160.0f));
    }

    /**
     * Runs before tabLayout is assigned, which is fine because the click handler reads tabLayout
     * only when a button is pressed, after onCreate has finished.
     */
    private void setupToolbar() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("Vehicle In/Out");

        ImageButton btn_back = findViewById(R.id.btn_back);
        ImageButton ib_scanner = findViewById(R.id.ib_scanner);

        ib_scanner.setVisibility(View.VISIBLE);

        View.OnClickListener onClickListener = v -> {
            if (v == btn_back) {
                super.onBackPressed();
            } else if (v == ib_scanner) {
                // On the exit tab the scanner is opened with the GET_CONTENT action so that it
                // returns a result under REQUEST_SERIAL_NUMBER; on the other tabs it is started
                // with no result expected.
                if (tabLayout.getSelectedTabPosition() == 1) {
                    Log.e("TAGGGGG", "starting for serial number");
                    Intent intent = new Intent(this, ScannerActivity.class);
                    intent.setAction("android.intent.action.GET_CONTENT");
                    startActivityForResult(intent, REQUEST_SERIAL_NUMBER);
                } else
                    startActivity(new Intent(this, ScannerActivity.class));
            }
        };

        btn_back.setOnClickListener(onClickListener);

        ib_scanner.setOnClickListener(onClickListener);
    }

    /**
     * The title comes from the fragment type, and currentFragment is updated before the commit so
     * that a later scan result reaches the new fragment; the transaction commits asynchronously.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(fragment instanceof FragmentVehicleOut ? "Vehicle OUT" : "Vehicle IN");

        currentFragment = fragment;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.viewpger, fragment, tag);

        transaction.commit();
    }

    private void getData() {
        if (getIntent().getExtras() != null) {
            data = (ScanQrBean.ResponseBean.ResultBean) getIntent().getSerializableExtra("data");
        }
    }

    /**
     * Links the scanner launch in setupToolbar to the serial-number branch of onActivityResult.
     */
    private final int REQUEST_SERIAL_NUMBER = 1212;

    //location

    public void initParam() {
        // This activity is both the context and the listener, so every fix that LocationActivity
        // delivers arrives in getLatLong.
        mLocationActivity = new LocationActivity(this, this);
        mGoogleApiClient = mLocationActivity.getGooGLeApiClient();
        mGoogleApiClient.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnects the client that onPause disconnected.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries "Latitude" and "Longitude" extras; Bundle.getDouble returns 0.0
        // for a missing key.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle b = data.getExtras();
                if (b != null) {
                    mLat = b.getDouble("Latitude");
                    mLong = b.getDouble("Longitude");
                }
            }
        } else if (requestCode == REQUEST_SERIAL_NUMBER && resultCode == RESULT_OK) {
            // The serial number comes in the standard EXTRA_TEXT key and is handed over only when
            // the exit fragment is the one on screen.
            Log.e("TAGGGGG", "serial number:" + data.getStringExtra("android.intent.extra.TEXT"));
            if (currentFragment instanceof FragmentVehicleOut)
                ((FragmentVehicleOut) currentFragment).setSerialNumber(data.getStringExtra("android.intent.extra.TEXT"));
        }
        Log.d("Current LatLong :", mLat + "," + mLong);
    }

    /**
     * Returns true only on SUCCESS. A recoverable error shows the Play Services dialog under
     * PLAY_SERVICES_RESOLUTION_REQUEST, any other error shows a toast, and both cases return
     * false.
     */
    private boolean checkPlayServicesAvailableOrNot() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            else {
                Toast.makeText(this, "Device not supported Service.", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Adds both location permissions and asks only for those not yet granted; when both are
     * already held, no request is made.
     */
    public void googleFuseLocationPermission() {
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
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
                // Each requested permission is checked again rather than read from grantResults,
                // so a grant made elsewhere also counts.
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }
                if (permissionsRejected.size() > 0) {
                    // The rationale dialog appears only when the system reports that a rationale
                    // should be shown for the first rejected permission. OK asks again under the
                    // same code, which repeats this handling, and Cancel does nothing.
                    if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                        new AlertDialog.Builder(this).setMessage("You Can not use the app if deny the permission Thanks You").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();

                    }
                } else {
                    // Every permission is granted, so the client is connected and location updates
                    // can start.
                    if (mGoogleApiClient != null) {
                        mGoogleApiClient.connect();
                    }
                }
        }

    }

    @Override
    public void getLatLong(Location location) {
        if (location != null) {
            mLat = location.getLatitude();
            mLong = location.getLongitude();
            Log.e(" Latitude Here  ", "" + mLat);
            Log.e("Longitude  Here ", "" + mLong);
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
                // removeLocationUpdates needs a connected client, so updates registered for
                // mLocationActivity are removed before the client disconnects.
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationActivity);
                mGoogleApiClient.disconnect();
            }

        }
    }

    @Override
    protected void onStart() {
        // onStart and onResume both connect; GoogleApiClient.connect does nothing when the client
        // is already connected or connecting.
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

}
