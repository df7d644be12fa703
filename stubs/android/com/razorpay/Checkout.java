// Stand-in for Razorpay's Checkout (com.razorpay), a billing service that is not served here. It
// takes no payment: open() always answers unpaid, reporting to the activity, when that activity is
// a PaymentResultListener, onPaymentError(PAYMENT_CANCELED, ...) as the checkout screen's result
// would arrive (posted to the main thread). It never reports onPaymentSuccess.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    /** Razorpay's code for a payment the user did not complete. */
    public static final int PAYMENT_CANCELED = 0;

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) return;
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed"));
    }
}
