/*
 * Shows the Bluetooth printer settings screen and keeps each preference in PrefManager as soon as
 * its control changes. onCreate wires the paper width, connection type, print toggles, test print
 * and the staff and payment switches, then lists the paired devices. That listing happens once the
 * Bluetooth permission is held. Tapping a paired device (getConnectBT) stops the current service,
 * creates a new one bound to mHandler and connects it. When mHandler receives the connected state,
 * it publishes that service in MyApplication.mBluetoothService and clears the shared disconnected
 * flag. broadcastReceiver sets the flag again when the saved printer's ACL link drops. The test
 * print button relies on that static service and flag, not on this activity's field.
 */
package com.developer.digital_parking.ui.printer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.aemprinter.PrinterCommands;
import com.developer.digital_parking.aemprinter.Utils;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.ui.ParkingUi;
import com.developer.digital_parking.ui.adapter.PairedDeviceAdapter;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.PrefManager;
import com.hoin.btsdk.BluetoothService;

import java.util.List;
import java.util.Set;

/**
 * Printer Settings — Bluetooth printing only.
 * USB receipt output is unsupported; choosing USB keeps Bluetooth selected and shows a message.
 */
public class PrinterSettingsActivity extends AppCompatActivity implements PairedDeviceAdapter.GetButtonOnClickListener {
    /**
     * Starts as the application-wide service. It is replaced locally by every connect attempt and
     * by most handler states, and is published back only on a successful connection.
     */
    private BluetoothService mBluetoothService = MyApplication.mBluetoothService;
    RecyclerView  mRecyclerViewPairedDevice,mRecyclerViewNewDevice;
    LinearLayoutManager mLinearLayoutManagerVertical;
    BluetoothDevice mBluetoothDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_printter);

        RadioGroup width = findViewById(R.id.thermal_paper_width);
        String current = PrefManager.getString("thermal_paper_width");
        // Any stored value other than "80", including an unset one, selects the 58 mm option.
        width.check("80".equals(current) ? R.id.thermal_paper_80 : R.id.thermal_paper_58);
        width.setOnCheckedChangeListener((group, checkedId) ->
                PrefManager.putString("thermal_paper_width",
                        checkedId == R.id.thermal_paper_80 ? "80" : "58"));

        // Must run before loadPairedPrinters, which sets an adapter on the RecyclerView that
        // initParam looks up.
        initParam();

        ((TextView) findViewById(R.id.toolbar_title)).setText("Printer settings");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        RadioGroup printerConnection = findViewById(R.id.printer_connection);
        printerConnection.check(R.id.printer_bluetooth);
        // Re-checking Bluetooth on click keeps the USB option from ever staying selected.
        findViewById(R.id.printer_usb).setOnClickListener(v -> {
            printerConnection.check(R.id.printer_bluetooth);
            Toast.makeText(this,
                    "USB receipt output is not supported by this app build. Use the connected Bluetooth printer.",
                    Toast.LENGTH_LONG).show();
        });

        int[] checks = {R.id.print_visitor_in, R.id.print_visitor_out, R.id.print_pass_in, R.id.print_pass_out};
        String[] keys = {"print_visitor_in", "print_visitor_out", "print_pass_in", "print_pass_out"};
        for (int i = 0; i < checks.length; i++) {
            final String key = keys[i];
            CheckBox cb = findViewById(checks[i]);
            // The box is checked unless the stored value is exactly "off", so a setting never
            // saved defaults to on. Each lambda captures its own final key.
            cb.setChecked(!"off".equals(PrefManager.getString(key)));
            cb.setOnCheckedChangeListener((b, isChecked) ->
                    PrefManager.putString(key, isChecked ? "on" : "off"));
        }

        // Every setting is already written when its control changes, so this button only confirms
        // with a toast.
        findViewById(R.id.printer_save).setOnClickListener(v ->
                Toast.makeText(this, "Printer settings saved", Toast.LENGTH_SHORT).show());

        findViewById(R.id.printer_test).setOnClickListener(v -> {
            // Printing needs both a published application service and the disconnected flag to be
            // false. For example, after a successful connect the flag is false, and a later ACL
            // disconnect of the saved MAC blocks printing here until the device reconnects.
            if (MyApplication.mBluetoothService != null && !((MyApplication) getApplication()).disconnected) {
                new com.developer.digital_parking.aemprinter.PrintUtil(MyApplication.mBluetoothService)
                        .print(new com.developer.digital_parking.aemprinter.PrintUtil.TextData(
                                "VehiclePe\nPRINTER TEST\n" + ParkingUi.parking()
                                        + "\nPaper: " + PrefManager.getString("thermal_paper_width")
                                        + " mm\nNo booking or payment created.\n\n"));
            } else {
                Toast.makeText(this, "Connect a printer first", Toast.LENGTH_SHORT).show();
            }
        });

        loadPairedPrinters();

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        staffSetting();
        defaultPaymentSetting();
    }

    @SuppressLint("SetTextI18n")
    private void loadPairedPrinters() {
        // On API 31 and later without BLUETOOTH_CONNECT, the method asks for both SCAN and CONNECT
        // with request code 11 and returns without filling the list. onRequestPermissionsResult
        // calls it again after a grant.
        if (Build.VERSION.SDK_INT >= 31
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 11);
            return;
        }
        try {
            if (mBluetoothService != null) {
                Set<BluetoothDevice> pairedDevices = mBluetoothService.getPairedDev();
                // A null paired set leaves the list with no adapter, but the status text is still
                // updated.
                if (pairedDevices != null)
                    mRecyclerViewPairedDevice.setAdapter(new com.developer.digital_parking.ui.adapter.PairedDeviceAdapter(pairedDevices, this));
            }
            TextView status = findViewById(R.id.printer_connection_status);
            // The status is taken from the application flag, not from whether this activity's
            // field is connected.
            boolean disconnected = ((MyApplication) getApplication()).disconnected;
            status.setText(disconnected
                    ? "No printer connected · Select a paired printer"
                    : "Bluetooth printer · Connected");
        } catch (SecurityException e) {
            Toast.makeText(this, "Bluetooth permission is required", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, which is the BLUETOOTH_SCAN entry of the requested
        // array. If that is denied, nothing reloads.
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPairedPrinters();
        }
    }

    // preferences
    private void staffSetting() {
        // Reads the switch's initial state from PrefManager, and each toggle writes it straight
        // back.
        SwitchCompat sw = findViewById(R.id.sw_staff_enabled);
        sw.setChecked(PrefManager.isStaffEnabled());
        sw.setOnCheckedChangeListener((button, isChecked) -> PrefManager.setStaffEnabled(isChecked));
    }

    private void defaultPaymentSetting() {
        SwitchCompat sw = findViewById(R.id.sw_default_payment);
        sw.setChecked(PrefManager.isCashDefault());
        sw.setOnCheckedChangeListener((button, isChecked) -> PrefManager.setCashDefault(isChecked));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow finishes the screen, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The vertical layout manager is attached only to the paired-device list.
     * mRecyclerViewNewDevice is looked up but gets no layout manager here.
     */
    public void initParam() {
        mLinearLayoutManagerVertical = new LinearLayoutManager(this);
        mLinearLayoutManagerVertical.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewPairedDevice = findViewById(R.id.mRecyclerViewPairedDevice);
        mRecyclerViewNewDevice = findViewById(R.id.mRecyclerViewNewDevices);
        mRecyclerViewPairedDevice.setLayoutManager(mLinearLayoutManagerVertical);
    }


    /**
     * Adapter callback that ignores its arguments. It prints a one-line header through this
     * activity's own service, and only if that service exists and reports Bluetooth open.
     */
    public void getTestPrintButtonClick(View view, int i, List<BluetoothDevice> paredDeviceList) {
        if (mBluetoothService != null && mBluetoothService.isBTopen()) {
            com.developer.digital_parking.aemprinter.PrintUtil.TextData header =
                    new com.developer.digital_parking.aemprinter.PrintUtil.TextData("The Digital Parking");
            new com.developer.digital_parking.aemprinter.PrintUtil(mBluetoothService).print(header);
        }
    }

    /**
     * Decodes the drawable resource and scales it to 280 by 200 without filtering.
     * Utils.decodeBitmap converts it to printer bytes, and the bytes are printed between a header
     * and a footer line.
     */
    public void printPhoto(int img) {

        try {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                    img);
            if (null != bmp) {
                int mWidth = 280;
                int mHeight = 200;
                Bitmap bm = Bitmap.createScaledBitmap(bmp, mWidth, mHeight, false);
                byte[] imgByte = Utils.decodeBitmap(bm);
                if (imgByte != null) {
                    com.developer.digital_parking.aemprinter.PrintUtil.TextData header =
                            new com.developer.digital_parking.aemprinter.PrintUtil.TextData("Hello World!");
                    com.developer.digital_parking.aemprinter.PrintUtil.ImageData image =
                            new com.developer.digital_parking.aemprinter.PrintUtil.ImageData(imgByte);
                    com.developer.digital_parking.aemprinter.PrintUtil.TextData footer =
                            new com.developer.digital_parking.aemprinter.PrintUtil.TextData("Thank You.");
                    new com.developer.digital_parking.aemprinter.PrintUtil(mBluetoothService).print(header, image, footer);
                }
            } else {
                // A null bitmap means the resource could not be decoded, so nothing is printed.
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from decoding, scaling or printing is logged with the same message as
            // the missing-resource case.
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    private void printText(String msg) {

        try {
            // getBytes uses the platform default charset. The bytes go straight to this activity's
            // service, and any exception is only printed.
            mBluetoothService.write(msg.getBytes());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void printText(byte[] msg) {
        try {
            // After the raw bytes, printNewLine sends a line feed, so each call ends its own line.
            mBluetoothService.write(msg);
            printNewLine();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void printNewLine() {
        try {
            mBluetoothService.write(PrinterCommands.FEED_LINE);


        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public String getURLForResource(int resourceId) {
        return Uri.parse("android.resource://" + PrinterSettingsActivity.this.getPackageName() + "/" + resourceId).toString();
    }






    /**
     * Every tap stops the previous instance and creates a new service bound to mHandler. The MAC
     * is saved before connecting, so the disconnect receiver matches this device
     * even if the connection never succeeds. Nothing happens if the service reports it is not
     * available.
     */
    @Override
    public void getConnectBT(View view, int i, List<BluetoothDevice> paredDeviceList) {
        if (mBluetoothService != null) {
            mBluetoothService.stop();
            // Drop the state change and connection-lost messages queued by the stopped service so
            // they do not replace the new one.
            mHandler.removeMessages(1);
            mHandler.removeMessages(5);
        }
        mBluetoothService = null;
        // Binding the new service to mHandler routes its state messages to this activity rather
        // than to PrinterHandler.
        mBluetoothService = new BluetoothService(this, mHandler);
        if (mBluetoothService.isAvailable()) {
            Config.setPrinterMacAddress(paredDeviceList.get(i).getAddress(),this);
            // The device is looked up again by MAC through the new service instead of reusing the
            // list's BluetoothDevice object.
            mBluetoothDevice = mBluetoothService.getDevByMac(paredDeviceList.get(i).getAddress());
            mBluetoothService.connect(mBluetoothDevice);
            Toast.makeText(this, "BT Connecting", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created during construction on the main thread, so messages are handled there. States 0 and
     * 1, a lost connection and a failed connect each replace the field with a fresh unconnected
     * service bound to this handler. That leaves a service ready for the next tap.
     */
    private final Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                // state change
                case 1:
                    switch (msg.arg1) {
                        case 0:

                            Toast.makeText(PrinterSettingsActivity.this, "NONE STATE", Toast.LENGTH_SHORT).show();
                            mBluetoothService = null;
                            mBluetoothService = new BluetoothService(PrinterSettingsActivity.this, mHandler);
                            break;
                        case 1:

                            Toast.makeText(PrinterSettingsActivity.this, "Listen State", Toast.LENGTH_SHORT).show();
                            mBluetoothService = null;
                            mBluetoothService = new BluetoothService(PrinterSettingsActivity.this, mHandler);
                            break;
                        case 2:

                            Toast.makeText(PrinterSettingsActivity.this, "Connectting", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:

                            Toast.makeText(PrinterSettingsActivity.this, "Connect successful", Toast.LENGTH_SHORT).show();
                            ((MyApplication) getApplication()).disconnected = false;
                            // Publishing here, and only here, makes the connected service visible
                            // to the test print button and the rest of the app.
                            MyApplication.mBluetoothService = mBluetoothService;
                            TextView status = findViewById(R.id.printer_connection_status);
                            status.setText("Bluetooth printer · Connected");
                            break;
                    }
                    break;
                // connection lost
                case 5:

                    Toast.makeText(PrinterSettingsActivity.this, "Connection Lost", Toast.LENGTH_SHORT).show();
                    mBluetoothService = null;
                    mBluetoothService = new BluetoothService(PrinterSettingsActivity.this, mHandler);
                    break;
                // unable to connect
                case 6:

                    Toast.makeText(PrinterSettingsActivity.this, "Unable To Connect", Toast.LENGTH_SHORT).show();
                    mBluetoothService = null;
                    mBluetoothService = new BluetoothService(PrinterSettingsActivity.this, mHandler);
                    break;
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered in onResume and unregistered in onPause, so disconnects that happen while the
        // screen is not resumed are not seen.
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Of the three registered actions, only ACL_DISCONNECTED is acted on. It sets the shared flag
     * only when the device's MAC equals the saved printer MAC. Nothing in this receiver clears the
     * flag; only the connected state in mHandler does.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Holds the device from the most recent broadcast and is overwritten on each receive.
        BluetoothDevice device;
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                String macAddress = Config.getPrinterMacAddress(context);
                if (macAddress != null) {
                    if (macAddress.equals(device.getAddress())) {
                        ((MyApplication) getApplication()).disconnected = true;
                    }
                }
            }
        }
    };

}
