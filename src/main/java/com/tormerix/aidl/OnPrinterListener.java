package com.tormerix.aidl;

/**
 * Progress of one print job on the printer service: onStart, then onFinish or onError.
 */
public interface OnPrinterListener {
    void onError(int code, String message);

    void onFinish();

    void onStart();
}
