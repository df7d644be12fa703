/*
 * Interceptor that runs each call through a StaffSessionInterceptor for the staff backend, then
 * passes the response to ServerClock.capture; authorize adds a Bearer token only when the request
 * and the backend base share the https scheme, host and port.
 */
package com.developer.digital_parking.transaction;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class BackendAuthorization implements Interceptor {
    public static Request authorize(Request request, String token, String backendBaseUrl) {
        HttpUrl base = HttpUrl.parse(backendBaseUrl);
        // Any existing Authorization header is dropped first, so a mismatched target, e.g. the
        // same host on another port, leaves the request with none.
        Request.Builder builder = request.newBuilder().removeHeader("Authorization");
        if (base != null
                && "https".equals(request.url().scheme())
                && "https".equals(base.scheme())
                && base.host().equals(request.url().host())
                && base.port() == request.url().port()
                && token != null
                && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        return ServerClock.prepare(builder.build());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = new StaffSessionInterceptor("https://backend.example/digital-parking/staff/", StaffSessionRestorer.INSTANCE).intercept(chain);
        ServerClock.capture(response);
        return response;
    }
}
