/*
 * Turns each connectivity broadcast into a fresh online check and hands the result to a single
 * static listener. isConnected offers the same check on demand, using the application instance.
 */
package com.developer.digital_parking.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes connectivity broadcasts on to the one listener set through
 * MyApplication.setConnectivityListener.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener serves the whole process. Setting a new one replaces the old one,
     * and null silences the receiver.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            // The state is read again from the system here rather than from the broadcast intent.
            connectivityReceiverListener.onNetworkConnectionChanged(
                    NetworkConnection.isNetworkConnected(context));
        }
    }

    public static boolean isConnected() {
        return NetworkConnection.isNetworkConnected(MyApplication.getInstance());
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
