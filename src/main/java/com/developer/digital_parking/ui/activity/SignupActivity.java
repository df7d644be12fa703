/*
 * Shows the signup screen. The activity inflates its view-binding layout and, on a fresh start
 * only, places a SignupFragment in the placeholder container. It sets no title of its own and
 * leaves the bar to the fragment.
 */
package com.developer.digital_parking.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.databinding.ActivitySignupBinding;
import com.developer.digital_parking.ui.fragment.SignupFragment;

/**
 * Hosts SignupFragment, which brings its own toolbar.
 */
public class SignupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySignupBinding binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // replace() removes whatever the placeholder already holds, so the container ends up
            // holding just this one fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.placeholder.getId(), new SignupFragment())
                    .commit();
        }
    }
}
