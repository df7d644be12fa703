/*
 * Records a vehicle's entry from a scanned QR payload and issues an entry slip for it. onCreate
 * splits the comma-separated payload into vehicle number, type and mobile number, shows them, and
 * wires the IN button. With no network, the entry is saved to the local Sugar ORM table and
 * printLogic builds the slip from that saved row and the cached fare list. With a network, the
 * fields go to VehicleINService, and its listener callbacks save a synced copy and build the slip
 * from the server reply. Each slip is built twice: as a JSONArray for PosPrinter, and as plain
 * text written to the shared Bluetooth service when it is open. Location fixes from
 * LocationActivity update mLat/mLong, which both paths read at click time, while the lifecycle
 * methods connect and disconnect the Google API client and prompt for Bluetooth.
 */
package com.developer.digital_parking;

import android.Manifest;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import com.tormerix.services.ServiceManager;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.FareListResponse;
import com.developer.digital_parking.model.VehicleFareData;
import com.developer.digital_parking.model.VehicleInModel;
import com.developer.digital_parking.model.VehicleInRequestModel;
import com.developer.digital_parking.transaction.apis.VehicleINService;
import com.developer.digital_parking.ui.LocationService.LocationActivity;
import com.developer.digital_parking.ui.activity.VehicleOutActivity;
import com.developer.digital_parking.ui.printer.PosPrinter;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.NetworkConnection;
import com.developer.digital_parking.util.ShowMessage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hoin.btsdk.BluetoothService;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

import okhttp3.HttpUrl;

import org.json.JSONArray;

