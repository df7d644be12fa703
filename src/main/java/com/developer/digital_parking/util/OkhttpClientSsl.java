package com.developer.digital_parking.util;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Base client for NetworkAPI. It uses the platform's default certificate trust; no extra
 * certificate is trusted or pinned.
 */
public class OkhttpClientSsl {
    public OkHttpClient initOkHttp(Context context) {
        return new OkHttpClient.Builder().build();
    }
}
