/*
 * Registers a vehicle entering the car park and prints its entry slip. A click reads the vehicle
 * number, mobile number and advance amount, checks them, and sends them to a vehicle-in service
 * along with the chosen vehicle type, the vendor and staff ids, the last known coordinates and a
 * GST flag. The success callback clears the form and builds the slip twice: once as a JSON print
 * job for a POS printer, and once as plain text written over the app-wide Bluetooth connection
 * when it is open. Fields such as vehType, vehNumber, mLat and mLong are written by listeners and
 * callbacks, then read when the request and the slip are built. The lifecycle methods connect and
 * disconnect the location client that feeds getLatLong, ask for location permissions at creation,
 * and prompt once to turn Bluetooth on.
 */
package com.developer.digital_parking.ui.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import com.tormerix.services.ServiceManager;
import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.VehicleInModel;
import com.developer.digital_parking.transaction.apis.VehicleINService;
import com.developer.digital_parking.ui.LocationService.LocationActivity;
import com.developer.digital_parking.ui.printer.PosPrinter;
import com.developer.digital_parking.util.MultiRowsRadioGroup;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.NetworkConnection;
import com.developer.digital_parking.util.ShowMessage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.hoin.btsdk.BluetoothService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONArray;

/**
 * Acts as the listener for both the vehicle-in service and the location helper, so results from
 * the network and from location reach this activity through the callbacks below.
 */