public class QRVehcileInActivity extends AppCompatActivity implements
        VehicleINService.OnVehicleINServiceListener, LocationActivity.MyLocationListener {

    /**
     * Request code passed to the Play Services error dialog; onActivityResult has no case for it,
     * so that dialog's result is ignored.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    /**
     * Created in initParam with this activity as listener; it sends the vehicle-in request and
     * shows and dismisses the loading dialog.
     */
    VehicleINService mVehicleINService;
    private Context mContext;
    Button mButtonVehicleIN;

    /**
     * Hold the values parsed from the QR payload; the click handler reads them back as the source
     * for the request and for the local record.
     */
    TextView textViewVehNo, textViewMobileNo, textViewVehType;
    CoordinatorLayout mCoordinatorLayoutMaintop;
    private RadioButton mRadioButtonW2, mRadioButtonW3, mRadioButtonW4, mRadioButtonBUS, mRadioButtonTRACT, mRadioButtonTRUCK;

    /**
     * Taken from the static MyApplication field when the activity is constructed, so this screen
     * uses the same Bluetooth printer connection object as the rest of the app.
     */
    BluetoothService mBluetoothService = MyApplication.mBluetoothService;

    /**
     * Assigned only in onActivityResult after a successful device pick, looked up by the printer
     * MAC stored in Config.
     */
    BluetoothDevice mBluetoothDevice = null;
    /**
     * Request codes for the two activity results handled in onActivityResult.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * Set when the user refuses to turn Bluetooth on, so onResume stops re-prompting for the rest
     * of this activity instance's life.
     */
    private boolean mBluetoothPromptDeclined = false;
    /**
     * Captured when IN is clicked and read later by the async callbacks and printLogic. advanceAmt
     * starts at "0" and is reset to "0" if emptied; nothing in this class sets any other value.
     */
    String vehType = null, advanceAmt = "0", mobileNumber = "", vehNumber = null;


    /*Lat Long*/
    private LocationActivity mLocationActivity;
    private Location mLastLocation;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Request code for the location permission request. permissionsToRequest holds what was asked,
     * and permissionsRejected holds what was still denied after the reply.
     */
    private final static int ALL_PERMISSIONS_RESULT = 1011;
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<String>();
    private ArrayList<String> permissions = new ArrayList<String>();

    /**
     * Last fix from getLatLong. These stay 0.0 until a non-null location arrives, and 0.0 is what
     * gets sent and saved if the user taps IN first.
     */
    private double mLat = 0.0, mLong = 0.0;

    /**
     * Rebuilt as a new array for every slip, holding one print object per slip line in print
     * order.
     */
    private JSONArray jsonPostToPrint;


    /**
     * Reads the scanned text from the "val" extra, fills the three TextViews, then initialises
     * services, asks for location permissions and installs the IN handler. initParam must run
     * before the listener is set because it assigns mButtonVehicleIN.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrvehcile_in);
        Bundle b = getIntent().getExtras();
        String val = b.getString("val");

        // StringTokenizer treats a run of commas as one delimiter and drops empty fields, so
        // fields stay positional only when none is blank. For example, "q,AB12,W4,555" gives
        // number AB12, type W4 and mobile 555, while "q,AB12,,555" puts 555 in the type and leaves
        // the mobile empty.
        StringTokenizer tokens = new StringTokenizer(val, ",");
        String vehNo = "";
        String vechType = "";
        String vehMobile = "";
        // skip the first token
        if (tokens.hasMoreTokens()) {
            tokens.nextToken();
        }

        // Fields that are absent keep their empty-string defaults; only the vehicle number is also
        // copied into the field.
        if (tokens.hasMoreTokens()) {
            vehNo = tokens.nextToken();
            this.vehNumber = vehNo;
        }
        if (tokens.hasMoreTokens()) {
            vechType = tokens.nextToken();
        }

        if (tokens.hasMoreTokens()) {
            vehMobile = tokens.nextToken();
        }


        textViewVehNo = (TextView) findViewById(R.id.vehicleno);
        textViewMobileNo = (TextView) findViewById(R.id.mobileno);
        textViewVehType = (TextView) findViewById(R.id.vehicletype);

        textViewVehNo.setText(vehNo);
        textViewMobileNo.setText(vehMobile);
        textViewVehType.setText(vechType);

        mContext = this;
        initParam();

        //Location Section
        googleFuseLocationPermission();

        mButtonVehicleIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are re-read from the views at click time and stored in fields, because
                // the server callbacks and printLogic use the fields rather than locals.
                vehNumber = textViewVehNo.getText().toString();
                mobileNumber = textViewMobileNo.getText().toString();
                vehType = textViewVehType.getText().toString();

                if (advanceAmt == null || advanceAmt.equals("")) {
                    advanceAmt = "0";
                }

                // Offline branch: the entry is stored locally without setting the synced flag, and
                // the slip comes from cached fares. The online branch below depends on the server
                // reply instead.
                if (!NetworkConnection.checkConnection()) { // Net not availble

                    // The query matches the VEHICLENO column, so any existing row with this number
                    // blocks a new offline entry, including rows saved by the online success
                    // callback.
                    if (Select.from(VehicleInRequestModel.class)
                            .where(Condition.prop("VEHICLENO").eq(vehNumber)).count() > 0) {

                        ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, "This Vehicle Number Already reserved as IN.");

                    } else {

                        VehicleInRequestModel f = new VehicleInRequestModel();
                        f.setVehicle_no(vehNumber);
                        f.setMobile_no(mobileNumber);
                        f.setAdv_amt(advanceAmt);

                        f.setIn_latitude(mLat);
                        f.setIn_longitude(mLong);

                        f.setVehicle_type(vehType);
                        f.setStatus("In");
                        try {
                            // The in time is stored as yyyy-MM-dd HH:mm:ss from the device clock.
                            // printLogic parses it back with the same pattern and prints the part
                            // after the space as the time.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String currentDateandTime = sdf.format(new Date());
                            f.setVehicleIn(currentDateandTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The count above was zero, so after this save exactly one row has this
                        // vehicle number, and printLogic's get(0) reads this record.
                        f.save();

                        Toast.makeText(getApplicationContext(), "Vehicle Booked Successfully", Toast.LENGTH_LONG).show();

                        printLogic();
                    }

                } else { // Net availble

                    // A missing vendor id stops the request before the loading dialog is shown, so
                    // there is nothing to dismiss.
                    if (Config.getVendorID(QRVehcileInActivity.this) == null) {
                        ShowMessage.showSnackMessage(Color.RED, mCoordinatorLayoutMaintop, getString(R.string.check_vendorID));
                        return;
                    }

                    // LinkedHashMap keeps the parameters in insertion order. Coordinates are sent
                    // as decimal strings, such as "0.0" when no fix has arrived.
                    LinkedHashMap<String, String> param = new LinkedHashMap<>();
                    param.put("vendor_id", Config.getVendorID(QRVehcileInActivity.this));
                    param.put("staff_id", Config.getStaffId(QRVehcileInActivity.this));
                    param.put("vehicle_no", vehNumber);
                    param.put("mobile_no", mobileNumber);
                    param.put("adv_amt", advanceAmt);
                    param.put("vehicle_type", vehType);
                    param.put("in_latitude", mLat + "");
                    param.put("in_longitude", mLong + "");

                    // gstInfo is "true" only when the Config GST flag equals "1"; any other value,
                    // null included, sends "false".
                    if ("1".equals(Config.getGSTInfo(mContext))) {
                        param.put("gstInfo", "true");
                    } else {
                        param.put("gstInfo", "false");
                    }

                    try {
                        // inTime is the device clock at click time; the success callback prints
                        // the server's returned in time instead.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentDateandTime = sdf.format(new Date());
                        param.put("inTime", currentDateandTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The loading dialog is non-cancellable. VehicleINService dismisses it after
                    // every reply.
                    mVehicleINService.showLoadingDialog(QRVehcileInActivity.this, false);
                    mVehicleINService.vehicleIn(param);
                    System.out.println(param);
                    Log.e("data", "Service");
                }
            }
        });

    }

    /**
     * Creates the location helper, takes its GoogleApiClient and connects it, then builds the
     * service and looks up the button and layout views. onCreate calls it before setting the click
     * listener and before the permission request.
     */
    public void initParam() {
        mLocationActivity = new LocationActivity(QRVehcileInActivity.this, this);
        mGoogleApiClient = mLocationActivity.getGooGLeApiClient();
        mGoogleApiClient.connect();

        mVehicleINService = new VehicleINService(this);
        mButtonVehicleIN = (Button) findViewById(R.id.btnvehin);
        mCoordinatorLayoutMaintop = (CoordinatorLayout) findViewById(R.id.coordinatorLayoutMainTop);

    }


    /**
     * Reconnects location and, unless the user already declined, asks to turn Bluetooth on. On
     * Android 12 and later, BLUETOOTH_CONNECT must be granted first; request code 112 resumes the
     * prompt from onRequestPermissionsResult.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        if (!mBluetoothService.isBTopen() && !mBluetoothPromptDeclined) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBluetooth, REQUEST_ENABLE_BT);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 112);
                }
            } else {
                Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBluetooth, REQUEST_ENABLE_BT);
            }

        }


        // A missing or unusable Play Services install only shows the error dialog or a toast plus
        // a log line; onResume carries on regardless.
        if (!checkPlayServicesAvailableOrNot()) {
            Log.e("Install Play service", "Service");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * REQUEST_CONNECT_DEVICE connects to the printer whose MAC is saved in Config.
     * REQUEST_ENABLE_BT either toasts success or records the refusal, so onResume does not ask
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE: {
                if (resultCode == RESULT_OK) {
                    mBluetoothDevice = mBluetoothService.getDevByMac(Config.getPrinterMacAddress(this));
                    mBluetoothService.connect(mBluetoothDevice);
                }
            }
            break;
            case REQUEST_ENABLE_BT:
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "Bluetooth open successful", Toast.LENGTH_LONG).show();
                } else {
                    mBluetoothPromptDeclined = true;
                }
                break;
        }
    }


    /**
     * Saves a local copy marked synced, then builds the slip from the server reply. The printer
     * slip and the Bluetooth text sit in separate try blocks, so a failure in the first does not
     * stop the second.
     */
    @Override
    public void onVehicleINServiceSuccess(VehicleInModel result) {
        Toast.makeText(getApplicationContext(), "Vehicle Booked Successfully", Toast.LENGTH_LONG).show();
        ShowMessage.showSnackMessage(Color.GREEN, mCoordinatorLayoutMaintop, "Vehicle Booked Successfully..");

        // The stored in time comes from the device clock, while the slip below prints
        // result.getInTime(), so the two can differ.
        VehicleInRequestModel f = new VehicleInRequestModel();
        f.setVehicle_no(vehNumber);
        f.setMobile_no(mobileNumber);
        f.setAdv_amt(advanceAmt);

        f.setIn_latitude(mLat);
        f.setIn_longitude(mLong);

        f.setVehicle_type(vehType);
        f.setSyncedToServer(true);
        f.setStatus("In");
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDateandTime = sdf.format(new Date());
            f.setVehicleIn(currentDateandTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        f.save();
        String firstFareList = "";
        String allFareList = "";

        // Each fare entry is split on '-' into four fields, the fourth naming its kind.
        // "0-2-20-bs_fare" appends "0-2H-RS.20,", per_hr entries take the same form, and
        // "2-12-50-max" appends a new line "AFTER&ANY PART 12H-RS.50". Any other kind adds
        // nothing.
        if (result.getFare() != null && !result.getFare().isEmpty()) {

            // The first entry's third field becomes the AMT line, so "0-2-20-bs_fare" first in the
            // list prints AMT:RS.20.
            firstFareList = result.getFare().get(0);
            if (result.getFare().size() > 0) {
                for (String f1 : result.getFare()) {
                    String[] temp = f1.split("-");
                    if (temp[3].equals("bs_fare")) {
                        allFareList += temp[0] + "-" + temp[1] + "H-RS." + temp[2] + ",";
                    } else if (temp[3].equals("per_hr")) {
                        allFareList += temp[0] + "-" + temp[1] + "H-RS." + temp[2] + ",";
                    } else if (temp[3].equals("max")) {
                        allFareList += "\nAFTER&ANY PART " + temp[1] + "H-RS." + temp[2] + "";
                    }
                }
            }

        }

        try {

            SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
            // The reply's in time must match yyyy-MM-dd HH:mm:ss. A ParseException, or any other
            // Throwable while building, is caught below; that skips the printer slip but not the
            // Bluetooth text.
            String yourDate = newFormat.format(oldFormat.parse(result.getInTime()));

            jsonPostToPrint = new JSONArray();

            // Fare-print status "yes" adds the fare table and the first fare's amount. Any other
            // value, null included, prints AMT:RS.NA and no fare table.
            if (Config.getFarePrintStatus(mContext) != null && Config.getFarePrintStatus(mContext).equals("yes")) {
                ServiceManager.getInstence().init(mContext);
                PosPrinter posPrinter = new PosPrinter();
                jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(mContext), "3", "center"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("---------------------------------"));
                if (!allFareList.equalsIgnoreCase("")) {
                    jsonPostToPrint.put(PosPrinter.getPrintObject("" + allFareList, "2"));
                }

                jsonPostToPrint.put(PosPrinter.getPrintObject("Slip No : " + result.getSlipNo(), "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE " + vehType, "2"));

                // GST lines appear only when the Config flag is "1", matching the gstInfo flag
                // sent with the request.
                if ("1".equals(Config.getGSTInfo(mContext))) {
                    jsonPostToPrint.put(PosPrinter.getPrintObject("Charges:RS." + result.getCharges(), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + result.getCgst(), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + result.getSgst(), "2"));
                }

                jsonPostToPrint.put(PosPrinter.getPrintObject("Adv.AMT:RS." + advanceAmt, "2"));

                if (!firstFareList.equalsIgnoreCase("")) {
                    jsonPostToPrint.put(PosPrinter.getPrintObject("AMT:RS." + firstFareList.split("-")[2], "3"));
                }

                jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO " + vehNumber, "3"));
                // split(" ")[1] takes the HH:mm:ss part of the in time; the date follows on the
                // next line as dd-MM-yyyy.
                jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM:  " + result.getInTime().split(" ")[1] + "\nDT " + yourDate));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS:  IN", "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("---------------------------------"));
                jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(mContext), "2"));
                posPrinter.print(jsonPostToPrint, null);

                // Logs a text copy of the slip; the two branches differ only in whether the amount
                // is filled in.
                if (!firstFareList.equalsIgnoreCase(""))
                    Log.e("xxx 1 ", " " + allFareList + " \n" +
                            "P/Name:    " + Config.getParkingName(mContext) + "\nVeh No: " + vehNumber + "\nVehicleType: " + vehType + "\ninTime:  " + result.getInTime()
                            + "\nVeh Status:        IN\n" +
                            "Amt:                  " + firstFareList.split("-")[2] + "\n----------------------------\n" + Config.getPrinterNameGSTMessage(mContext));
                else
                    Log.e("xxx 1 ", " " + allFareList + " \n" +
                            "P/Name:    " + Config.getParkingName(mContext) + "\nVeh No: " + vehNumber + "\nVehicleType: " + vehType + "\ninTime:  " + result.getInTime()
                            + "\nVeh Status:        IN\n" +
                            "Amt:                  " + "\n----------------------------\n" + Config.getPrinterNameGSTMessage(mContext));
            } else {

                ServiceManager.getInstence().init(mContext);
                PosPrinter posPrinter = new PosPrinter();
                jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(mContext), "3", "center"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));

                jsonPostToPrint.put(PosPrinter.getPrintObject("Slip No :" + result.getSlipNo(), "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE " + vehType, "2"));

                if ("1".equals(Config.getGSTInfo(mContext))) {
                    jsonPostToPrint.put(PosPrinter.getPrintObject("Charges:RS." + result.getCharges(), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + result.getCgst(), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + result.getSgst(), "2"));
                }
                jsonPostToPrint.put(PosPrinter.getPrintObject("Adv.AMT:RS." + advanceAmt, "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("AMT:RS.NA", "3"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO " + vehNumber, "3"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM:  " + result.getInTime().split(" ")[1] + "\nIN DT " + yourDate));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS:  IN", "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));
                jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(mContext), "2"));
                posPrinter.print(jsonPostToPrint, null);


                Log.e("xxx 2 ", " " + allFareList + "\nP/Name:    " + Config.getParkingName(mContext) + "\nVEH No:" + vehNumber + "\nVEH Type:" + vehType + "\ninTime:  " + result.getInTime()
                        + "\nVEH Status: IN\nAMT:      NA\n----------------------------\n" + Config.getPrinterNameGSTMessage(mContext));
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Builds the same slip as plain text for the Bluetooth printer. The in time is parsed
        // again because yourDate above belongs to the previous try block.
        try {
            SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
            String yourDate = newFormat.format(oldFormat.parse(result.getInTime()));

            String message = "";
            if (Config.getFarePrintStatus(mContext) != null && Config.getFarePrintStatus(mContext).equals("yes")) {
                message = "\n" + Config.getParkingName(mContext) + "\n----------------------------\n" +
                        allFareList + "\nSlip No :" + result.getSlipNo() + "\nVEH TYPE: " + vehType;
                if ("1".equals(Config.getGSTInfo(mContext))) {
                    message += "\nCharges:RS." + result.getCharges() + "\nCGST @9%  RS." + result.getCgst() + "\nSGST @9% RS." + result.getSgst();
                }

                // With an empty fare list this text keeps a blank "AMT:RS." line, whereas the
                // printer slip leaves the AMT line out.
                if (!firstFareList.equalsIgnoreCase("")) {
                    message += "\nAdv.AMT:RS." + advanceAmt + "\nAMT:RS." + firstFareList.split("-")[2] +
                            "\nVEH NO:   " + vehNumber + "\nIN TM:    " + result.getInTime().split(" ")[1] + "\n DT " + yourDate + "\nVEH Status:  IN\n" +
                            "----------------------------\n" + Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";
                } else {
                    message += "\nAdv.AMT:RS." + advanceAmt + "\nAMT:RS." + "\nVEH NO:   " + vehNumber + "\nIN TM:    " + result.getInTime().split(" ")[1] + "\n DT " + yourDate + "\nVEH Status:  IN\n" +
                            "----------------------------\n" + Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";
                }
                Log.e("Message xxx 3", message);
                // Text goes out only while the shared Bluetooth service reports open. The two byte
                // commands are written before the message, which is encoded as GBK.
                if (mBluetoothService.isBTopen()) {
                    byte[] cc = new byte[]{0x1B, 0x21, 0x00};
                    byte[] aa = new byte[]{0x1B, 0x21, 0x10};
                    mBluetoothService.write(aa);
                    mBluetoothService.write(cc);
                    mBluetoothService.sendMessage(message, "GBK");
                }
            } else {

                message = "\n        " + Config.getParkingName(mContext) + "\n----------------------------\n" +
                        "Slip No :" + result.getSlipNo() + "\nVEH TYPE: " + vehType;
                if ("1".equals(Config.getGSTInfo(mContext))) {
                    message += "\nCharges:RS." + result.getCharges() + "\nCGST @9%  RS." + result.getCgst() + "\nSGST @9% RS." + result.getSgst();
                }
                // Without fare printing, the amount is fixed at NA and no fare table is included.
                message += "\nAdv.AMT:RS." + advanceAmt + "\nAMT:RS.NA" +
                        "\nVEH NO:   " + vehNumber + "\nIN TM:    " + result.getInTime().split(" ")[1] + "\n DT " + yourDate + "\nVEH Status:  IN\n" +
                        "----------------------------\n" + Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";

                Log.e("Message xxx4 ", message);
                if (mBluetoothService.isBTopen()) {
                    byte[] cc = new byte[]{0x1B, 0x21, 0x00};
                    byte[] aa = new byte[]{0x1B, 0x21, 0x10};
                    mBluetoothService.write(aa);
                    mBluetoothService.write(cc);

                    if (message != null)
                        mBluetoothService.sendMessage(message, "GBK");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Error Response
    @Override
    public void onVehicleINServiceFailure(VehicleInModel result) {
        mVehicleINService.dismissLoadingDialog();
        Toast.makeText(getApplicationContext(), "" + result.getVehicleStatus(), Toast.LENGTH_LONG).show();

        Intent ii = new Intent(QRVehcileInActivity.this, VehicleOutActivity.class);
        ii.putExtra("vehno", vehNumber);
        startActivity(ii);
    }

    @Override
    public void onVehicleINServiceException(String message) {
        mVehicleINService.dismissLoadingDialog();
        Toast.makeText(getApplicationContext(), "Failed Ex", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVehicleINServiceSuccessForService(VehicleInModel result, HttpUrl url) {
    }

    /*
     *   Check Play Services Are Available Or Not
     * */
    private boolean checkPlayServicesAvailableOrNot() {
        // Returns false for any result other than SUCCESS. Before that, it shows the resolution
        // dialog when the error is user-recoverable, or a toast otherwise.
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


    /* Requests the location permissions that are not yet granted */
    public void googleFuseLocationPermission() {
        // Entries are appended to the permissions field on each call; onCreate calls this once.
        // The later rejection check works from permissionsToRequest, not from this list.
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only permissions not yet granted are requested. When both are already granted, no dialog
        // appears and location runs through the client connected in initParam.
        permissionsToRequest = permissionsToRequest(permissions);
        if (permissionsToRequest.size() > 0)
            requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                    ALL_PERMISSIONS_RESULT);

    }

    /**
     * Keeps, in their original order, the wanted permissions that checkSelfPermission reports as
     * not granted; an empty input gives an empty list.
     */
    private ArrayList<String> permissionsToRequest(ArrayList<String> wantedPermissions) {
        ArrayList<String> result = new ArrayList<String>();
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For the location request, the outcome is re-read with checkSelfPermission rather than
        // taken from grantResults, so a permission counts as granted whatever this reply says.
        switch (requestCode) {
            case ALL_PERMISSIONS_RESULT:
                permissionsRejected.clear();
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                if (permissionsRejected.size() > 0) {
                    // The explanation dialog appears only when the system says a rationale is due
                    // for the first rejected permission. OK re-requests every rejected permission
                    // and Cancel does nothing; with no rationale due, nothing further happens.
                    if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                        new AlertDialog.Builder(mContext).
                                setMessage("You Can not use the app if deny the permission Thanks You")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]),
                                                ALL_PERMISSIONS_RESULT);
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).create().show();
                        return;
                    }

                } else {
                    // Once every requested location permission is granted, the client is connected
                    // so location updates can start.
                    if (mGoogleApiClient != null) {
                        mGoogleApiClient.connect();
                    }
                }

                break;
            // Reply to the BLUETOOTH_CONNECT request from onResume. If granted, the
            // enable-Bluetooth prompt is launched, and its result reaches onActivityResult as
            // REQUEST_ENABLE_BT.
            case 112:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBluetooth, REQUEST_ENABLE_BT);
                }
                break;

        }
    }


    /**
     * Called by LocationActivity with each fix. A null location leaves the previous coordinates in
     * place, or 0.0 if none has arrived yet.
     */
    @Override
    public void getLatLong(Location location) {
        if (location != null) {
            mLat = location.getLatitude();
            mLong = location.getLongitude();
            Log.e(" Latitude Here  ", "" + mLat);
            Log.e("Longitude  Here ", "" + mLong);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates are removed before disconnecting. onResume connects again.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationActivity);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Connects the client when the activity starts; initParam and onResume also call connect, so
     * it may run more than once per visit.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Offline slip builder. It reads the row just saved for vehNumber and picks this vehicle
     * type's fares from the fare list cached in Config. It then prints a JSON slip through
     * PosPrinter and a text slip over Bluetooth, each in its own try block.
     */
    private void printLogic() {
        // Every list().get(0) below relies on the offline save having left exactly one row for
        // this number.
        Select<VehicleInRequestModel> modelSelect = Select.from(VehicleInRequestModel.class).where(Condition.prop("VEHICLENO").eq(vehNumber));

        Gson gson = new Gson();
        Type type = new TypeToken<FareListResponse>() {
        }.getType();
        // Gson parses the cached base-fare JSON into FareListResponse through a TypeToken. This
        // parse and the loop below sit outside the try blocks, so an exception here propagates to
        // the click handler.
        FareListResponse baseFareResponse = gson.fromJson(Config.getBaseFareArray(this), type);
        List<VehicleFareData> fareDatumList = baseFareResponse.getData();
        String vehFare = "";
        String vehFare1 = "";
        // Only entries whose type matches the saved vehicle type, ignoring case, are used. The
        // loop's local vehType hides the field only inside the loop; the slips below print the
        // field.
        for (int i = 0; i < fareDatumList.size(); i++) {
            String vehType = fareDatumList.get(i).getVehicleType();
            // TRACT in the fare data is rewritten to TRACTOR before comparing, so a saved type of
            // TRACTOR matches it.
            if (vehType.equalsIgnoreCase("TRACT"))
                vehType = "TRACTOR";
            if (vehType.equalsIgnoreCase(modelSelect.list().get(0).getVehicle_type())) {
                String[] temp = fareDatumList.get(i).getFare().split("-");
                // A bs_fare entry also becomes vehFare1, whose third field is the AMT amount; with
                // several bs_fare entries, the last one wins. For example, "0-2-20-bs_fare" adds
                // "0-2H-RS.20," and later prints AMT:RS.20.
                if (temp[3].equals("bs_fare")) {
                    vehFare1 = fareDatumList.get(i).getFare();
                    vehFare += temp[0] + "-" + temp[1] + "H-RS." + temp[2] + ",";
                } else if (temp[3].equals("per_hr")) {
                    vehFare += temp[0] + "-" + temp[1] + "H-RS." + temp[2] + ",";
                } else if (temp[3].equals("max")) {
                    vehFare += "\nAFTER&ANY PART " + temp[1] + "H-RS." + temp[2] + "";
                }
            }
        }

        try {

            SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
            // Parses the stored in time, written at save time with the same pattern, and reformats
            // the date part to dd-MM-yyyy.
            String yourDate = newFormat.format(oldFormat.parse(modelSelect.list().get(0).getVehicleIn()));

            jsonPostToPrint = new JSONArray();
            if (Config.getFarePrintStatus(mContext) != null && Config.getFarePrintStatus(mContext).equals("yes")) {
                ServiceManager.getInstence().init(mContext);
                PosPrinter posPrinter = new PosPrinter();
                jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(mContext), "3", "center"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("---------------------------------"));
                jsonPostToPrint.put(PosPrinter.getPrintObject(vehFare, "2"));

                // The slip number is a new Random int each time a slip is built. It is not stored
                // with the record, and the printer and Bluetooth copies show different numbers,
                // possibly negative.
                jsonPostToPrint.put(PosPrinter.getPrintObject("Slip No : " + new Random().nextInt(), "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE " + vehType, "2"));

                if ("1".equals(Config.getGSTInfo(mContext))) {
                    // GST amounts here come from values cached in Config, not from a server reply.
                    jsonPostToPrint.put(PosPrinter.getPrintObject("Charges:RS." + Config.getCharges(this), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + Config.getCgst(this), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + Config.getSgst(this), "2"));
                }

                jsonPostToPrint.put(PosPrinter.getPrintObject("Adv.AMT:RS." + advanceAmt, "2"));
                // This line needs a bs_fare entry for this type. With none, vehFare1 is empty,
                // split gives one element and index 2 throws; the catch below then skips the rest
                // of this printer slip, including the print call.
                jsonPostToPrint.put(PosPrinter.getPrintObject("AMT:RS." + vehFare1.split("-")[2], "3"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO " + vehNumber, "3"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM:  " + modelSelect.list().get(0).getVehicleIn().split(" ")[1] + "\nDT " + yourDate));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS:  IN", "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("---------------------------------"));
                jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(mContext), "2"));
                posPrinter.print(jsonPostToPrint, null);

                Log.e("xxx 1 ", " " + vehFare + " \n" +
                        "P/Name:    " + Config.getParkingName(mContext) + "\nVeh No: " + vehNumber + "\nVehicleType: " + vehType + "\ninTime:  " + modelSelect.list().get(0).getVehicleIn()
                        + "\nVeh Status:        IN\n" +
                        "Amt:                  " + vehFare1.split("-")[2] + "\n----------------------------\n" + Config.getPrinterNameGSTMessage(mContext));

            } else {

                ServiceManager.getInstence().init(mContext);
                PosPrinter posPrinter = new PosPrinter();
                jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(mContext), "3", "center"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));

                jsonPostToPrint.put(PosPrinter.getPrintObject("Slip No :" + new Random().nextInt(), "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE " + vehType, "2"));
                if ("1".equals(Config.getGSTInfo(mContext))) {
                    jsonPostToPrint.put(PosPrinter.getPrintObject("Charges:RS." + Config.getCharges(this), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + Config.getCgst(this), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + Config.getSgst(this), "2"));
                }
                jsonPostToPrint.put(PosPrinter.getPrintObject("Adv.AMT:RS." + advanceAmt, "2"));

                jsonPostToPrint.put(PosPrinter.getPrintObject("AMT:RS.NA", "3"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO " + vehNumber, "3"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM:  " + modelSelect.list().get(0).getVehicleIn().split(" ")[1] + "\nIN DT " + yourDate));
                jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS:  IN", "2"));
                jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));
                jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(mContext), "2"));
                posPrinter.print(jsonPostToPrint, null);

                Log.e("xxx 2 ", " " + vehFare + "\nP/Name:    " + Config.getParkingName(mContext) + "\nVEH No:" + vehNumber + "\nVEH Type:" + vehType + "\ninTime:  " + modelSelect.list().get(0).getVehicleIn()
                        + "\nVEH Status: IN\nAMT:      NA\n----------------------------\n" + Config.getPrinterNameGSTMessage(mContext));

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            Select<VehicleInRequestModel> modelSelect1 = Select.from(VehicleInRequestModel.class).where(Condition.prop("VEHICLENO").eq(vehNumber));

            Log.d("System out", "select.list().get(0)" + modelSelect1.list().get(0).getVehicleIn());
            SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date d = null;
            try {
                // If parsing fails, d stays null, formatting it then throws, and the outer catch
                // ends the Bluetooth step without sending anything.
                d = oldFormat.parse(modelSelect1.list().get(0).getVehicleIn());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String yourDate = newFormat.format(d);
            String message = "";
            if (Config.getFarePrintStatus(mContext) != null && Config.getFarePrintStatus(mContext).equals("yes")) {
                message = "\n" + Config.getParkingName(mContext) + "\n----------------------------\n" +
                        vehFare + "\nSlip No :" + new Random().nextInt() + "\nVEH TYPE: " + vehType;
                if ("1".equals(Config.getGSTInfo(mContext))) {
                    message += "\nCharges:RS." + Config.getCharges(this) + "\nCGST @9%  RS." + Config.getCgst(this) + "\nSGST @9% RS." + Config.getSgst(this);
                }

                // As with the printer slip, this line throws when no bs_fare entry matched, and
                // then nothing is sent over Bluetooth.
                message += "\nAdv.AMT:RS." + advanceAmt + "\nAMT:RS." + vehFare1.split("-")[2] +
                        "\nVEH NO:   " + vehNumber + "\nIN TM:    " + modelSelect1.list().get(0).getVehicleIn().split(" ")[1] + "\n DT " + yourDate + "\nVEH Status:  IN\n" +
                        "----------------------------\n" + Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";
                Log.e("Message xxx 3", message);
                // Sends only while Bluetooth reports open, writing the two command sequences
                // before the GBK-encoded text.
                if (mBluetoothService.isBTopen()) {
                    byte[] cc = new byte[]{0x1B, 0x21, 0x00}; // normal size
                    byte[] aa = new byte[]{0x1B, 0x21, 0x10}; // double height
                    mBluetoothService.write(aa);
                    mBluetoothService.write(cc);
                    mBluetoothService.sendMessage(message, "GBK");
                }
            } else {
                // Without fare printing, the amount is fixed at NA and no fare table is added.
                message = "\n        " + Config.getParkingName(mContext) + "\n----------------------------\n" +
                        "Slip No :" + new Random().nextInt() + "\nVEH TYPE: " + vehType;
                if ("1".equals(Config.getGSTInfo(mContext))) {
                    message += "\nCharges:RS." + Config.getCharges(this) + "\nCGST @9%  RS." + Config.getCgst(this) + "\nSGST @9% RS." + Config.getSgst(this);
                }
                message += "\nAdv.AMT:RS." + advanceAmt + "\nAMT:RS.NA" +
                        "\nVEH NO:   " + vehNumber + "\nIN TM:    " + modelSelect1.list().get(0).getVehicleIn().split(" ")[1] + "\n DT " + yourDate + "\nVEH Status:  IN\n" +
                        "----------------------------\n" + Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";

                Log.e("Message xxx4 ", message);
                if (mBluetoothService.isBTopen()) {
                    byte[] cc = new byte[]{0x1B, 0x21, 0x00}; // normal size
                    byte[] aa = new byte[]{0x1B, 0x21, 0x10}; // double height
                    mBluetoothService.write(aa);
                    mBluetoothService.write(cc);
                    if (message != null)
                        mBluetoothService.sendMessage(message, "GBK");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
