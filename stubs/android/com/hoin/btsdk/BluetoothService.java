// Stand-in for the Bluetooth thermal-printer SDK (com.hoin.btsdk), a device that can't be had
// here. It answers from the phone's own Bluetooth adapter (paired devices, on/off) and, in place of
// the printer, keeps every byte written to it so that a run can read the printed text back.
package com.hoin.btsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public class BluetoothService {
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    /** Handler messages: what 1 carries the new state in arg1; 5 the connection lost; 6 unable. */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_CONNECTION_LOST = 5;
    public static final int MESSAGE_UNABLE_CONNECT = 6;

    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    private final Handler handler;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private int state = STATE_NONE;
    private BluetoothDevice device;

    public BluetoothService(Context context, Handler handler) {
        this.handler = handler;
    }

    public boolean isAvailable() {
        return adapter != null;
    }

    public boolean isBTopen() {
        return adapter != null && adapter.isEnabled();
    }

    public BluetoothDevice getDevByMac(String mac) {
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return null;
        return adapter.getRemoteDevice(mac);
    }

    public Set<BluetoothDevice> getPairedDev() {
        return adapter == null ? Collections.emptySet() : adapter.getBondedDevices();
    }

    /** Connects when the device is one of the paired ones and Bluetooth is on. */
    public synchronized void connect(BluetoothDevice target) {
        setState(STATE_CONNECTING);
        if (target != null && isBTopen() && getPairedDev().contains(target)) {
            device = target;
            setState(STATE_CONNECTED);
        } else {
            device = null;
            setState(STATE_NONE);
            handler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
        }
    }

    public synchronized void stop() {
        if (device != null) handler.obtainMessage(MESSAGE_CONNECTION_LOST).sendToTarget();
        device = null;
        setState(STATE_NONE);
    }

    public synchronized int getState() {
        return state;
    }

    public void write(byte[] out) {
        if (getState() != STATE_CONNECTED) return;
        synchronized (PRINTED) {
            PRINTED.write(out, 0, out.length);
        }
    }

    public void sendMessage(String message, String charset) {
        if (message.isEmpty()) return;
        try {
            write(message.getBytes(charset));
        } catch (UnsupportedEncodingException e) {
            write(message.getBytes());
        }
    }

    /** What the printer has received so far, as text in the charset the app prints in. */
    public static String printed() {
        synchronized (PRINTED) {
            return new String(PRINTED.toByteArray(), Charset.forName("GBK"));
        }
    }

    /** The bytes the printer has received so far (receipts are raster images: GS v 0). */
    public static byte[] printedBytes() {
        synchronized (PRINTED) {
            return PRINTED.toByteArray();
        }
    }

    public static void clearPrinted() {
        synchronized (PRINTED) {
            PRINTED.reset();
        }
    }

    private void setState(int newState) {
        state = newState;
        handler.obtainMessage(MESSAGE_STATE_CHANGE, newState, -1).sendToTarget();
    }
}
