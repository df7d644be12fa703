/*
 * Shows the vehicle service screen. The activity inflates its binding, titles its own toolbar and,
 * on a fresh start only, places a VehicleServiceFragment in the placeholder container.
 */
package com.developer.digital_parking.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.databinding.ActivityVehicleServiceBinding;
import com.developer.digital_parking.ui.fragment.VehicleServiceFragment;

/**
 * Hosts VehicleServiceFragment, which requires this activity type as its host.
 */
public class VehicleServiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVehicleServiceBinding binding = ActivityVehicleServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title is set on the activity's toolbar rather than by the fragment, and it is set on
        // every creation, including after recreation when no fragment is added.
        binding.toolbar.setTitle("Vehicle Service");
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // replace() clears the placeholder first, so the container holds just this fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.placeholder.getId(), new VehicleServiceFragment())
                    .commit();
        }
    }
}
