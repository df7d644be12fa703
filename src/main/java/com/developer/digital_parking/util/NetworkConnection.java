package com.developer.digital_parking.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Online checks for screens and dialogs. Online means an active network that is available and
 * connected, the same test as ConnectivityChangeReceiver.isConnected.
 */
public class NetworkConnection {

    /**
     * Uses the application context, so it works before any activity exists, but only after
     * MyApplication.onCreate has run.
     */
    public static boolean checkConnection() {
        return isNetworkConnected(MyApplication.getInstance());
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isAvailable()
                && activeNetwork.isConnected();
    }
}
