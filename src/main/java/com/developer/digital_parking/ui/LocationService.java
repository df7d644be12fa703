package com.developer.digital_parking.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * Location fixes for the booking screens, which send the latitude and longitude with each IN/OUT.
 */
public final class LocationService {

    private LocationService() {
    }

    /**
     * Owns a GoogleApiClient for the fused location provider. The screen connects and disconnects
     * the client (getGooGLeApiClient); once connected, the last known fix and then every update go
     * to MyLocationListener.getLatLong. The screen removes the updates with this object as the
     * LocationListener before it disconnects.
     */
    public static class LocationActivity implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener, LocationListener {
        private static final String TAG = "LocationActivity";
        /** Updates every 10 s, at most every 5 s. */
        private static final long INTERVAL_MILLIS = 10_000L;
        private static final long FASTEST_INTERVAL_MILLIS = 5_000L;

        private final Context context;
        private final MyLocationListener listener;
        private final GoogleApiClient gooGLeApiClient;

        public LocationActivity(Context context, MyLocationListener listener) {
            this.context = context;
            this.listener = listener;
            this.gooGLeApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        public GoogleApiClient getGooGLeApiClient() {
            return gooGLeApiClient;
        }

        /**
         * Without a location permission nothing is requested; the screens ask for it and connect
         * again once it is granted.
         */
        @Override
        public void onConnected(@Nullable Bundle bundle) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location last = LocationServices.FusedLocationApi.getLastLocation(gooGLeApiClient);
            if (last != null) listener.getLatLong(last);
            LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, INTERVAL_MILLIS)
                    .setMinUpdateIntervalMillis(FASTEST_INTERVAL_MILLIS)
                    .build();
            LocationServices.FusedLocationApi.requestLocationUpdates(gooGLeApiClient, request, this);
        }

        @Override
        public void onConnectionSuspended(int cause) {
            // The client reconnects by itself after a suspension.
            Log.d(TAG, "onConnectionSuspended " + cause);
        }

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult result) {
            // The screens keep their last coordinates (0.0 until a fix arrives).
            Log.d(TAG, "onConnectionFailed " + result);
        }

        @Override
        public void onLocationChanged(@NonNull Location location) {
            listener.getLatLong(location);
        }

        public interface MyLocationListener {
            void getLatLong(Location location);
        }
    }
}
