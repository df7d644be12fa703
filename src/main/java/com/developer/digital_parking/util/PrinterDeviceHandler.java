/*
 * Creates a Bluetooth print service whose callback handler turns connection messages into toasts
 * or log entries on the given context. Only message codes 1, 5 and 6 are handled; any other code,
 * and any state sub-code outside 0 to 3, is ignored.
 */
package com.developer.digital_parking.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.hoin.btsdk.BluetoothService;

public class PrinterDeviceHandler {

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must run
     * on a thread that has one, such as the main thread; the handler keeps the context for as long
     * as the service holds the handler.
     */
    public static BluetoothService handleBluetoothDevice(Context context) {
        return new BluetoothService(context, new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: // state change
                        // The sub-state arrives in arg1, and 0 and 1 share one log entry.
                        switch (msg.arg1) {
                            case 3: // connected
                                Toast.makeText(context, "Connect successful", Toast.LENGTH_SHORT).show();
                                break;
                            case 2: // connecting
                                Log.d("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd.....");
                                break;
                            case 1:
                            case 0:
                                Log.d("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "\ufffd\u0234\ufffd\ufffd\ufffd\ufffd\ufffd.....");
                                break;
                        }
                        break;
                    case 5: // connection lost
                        Toast.makeText(context, "Device connection was lost", Toast.LENGTH_SHORT).show();
                        break;
                    case 6: // unable to connect
                        Toast.makeText(context, "Unable to connect device", Toast.LENGTH_SHORT).show();
                        break;

                }
            }

        });
    }
}
