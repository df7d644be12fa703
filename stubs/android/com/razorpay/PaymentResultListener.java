// Stand-in for Razorpay's PaymentResultListener (com.razorpay), which is not served here.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
