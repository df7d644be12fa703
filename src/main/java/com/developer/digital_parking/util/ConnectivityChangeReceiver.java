/*
 * Forwards network connectivity changes to a queued background job, but only when the connected
 * state differs from the last one this receiver saw. Each broadcast asks isConnected for the
 * current state and, on a change, enqueues JobIntenetServiceOreo work carrying that state as the
 * isNetworkConnected extra.
 */
package com.developer.digital_parking.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityChangeReceiver extends BroadcastReceiver {
     /**
      * Starts false, so a first broadcast while offline enqueues nothing; the value lives in this
      * receiver instance only.
      */
     boolean isLAstValue=false;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d("System out","intent.getAction()"+intent.getAction());
        if(isLAstValue!=isConnected(context)){
            isLAstValue=isConnected(context);
            Intent myIntent = new Intent(context, JobIntenetServiceOreo.class);
            myIntent.putExtra("isNetworkConnected",isConnected(context));
            JobIntenetServiceOreo.enqueueWork(context, myIntent);

        }
    }



    /**
     * True only when an active network exists and reports itself both available and connected; no
     * active network gives false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isAvailable()
                && activeNetwork.isConnected();
    }
}
