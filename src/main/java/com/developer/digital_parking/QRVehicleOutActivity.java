/*
 * Displays activity_qrvehicle_out; onCreate only sets that content view, reading no Intent data
 * and attaching no listeners.
 */
package com.developer.digital_parking;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class QRVehicleOutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrvehicle_out);
    }
}