public class VehicleInActivity extends AppCompatActivity implements VehicleINService.OnVehicleINServiceListener, LocationActivity.MyLocationListener {
    /**
     * Request code for the location permission batch. It differs from 0x70, which onResume uses
     * for the Bluetooth permission, so onRequestPermissionsResult can tell the two apart.
     */
    private static final int ALL_PERMISSIONS_RESULT = 1011;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    VehicleINService mVehicleINService;
    MultiRowsRadioGroup mRadioGroup;
    EditText mEditTextVehNumber, mEditTextMobileNumber, mEditTextAdvanceAmt;
    Button mButtonVehicleIN;
    /**
     * Taken from the application-wide instance when the activity is built, so the connection state
     * and open check are shared with other screens.
     */
    BluetoothService mBluetoothService = MyApplication.mBluetoothService;
    CoordinatorLayout mCoordinatorLayoutMaintop;
    BluetoothDevice mBluetoothDevice = null;
    private static final int REQUEST_CONNECT_DEVICE = 1;    //获取设备MAC地址
    private static final int REQUEST_ENABLE_BT = 2;
    private GoogleApiClient mGoogleApiClient;
    private  LocationActivity mLocationActivity;
    /**
     * vehType stays null until a radio button is checked, and the click handler rejects a null
     * type. The other defaults are overwritten on every click.
     */
    String vehType = null, advanceAmt = "0", mobileNumber = "0", vehNumber = null;
    /**
     * Rebuilt on each successful booking, so an earlier slip never leaks into the next print job.
     */
    private JSONArray jsonPostToPrint;
    private Context mContext;
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    private Location mLastLocation;
    private RadioButton mRadioButtonW2, mRadioButtonW3, mRadioButtonW4,mRadioButtonBUS, mRadioButtonTRUCK, mRadioButtonTRACT;
    /**
     * Both stay 0.0 until getLatLong receives a non-null location, so a booking made before the
     * first fix sends "0.0" for both coordinates.
     */
    private double mLat = 0.0, mLong = 0.0;
    /**
     * Set before Bluetooth is first prompted for, so onResume asks at most once per activity
     * instance, even if the user declines.
     */
    private boolean mBtPrompted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vechicle_in);
        mContext = this;
        // Must run before activeDeactiveRadioButton and the checks below, because both read the
        // radio button fields that initParam looks up.
        initParam();
        googleFuseLocationPermission();
        // Enables each type's button from saved config and may check one of them. The change
        // listener is attached only later, so that check does not set vehType, which is why the
        // state is read by hand next.
        activeDeactiveRadioButton();
            // Seeds vehType from whichever button is already checked. For example, a saved flag of
            // "W4" checks radiofour, so vehType becomes "4W". If none is checked, vehType stays
            // null.
            if (mRadioButtonW2.isChecked() == true) {
                vehType = "2W";
            } else if (mRadioButtonW3.isChecked() == true) {
                vehType = "3W";
            } else if (mRadioButtonW4.isChecked() == true) {
                vehType = "4W";
            } else if (mRadioButtonBUS.isChecked() == true) {
                vehType = "BUS";
            } else if (mRadioButtonTRUCK.isChecked() == true) {
                vehType = "TRUCK";
            } else if (mRadioButtonTRACT.isChecked() == true) {
                vehType = "TRACTOR";
            }

        // The click reads the form into the shared fields and runs the checks in this order:
        // vehicle number, type, network, vendor id. The first failure shows a red snackbar and
        // returns without sending anything.
        mButtonVehicleIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                vehNumber = mEditTextVehNumber.getText().toString();
                advanceAmt = mEditTextAdvanceAmt.getText().toString();
                mobileNumber = mEditTextMobileNumber.getText().toString();

                // A blank advance amount is sent as "0". A blank mobile number is not replaced, so
                // it is sent as an empty string.
                if (advanceAmt == null || advanceAmt.equals(""))
                    advanceAmt = "0";

                if (vehNumber == null || vehNumber.equals("")) {
                    ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.veh_number));
                    return;
                }

                if (vehType == null) {
                    ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.choose_veh_type));
                    return;
                }

                if (!NetworkConnection.checkConnection()) {
                    ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.check_network_connection));
                    return;
                }

                if (Config.getVendorID(VehicleInActivity.this) == null) {
                    ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.check_vendorID));
                    return;
                }

                // A LinkedHashMap keeps the keys in the order they are put, so any iteration over
                // the request parameters follows the order below.
                Map<String, String> data = new LinkedHashMap<>();

                data.put("vendor_id", Config.getVendorID(VehicleInActivity.this));
                data.put("staff_id", Config.getStaffId(VehicleInActivity.this));
                data.put("vehicle_no", vehNumber);
                data.put("mobile_no", mobileNumber);
                data.put("adv_amt", advanceAmt);
                data.put("vehicle_type", vehType);
                // The string concatenation turns the doubles into text, so the default coordinates
                // go out as "0.0".
                data.put("in_latitude", mLat + "");
                data.put("in_longitude", mLong + "");
                // The server flag is "true" only when the stored GST setting is exactly "1". Any
                // other stored value sends "false".
                if (Config.getGSTInfo(mContext).equals("1")) {
                    data.put("gstInfo", "true");
                } else {
                    data.put("gstInfo", "false");
                }
                // The dialog opened here is dismissed by the failure and exception callbacks.
                mVehicleINService.showLoadingDialog(VehicleInActivity.this, false);
                mVehicleINService.vehicleIn(data);
                System.out.println(data);
                Log.e("data" , "Service");
            }
        });

        // Keeps vehType in step with later user choices. Each button id maps to the same code
        // string used at start-up, and an unknown id leaves vehType unchanged.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radiotwo) {
                    vehType = "2W";
                } else if (checkedId == R.id.radiothree) {
                    vehType = "3W";
                } else if (checkedId == R.id.radiofour) {
                    vehType = "4W";
                } else if (checkedId == R.id.radioBus) {
                    vehType = "BUS";
                } else if (checkedId == R.id.radioTruck) {
                    vehType = "TRUCK";
                } else if (checkedId == R.id.radioTractor) {
                    vehType = "TRACTOR";
                }

            }
        });
    }

    /**
     * Builds the location helper with this activity as both context and listener, and starts
     * connecting its client before any view is looked up. Every findViewById result is stored in a
     * field that later methods use without null checks.
     */
    public void initParam() {

        mLocationActivity = new LocationActivity(this,this);
        mGoogleApiClient =mLocationActivity.getGooGLeApiClient();
        mGoogleApiClient.connect();
        mVehicleINService = new VehicleINService(VehicleInActivity.this);
        mButtonVehicleIN = (Button) findViewById(R.id.buttonVehicleIn);
        mRadioGroup = (MultiRowsRadioGroup) findViewById(R.id.radioGroup);
        mEditTextVehNumber = (EditText) findViewById(R.id.mEditTextVehNumber);
        mEditTextMobileNumber = (EditText) findViewById(R.id.mEditTextMobileNum);
        mEditTextAdvanceAmt = (EditText) findViewById(R.id.mEditTextAdvanceAmt);
        mCoordinatorLayoutMaintop = (CoordinatorLayout) findViewById(R.id.coordinatorLayoutMainTop);
        mRadioButtonW2 =  findViewById(R.id.radiotwo);
        mRadioButtonW3 =  findViewById(R.id.radiothree);
        mRadioButtonW4 =  findViewById(R.id.radiofour);
        mRadioButtonBUS =  findViewById(R.id.radioBus);
        mRadioButtonTRUCK =  findViewById(R.id.radioTruck);
        mRadioButtonTRACT =  findViewById(R.id.radioTractor);
     }

     /**
      * Google Play services availability is checked on every resume. A false result only logs, and
      * resume carries on and reconnects the location client.
      */
     @Override
    public void onResume() {
        super.onResume();

         // This runs once per activity instance while Bluetooth is off. On API 31 and above,
         // BLUETOOTH_CONNECT must be granted before the enable request. If it is missing, it is
         // requested with code 0x70, and onRequestPermissionsResult then sends the enable intent.
         // Below API 31 the enable intent goes out directly.
         if (!mBtPrompted && !mBluetoothService.isBTopen()) {
             mBtPrompted = true;
             if (Build.VERSION.SDK_INT >= 31) {
                 if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                     Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                     startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                 } else {
                     ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 0x70);
                 }
             } else {
                 Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                 startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
             }
         }
        if (!checkPlayServicesAvailableOrNot()) {
            Log.e("Install Play service", "Service");
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Handles the result of the Bluetooth enable request started from onResume or from the
     * permission callback, and also the device-connect request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    // The device is looked up by the printer MAC address saved in config, not by
                    // anything in the returned intent.
                    mBluetoothDevice = mBluetoothService.getDevByMac(Config.getPrinterMacAddress(VehicleInActivity.this));
                    mBluetoothService.connect(mBluetoothDevice);
                }
                break;
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "Bluetooth open successful", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    
    /**
     * Runs after a successful booking. It clears the input boxes but keeps the vehNumber and
     * vehType fields, which the slip text below still uses, so the printed values are the ones
     * that were submitted.
     */
    @Override
    public void onVehicleINServiceSuccess(VehicleInModel vehicleInModel) {
        ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, "Vehicle Booked Successfully.." );

        mEditTextMobileNumber.setText("");
        mEditTextAdvanceAmt.setText("0");
        mEditTextVehNumber.setText("");
        String formattedDate ="";
        String message = "";
        // The first fare entry supplies the amount printed as "AMT". When the list is empty,
        // fareList is "", and reading its third dash field throws later inside the print try
        // blocks, so that slip is skipped.
        String fareList = vehicleInModel.getFare().size() > 0 ? vehicleInModel.getFare().get(0) : "";
        SimpleDateFormat ininput = null;
        String s = "";
        // Each fare entry is read as four dash-separated fields: from, hours, rupees and kind. For
        // example, the values "0-2-20-bs_fare" append "0-2H-RS.20,". Every entry needs at least
        // four fields, because split[3] is read before any try block.
        if (vehicleInModel.getFare().size() > 0) {
            for (String itr : vehicleInModel.getFare()) {
                String[] split = itr.split("-");
                if (split[3].equals("bs_fare")) {
                    message = message + split[0] + "-" + split[1] + "H-RS." + split[2] + ",";
                } else if (split[3].equals("per_hr")) {
                    message = message + split[0] + "-" + split[1] + "H-RS." + split[2] + ",";
                } else if (split[3].equals("max")) {
                    // A "max" entry starts a new line and drops the first field. For example,
                    // "x-4-50-max" adds "\nAFTER&ANY PART 4H-RS.50". Entries of any other kind add
                    // nothing.
                    message = message + "\nAFTER&ANY PART " + split[1] + "H-RS." + split[2];
                }
            }
        }
        // The whole POS print job sits inside this try, so a parse error, a short fare entry or a
        // printer failure is caught here and skips only this print. The Bluetooth text block below
        // still runs.
        try {
            ininput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat outputformat = new SimpleDateFormat("dd-MM-yyyy");
            Date date = null;
            // The in-time must match the pattern yyyy-MM-dd HH:mm:ss. It is reformatted to
            // day-month-year for the date line, and the slip's time is the part after the first
            // space.
            date = ininput.parse(vehicleInModel.getInTime());
            formattedDate = outputformat.format(date);
            jsonPostToPrint = new JSONArray();
            // A null or non-"yes" fare-print setting takes the else branch, which prints
            // "AMT:RS.NA" and leaves out the fare message.
            if (Config.getFarePrintStatus(mContext) != null && Config.getFarePrintStatus(mContext).equals("yes")) {
                // The service manager is initialised with the application context before each
                // PosPrinter is built and asked to print.
                ServiceManager manager = ServiceManager.getInstence();
                manager.init(getApplicationContext());
                PosPrinter printer = new PosPrinter();
                // The second argument of getPrintObject appears to be a size level, with "3" for
                // the heading, amount and vehicle number and "2" for the rest. The header also
                // passes an alignment.
                jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(this), "3", "center"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("---------------------------------"));
                jsonPostToPrint.put(PosPrinter.getPrintObject(message, "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("Slip No : " + vehicleInModel.getSlipNo(), "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE " + vehType, "2"));
                // The charge and tax lines are printed only when the stored GST setting is "1".
                // The 9% in the labels is fixed text, and the amounts come from the model.
                if (Config.getGSTInfo(this).equals("1")) {
                    jsonPostToPrint.put(PosPrinter.getPrintObject("Charges:RS." + vehicleInModel.getCharges(), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + vehicleInModel.getCgst(), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + vehicleInModel.getSgst(), "2"));
                }
                // Prints the rupee field, index 2, of the first fare entry, not a total worked out
                // from all the entries.
                jsonPostToPrint.put(PosPrinter.getPrintObject("AMT:RS." + fareList.split("-")[2], "3"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO " + vehNumber, "3"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM:  " + vehicleInModel.getInTime().split(" ")[1] + "\nDT " + formattedDate));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS:  IN", "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("---------------------------------"));
                jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(this), "2"));
                printer.print(jsonPostToPrint, null);
                Log.e("xxx 1 ", " " + message + " \nP/Name:    " + Config.getParkingName(this) + "\nVeh No: " + vehNumber + "\nVehicleType: " + vehType + "\ninTime:  " + vehicleInModel.getInTime() + "\nVeh Status:        IN" + "\nAmt:                  " + fareList.split("-")[2] + "\n----------------------------\n" + Config.getPrinterNameGSTMessage(this));
            } else {
                // This inner catch keeps a failure in the no-fare slip from reaching the outer
                // handler. Either way the Bluetooth text block below runs.
                try {
                    ServiceManager manager = ServiceManager.getInstence();
                    manager.init(getApplicationContext());
                    PosPrinter printer = new PosPrinter();
                    jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(this), "3", "center"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("Slip No :" + vehicleInModel.getSlipNo(), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE " + vehType, "2"));
                    if (Config.getGSTInfo(this).equals("1")) {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("Charges:RS." + vehicleInModel.getCharges(), "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + vehicleInModel.getCgst(), "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + vehicleInModel.getSgst(), "2"));
                    }
                    jsonPostToPrint.put(PosPrinter.getPrintObject("AMT:RS.NA", "3"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO " + vehNumber, "3"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM:  " + vehicleInModel.getInTime().split(" ")[1] + "\n" + "IN DT " + formattedDate));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS:  IN", "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(this), "2"));
                    printer.print(jsonPostToPrint, null);
                    Log.e("xxx 2 ", " " + message + "\nP/Name:    " + Config.getParkingName(this) + "\nVEH No:" + vehNumber + "\nVEH Type:" + vehType + "\ninTime:  " + vehicleInModel.getInTime() + "\nVEH Status: IN" + "\nAMT:      NA" + "\n----------------------------\n" + Config.getPrinterNameGSTMessage(this));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Builds the same slip again as plain text for the shared Bluetooth connection. The date
        // is parsed again here because this block does not depend on the print block above having
        // succeeded.
        String strFare = " ";
        try {
            SimpleDateFormat ininputs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat outputformat = new SimpleDateFormat("dd-MM-yyyy");
            Date date = null;
            date = ininputs.parse(vehicleInModel.getInTime());
            formattedDate = outputformat.format(date);
            if (Config.getFarePrintStatus(mContext) != null && Config.getFarePrintStatus(mContext).equals("yes")) {
                // This text version holds the same fields as the POS job, in the same order,
                // separated by newlines. The three trailing newlines end the text.
                strFare = "\n" + Config.getParkingName(this) + "\n----------------------------\n" + message + "\nSlip No :" + vehicleInModel.getSlipNo() + "\nVEH TYPE: " + vehType ;
                // s keeps its empty initial value unless GST is "1", so without GST nothing is
                // added between the vehicle type and the amount.
                if (Config.getGSTInfo(this).equals("1"))
                    s = "\nCharges:RS." + vehicleInModel.getCharges() + "\nCGST @9%  RS." + vehicleInModel.getCgst() + "\nSGST @9% RS." + vehicleInModel.getSgst();
                strFare = strFare +s+ "\nAMT:RS." + fareList.split("-")[2] + "\nVEH NO:   " + vehNumber + "\nIN TM:    " + vehicleInModel.getInTime().split(" ")[1] + "\n DT " + formattedDate + "\nVEH Status:  IN" + "\n----------------------------\n" + Config.getPrinterNameGSTMessage(this) + "\n\n\n";
                Log.e("Message xxx 3", strFare);
                // If the connection is closed, the text is built and logged but nothing is sent.
                // The enable prompt in onResume is the only place this screen asks to open it.
                if (mBluetoothService.isBTopen()) {
                    // A new byte array starts as all zeros, so after the OR the third byte is
                    // 0x10. The mask 0xEF then clears exactly that bit, so the second write sends
                    // the same three bytes with a zero last byte before the text follows.
                    byte[] cmd = new byte[3];
                    cmd[0] = 0x1b;
                    cmd[1] = 0x21;
                    cmd[2] |= 0x10;
                    mBluetoothService.write(cmd); // double height
                    cmd[2] &= 0xEF;
                    mBluetoothService.write(cmd); // 取消倍高倍寬
                    // The charset name "GBK" is passed to the send call to encode the text.
                    mBluetoothService.sendMessage(strFare, "GBK");
                }
            } else {
                // The no-fare text differs only in its indented header, the missing fare message
                // and the fixed "AMT:RS.NA" line.
                strFare = "\n        " + Config.getParkingName(this) + "\n----------------------------\nSlip No :" + vehicleInModel.getSlipNo() + "\nVEH TYPE: " + vehType;
                if (Config.getGSTInfo(VehicleInActivity.this).equals("1")) {
                    s = "\nCharges:RS." + vehicleInModel.getCharges() + "\nCGST @9%  RS." + vehicleInModel.getCgst() + "\nSGST @9% RS." + vehicleInModel.getSgst();
                }
                strFare = strFare + s + "\nAMT:RS.NA\nVEH NO:   " + vehNumber + "\nIN TM:    " + vehicleInModel.getInTime().split(" ")[1] + "\n DT " + formattedDate + "\nVEH Status:  IN" + "\n----------------------------\n" + Config.getPrinterNameGSTMessage(this) + "\n\n\n";
                Log.e("Message xxx4 ", strFare);
                if (mBluetoothService.isBTopen()) {
                    byte[] cmd = new byte[3];
                    cmd[0] = 0x1b;
                    cmd[1] = 0x21;
                    cmd[2] |= 0x10;
                    mBluetoothService.write(cmd); // double height
                    cmd[2] &= 0xEF;
                    mBluetoothService.write(cmd); // 取消倍高倍寬
                    if (strFare != null)
                        mBluetoothService.sendMessage(strFare, "GBK");

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so results delivered through this callback have no effect on this screen.
     */
    @Override
    public void onVehicleINServiceSuccessForService(VehicleInModel vehicleInModel, HttpUrl url) {

    }

    /**
     * Closes the loading dialog and shows the status text from the server model as a red snackbar.
     */
    @Override
    public void onVehicleINServiceFailure(VehicleInModel vehicleInModel) {
        mVehicleINService.dismissLoadingDialog();
        ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, vehicleInModel.getVehicleStatus());

    }

    /**
     * The error string is not shown. The user sees a fixed "Failed EX" message.
     */
    @Override
    public void onVehicleINServiceException(String error) {
        mVehicleINService.dismissLoadingDialog();
        ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, "Failed EX");
    }
    /**
     * Returns true only when Play services reports SUCCESS. A recoverable error shows the platform
     * dialog with request code 1000, and anything else shows a toast. Both of these return false.
     */
    private boolean checkPlayServicesAvailableOrNot() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Toast.makeText(this, "Device not supported Service.", Toast.LENGTH_LONG).show();
            }

            return false;
        }
        return true;
    }

    /**
     * Enables or disables each type's button from saved config, then checks the saved default
     * type.
     */
    public void activeDeactiveRadioButton() {

        // The two-wheeler button is enabled only when its value is exactly "1". The other types
        // below are disabled only on "0", so any other non-null value enables them. A null value
        // leaves the button as the layout set it.
        if (Config.getW2(mContext) != null) {
            if (Config.getW2(mContext).equals("1")) {
                findViewById(R.id.radiotwo).setEnabled(true);
            } else {
                findViewById(R.id.radiotwo).setEnabled(false);
            }
        }

        if (Config.getW3(mContext) != null) {
            if (Config.getW3(mContext).equals("0")) {
                findViewById(R.id.radiothree).setEnabled(false);
            } else {
                findViewById(R.id.radiothree).setEnabled(true);
            }
        }

        if (Config.getW4(mContext) != null) {
            if (Config.getW4(mContext).equals("0")) {
                findViewById(R.id.radiofour).setEnabled(false);
            } else {
                findViewById(R.id.radiofour).setEnabled(true);
            }
        }

        if (Config.getBUS(mContext) != null) {
            if (Config.getBUS(mContext).equals("0")) {
                findViewById(R.id.radioBus).setEnabled(false);
            } else {
                findViewById(R.id.radioBus).setEnabled(true);
            }
        }

        if (Config.getTRUCK(mContext) != null) {
            if (Config.getTRUCK(mContext).equals("0")) {
                findViewById(R.id.radioTruck).setEnabled(false);
            } else {
                findViewById(R.id.radioTruck).setEnabled(true);
            }
        }

        if (Config.getTRACT(mContext) != null) {

            if (Config.getTRACT(mContext).equals("0")) {
                findViewById(R.id.radioTractor).setEnabled(false);
            } else {
                findViewById(R.id.radioTractor).setEnabled(true);
            }
        }


        // The saved flag uses codes such as "W2", while vehType uses "2W". An unknown flag checks
        // nothing.
        if (Config.getVehicleFlag(this) != null) {
            String flag=Config.getVehicleFlag(this);
            if(flag.equals("W2")){
                mRadioButtonW2.setChecked(true);
            }else if(flag.equals("W3")){
                mRadioButtonW3.setChecked(true);
            }else if(flag.equals("W4")){
                mRadioButtonW4.setChecked(true);
            }else if( flag.equals("BUS")){
                mRadioButtonBUS.setChecked(true);
            }else if(flag.equals("TRUCK")){
                mRadioButtonTRUCK.setChecked(true);
            }else if(flag.equals("TRACTOR")){
                mRadioButtonTRACT.setChecked(true);
            }

        }

    }

    /**
     * Adds the fine and coarse location permissions to the field list and requests only those not
     * yet granted. If both are already held, no request is made.
     */
    public void googleFuseLocationPermission() {
        permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionsToRequest = permissionsToRequest(permissions);
        if (permissionsToRequest.size() > 0) {
            requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
        }

    }

    /**
     * Returns the permissions from the list that are not yet granted, in their original order. An
     * empty input gives an empty result.
     */
    private ArrayList<String> permissionsToRequest(ArrayList<String> wantedPermissions) {
        ArrayList<String> result = new ArrayList<>();
        for (String perm : wantedPermissions) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    private boolean hasPermission(String permission) {
        return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The incoming permissions and grantResults are read only for the Bluetooth request. The
     * location case checks the grant state again itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // The Bluetooth enable intent is sent only if the first result is a grant. A denial or
            // an empty result leaves Bluetooth off, and mBtPrompted stops onResume from asking
            // again.
            case 0x70:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                }
                break;
            case ALL_PERMISSIONS_RESULT:
                // Cleared first so that denials from an earlier round do not build up in the list.
                permissionsRejected.clear();
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }
                if (permissionsRejected.size() > 0) {
                    // A rationale dialog is shown only if the system allows one for the first
                    // denied permission. If it does not, nothing is shown and the client is not
                    // connected.
                    if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                        new AlertDialog.Builder(mContext).
                                setMessage("You Can not use the app if deny the permission Thanks You").
                                setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // OK asks again for just the permissions still denied, and
                                        // the answer comes back to this same case. Cancel closes
                                        // the dialog and does nothing else.
                                        requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                    }
                                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).create().show();
                    }
                } else {
                    // Once every location permission is granted, the client is connected so that
                    // location updates can start.
                    if (mGoogleApiClient != null) {
                        mGoogleApiClient.connect();
                    }

                }
                break;

        }
    }
    
    /**
     * Called by the location helper. Its result is used only when a booking is sent.
     */
    @Override
    public void getLatLong(Location lastLocation) {
        // A null location is ignored, so the last known coordinates, or 0.0, are kept.
        if(lastLocation!=null){
            mLat = lastLocation.getLatitude();
            mLong = lastLocation.getLongitude();
            Log.e(" Latitude Here  ", "" + mLat);
            Log.e("Longitude  Here ", "" + mLong);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates are removed while the client is still connected, then it is
        // disconnected. onResume connects it again.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationActivity);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Connects the location client each time the activity becomes visible. onCreate and onResume
     * also call connect.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }
}
