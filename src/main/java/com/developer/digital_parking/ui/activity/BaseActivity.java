/*
 * Lets printing screens choose a Bluetooth printer. setPrinter shows the current state on a view,
 * then passes four gates (service available, Bluetooth on, permission granted, at least one paired
 * device) before it opens a picker. A tapped row saves the device's MAC address through Config,
 * records its name in MyApplication.connectPrinterName and starts the connection on the shared
 * MyApplication.mBluetoothService. When the permission request interrupts this, the remembered
 * view lets onRequestPermissionsResult run setPrinter again.
 */
package com.developer.digital_parking.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.ui.adapter.GetAllBluetoothDevicesAdapter;
import com.developer.digital_parking.ui.dialog.GetBluetoothPrinters;
import com.developer.digital_parking.util.MyApplication;
import com.hoin.btsdk.BluetoothService;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The screens that print: setPrinter(view) shows the printer state on the view and lets the user
 * pick one of the paired printers, which becomes the saved printer that MyApplication reconnects.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Tags the permission request, so onRequestPermissionsResult reopens the picker only for this
     * request.
     */
    private static final int REQUEST_BLUETOOTH = 4011;
    /**
     * The last view passed to setPrinter, kept so the picker can be reopened with it after the
     * permission is granted.
     */
    private View printerView;

    public void setPrinter(View view) {
        printerView = view;
        // The state is written before any check, so the view is current even when the picker
        // cannot open.
        showPrinterState(view);
        BluetoothService service = MyApplication.mBluetoothService;
        if (service == null || !service.isAvailable()) {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!service.isBTopen()) {
            Toast.makeText(this, "Please On Bluetooth First", Toast.LENGTH_SHORT).show();
            return;
        }
        // Listing paired devices needs BLUETOOTH_CONNECT from API 31; the picker opens again once
        // it is granted.
        if (Build.VERSION.SDK_INT >= 31
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_BLUETOOTH);
            return;
        }
        // Copied into a list so a tapped row's adapter position can index the device directly.
        List<BluetoothDevice> devices;
        try {
            devices = new ArrayList<>(service.getPairedDev());
        } catch (SecurityException e) {
            Toast.makeText(this, "Bluetooth permission is required", Toast.LENGTH_SHORT).show();
            return;
        }
        if (devices.isEmpty()) {
            Toast.makeText(this, "No paired printer. Pair the printer in Bluetooth settings first.", Toast.LENGTH_LONG).show();
            return;
        }
        GetBluetoothPrinters dialog = new GetBluetoothPrinters(this);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.mRecyclerViewDevices);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter lists the set in its iteration order, which for this set is the order of
        // devices, so a row's position is its index there.
        list.setAdapter(new GetAllBluetoothDevicesAdapter(new LinkedHashSet<>(devices)));
        // A row's position is looked up at click time rather than when it attaches, so a recycled
        // row always maps to the device it currently shows.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                row.setOnClickListener(v -> {
                    int position = list.getChildAdapterPosition(v);
                    // NO_POSITION means the row is no longer bound to an adapter item, so the tap
                    // is ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    dialog.dismiss();
                    connect(devices.get(position), view);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
                row.setOnClickListener(null);
            }
        });
    }

    private void connect(BluetoothDevice device, View view) {
        // The MAC address is saved before connecting, so the printer stays selected even if the
        // connection fails. showPrinterState then reports "Printer not connected" rather than
        // "Select printer".
        Config.setPrinterMacAddress(device.getAddress(), this);
        MyApplication.connectPrinterName = device.getName();
        MyApplication.mBluetoothService.connect(device);
        Toast.makeText(this, "BT Connecting", Toast.LENGTH_SHORT).show();
        // This shows the printer name only if the service already reports STATE_CONNECTED.
        showPrinterState(view);
    }

    private void showPrinterState(View view) {
        // setPrinter accepts any view, but only a TextView gets the state text.
        if (!(view instanceof TextView)) return;
        BluetoothService service = MyApplication.mBluetoothService;
        String state;
        if (service != null && service.getState() == BluetoothService.STATE_CONNECTED)
            state = "Printer: " + MyApplication.connectPrinterName;
        else if (Config.getPrinterMacAddress(this) != null)
            state = "Printer not connected";
        else
            state = "Select printer";
        ((TextView) view).setText(state);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[1] is BLUETOOTH_CONNECT because of the order in the request array. The
        // length check covers the empty result of an interrupted request, and only CONNECT is
        // tested, matching the gate in setPrinter.
        if (requestCode == REQUEST_BLUETOOTH && grantResults.length > 1
                && grantResults[1] == PackageManager.PERMISSION_GRANTED && printerView != null) {
            setPrinter(printerView);
        }
    }
}
