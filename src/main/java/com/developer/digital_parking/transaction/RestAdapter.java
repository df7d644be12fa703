package com.developer.digital_parking.transaction;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared Retrofit clients for the staff backend. Every request runs through BackendAuthorization,
 * which adds the staff token. One client and one instance per service type are built on first use
 * and kept.
 */
public class RestAdapter {
    /**
     * Relative endpoint paths resolve under this, so it must end with "/".
     */
    public static final String API_BASE_URL = "https://backend.example/digital-parking/staff/";

    private static Retrofit retrofit;
    private static RestService restService;
    private static RestServiceKt restServiceKt;

    static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new BackendAuthorization())
                    .build();
            retrofit = new Retrofit.Builder().client(client)
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static synchronized RestService getAdapter() {
        if (restService == null) restService = retrofit().create(RestService.class);
        return restService;
    }

    public static synchronized RestServiceKt getAdapterKt() {
        if (restServiceKt == null) restServiceKt = retrofit().create(RestServiceKt.class);
        return restServiceKt;
    }

    /**
     * The same RestServiceKt instance as getAdapterKt().
     */
    public static RestServiceKt getAdapterNew() {
        return getAdapterKt();
    }
}
