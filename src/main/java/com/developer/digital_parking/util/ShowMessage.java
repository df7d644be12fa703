/*
 * Routes snackbar messages to ApiUrls.showSnackBar, always targeting the activity held in
 * MyApplication.Allactivity.
 */
package com.developer.digital_parking.util;

import android.view.View;

import com.developer.digital_parking.transaction.ApiUrls;

public class ShowMessage {
    public static void showSnackMessage(int status, View view, String message) {
        ApiUrls.showSnackBar(MyApplication.Allactivity, message);
    }
    public static void showSnackConnection(boolean status, View view) {

    }
}
