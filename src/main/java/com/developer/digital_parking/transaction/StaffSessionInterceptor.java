package com.developer.digital_parking.transaction;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends each request with the stored staff token, which BackendAuthorization.authorize attaches
 * only for the backend base's host.
 */
public final class StaffSessionInterceptor implements Interceptor {
    private final String backendBaseUrl;
    private final StaffSessionRestorer restorer;

    public StaffSessionInterceptor(String backendBaseUrl, StaffSessionRestorer restorer) {
        this.backendBaseUrl = backendBaseUrl;
        this.restorer = restorer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(BackendAuthorization.authorize(chain.request(), restorer.token(), backendBaseUrl));
    }
}
